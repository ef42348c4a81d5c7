package com.syvedex.linenotes;

import android.widget.CheckBox;
import android.widget.TextView;

final class NoteRowHolder
{

    final NoteListAdapter owner;
    TextView textView;
    CheckBox checkBox;

    private NoteRowHolder(NoteListAdapter noteListAdapter)
    {
        owner = noteListAdapter;
    }

    /**
     * The byte argument is unused; it only routes to the private constructor.
     */
    NoteRowHolder(NoteListAdapter noteListAdapter, byte byte0)
    {
        this(noteListAdapter);
    }
}
