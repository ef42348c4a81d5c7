/*
 * Caches one NoteListAdapter row's text view and check box, so getView avoids repeated
 * findViewById calls.
 */
package com.syvedex.linenotes;

import android.widget.CheckBox;
import android.widget.TextView;

final class NoteRowHolder
{

    final NoteListAdapter owner;
    TextView textView;
    CheckBox checkBox;

    NoteRowHolder(NoteListAdapter noteListAdapter)
    {
        owner = noteListAdapter;
    }
}
