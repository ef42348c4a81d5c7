/*
 * Opens a note from a tap on the main activity's grid: the adapter item at that position is cast
 * to NoteData, and its id goes to openNote.
 */
package com.syvedex.linenotes;

import com.origamilabs.library.views.StaggeredGridView;

final class MainItemSelectListener implements StaggeredGridView.OnItemClickListener
{
    final LineNotesMainActivity host;

    MainItemSelectListener(LineNotesMainActivity lineNotesMainActivity)
    {
        host = lineNotesMainActivity;
    }

    public final void onItemClick(int position)
    {
        // Same handling as MainItemClickListener for a click on the grid.
        NoteData note = (NoteData)host.noteAdapter.getItem(position);
        host.openNote(note.id);
    }
}
