/*
 * Opens a note from a tap on the search result activity's grid: the adapter item at that position
 * is cast to NoteData, and its id goes to openNote.
 */
package com.syvedex.linenotes;

import com.origamilabs.library.views.StaggeredGridView;

final class SearchResultSelectListener implements StaggeredGridView.OnItemClickListener
{
    final LineNotesSearchResultActivity host;

    SearchResultSelectListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final void onItemClick(int position)
    {
        // Same handling as SearchResultItemClickListener for a click on the grid.
        NoteData note = (NoteData)host.noteAdapter.getItem(position);
        host.openNote(note.id);
    }
}
