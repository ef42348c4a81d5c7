package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class NoteListItemClickRelay implements android.widget.AdapterView.OnItemClickListener
{
    final NoteCardAdapter host;

    NoteListItemClickRelay(NoteCardAdapter noteCardAdapter)
    {
        host = noteCardAdapter;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Forwards the position stored in the list's tag, not the tapped row index i; the view
        // argument is null and the id is 0.
        if (host.itemClickListener != null)
        {
            // The tag must be an Integer, or the cast fails.
            Integer integer = (Integer)adapterview.getTag();
            host.itemClickListener.onItemClick(null, adapterview, integer.intValue(), 0);
        }
    }
}
