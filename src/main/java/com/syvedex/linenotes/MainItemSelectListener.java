package com.syvedex.linenotes;

import com.origamilabs.library.views.StaggeredGridView;

final class MainItemSelectListener implements StaggeredGridView.OnItemClickListener
{
    final LineNotesMainActivity host;

    MainItemSelectListener(LineNotesMainActivity lineNotesMainActivity)
    {
        host = lineNotesMainActivity;
    }

    public final void onItemClick(int i)
    {
        // Same handling as MainItemClickListener for a click on the grid.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesMainActivity.access$2200(host, notedata.id);
    }
}
