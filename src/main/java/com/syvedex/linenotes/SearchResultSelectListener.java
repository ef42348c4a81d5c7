package com.syvedex.linenotes;

final class SearchResultSelectListener implements com.origamilabs.library.views.k
{
    final LineNotesSearchResultActivity host;

    SearchResultSelectListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final void a(int i)
    {
        // Same handling as SearchResultItemClickListener, driven by the k callback's position.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesSearchResultActivity.access$2200(host, notedata.id);
    }
}
