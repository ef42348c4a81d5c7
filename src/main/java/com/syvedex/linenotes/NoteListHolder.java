/*
 * Caches, for one NoteCardAdapter row, a text view, a nested list with its NoteWidgetAdapter, and
 * the row index.
 */
package com.syvedex.linenotes;

import android.widget.ListView;
import android.widget.TextView;

final class NoteListHolder
{
    final NoteCardAdapter host;
    TextView textView;
    ListView listView;
    NoteWidgetAdapter adapter;
    int index;

    NoteListHolder(NoteCardAdapter noteCardAdapter)
    {
        host = noteCardAdapter;
    }
}
