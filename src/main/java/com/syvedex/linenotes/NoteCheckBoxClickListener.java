/*
 * Copies a row check box's new state into the NoteItem in its tag; NoteListAdapter.getView resets
 * that tag on each bind, so recycled rows update the right item.
 */
package com.syvedex.linenotes;

import android.view.View;
import android.widget.CheckBox;

final class NoteCheckBoxClickListener implements View.OnClickListener
{
    final NoteListAdapter adapter;

    NoteCheckBoxClickListener(NoteListAdapter noteListAdapter)
    {
        adapter = noteListAdapter;
    }

    public final void onClick(View view)
    {
        CheckBox checkBox = (CheckBox)view;
        ((NoteItem)checkBox.getTag()).checked = checkBox.isChecked();
    }
}
