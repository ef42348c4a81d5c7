package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final LineNotesSearchResultActivity host;

    SearchResultItemClickListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The item at i must be a NoteData, or the cast throws; only its id is passed to
        // access$2200.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesSearchResultActivity.access$2200(host, notedata.id);
    }
}
