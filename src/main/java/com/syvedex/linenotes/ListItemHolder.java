/*
 * Holds one row's text view together with the NoteWidgetAdapter that made it.
 */
package com.syvedex.linenotes;

import android.widget.TextView;

final class ListItemHolder
{

    final NoteWidgetAdapter owner;
    TextView textView;

    ListItemHolder(NoteWidgetAdapter noteWidgetAdapter)
    {
        owner = noteWidgetAdapter;
    }
}
