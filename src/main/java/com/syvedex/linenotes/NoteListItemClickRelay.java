package com.syvedex.linenotes;

import android.view.View;
import android.widget.AdapterView;

final class NoteListItemClickRelay implements AdapterView.OnItemClickListener
{
    final NoteCardAdapter host;

    NoteListItemClickRelay(NoteCardAdapter noteCardAdapter)
    {
        host = noteCardAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Forwards the position stored in the list's tag, not the tapped row's position; the view
        // argument is null and the id is 0.
        if (host.itemClickListener != null)
        {
            // The tag must be an Integer, or the cast fails.
            Integer cardPosition = (Integer)parent.getTag();
            host.itemClickListener.onItemClick(null, parent, cardPosition.intValue(), 0);
        }
    }
}
