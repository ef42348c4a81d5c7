package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener
{	
    final LineNotesMainActivity host;

    MainItemClickListener(LineNotesMainActivity lineNotesMainActivity)
    {
        host = lineNotesMainActivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The item at i must be a NoteData, or the cast throws; only its id is passed on.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesMainActivity.access$2200(host, notedata.id);
    }
}
