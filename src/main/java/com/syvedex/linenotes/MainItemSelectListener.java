package com.syvedex.linenotes;

final class MainItemSelectListener implements com.origamilabs.library.views.k
{
    final LineNotesMainActivity host;

    MainItemSelectListener(LineNotesMainActivity lineNotesMainActivity)
    {
        host = lineNotesMainActivity;
    }

    public final void a(int i)
    {
        // Same handling as MainItemClickListener, driven by the k callback's position.
        NoteData notedata = (NoteData)host.noteAdapter.getItem(i);
        LineNotesMainActivity.access$2200(host, notedata.id);
    }
}
