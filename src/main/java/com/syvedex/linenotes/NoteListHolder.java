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

    private NoteListHolder(NoteCardAdapter noteCardAdapter)
    {
        host = noteCardAdapter;
    }

    /**
     * The byte argument is unused; it only routes to the private constructor.
     */
    NoteListHolder(NoteCardAdapter noteCardAdapter, byte byte0)
    {
        this(noteCardAdapter);
    }
}
