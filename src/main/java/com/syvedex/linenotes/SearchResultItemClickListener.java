package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener
{
    final LineNotesSearchResultActivity host;

    SearchResultItemClickListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The item at position must be a NoteData, or the cast throws; only its id is passed to
        // openNote.
        NoteData note = (NoteData)host.noteAdapter.getItem(position);
        host.openNote(note.id);
    }
}
