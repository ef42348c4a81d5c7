package com.syvedex.linenotes;

import android.widget.TextView;

final class ListItemHolder
{

    final NoteWidgetAdapter owner;
    TextView textView;

    private ListItemHolder(NoteWidgetAdapter noteWidgetAdapter)
    {
        owner = noteWidgetAdapter;
    }

    /**
     * The byte argument is unused; it only routes to the private constructor.
     */
    ListItemHolder(NoteWidgetAdapter noteWidgetAdapter, byte byte0)
    {
        this(noteWidgetAdapter);
    }
}
