package com.syvedex.linenotes;

import com.origamilabs.library.views.StaggeredGridView;

final class SearchResultSelectListener implements StaggeredGridView.OnItemClickListener
{
    final LineNotesSearchResultActivity host;

    SearchResultSelectListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final void onItemClick(int i)
    {
        // Same handling as SearchResultItemClickListener for a click on the grid.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesSearchResultActivity.access$2200(host, notedata.id);
    }
}
