package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements AdapterView.OnItemClickListener
{	
    final LineNotesMainActivity host;

    MainItemClickListener(LineNotesMainActivity lineNotesMainActivity)
    {
        host = lineNotesMainActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The item at position must be a NoteData, or the cast throws; only its id is passed on.
        NoteData note = (NoteData)host.noteAdapter.getItem(position);
        host.openNote(note.id);
    }
}
