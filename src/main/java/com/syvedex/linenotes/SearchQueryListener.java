package com.syvedex.linenotes;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener
{
    final LineNotesSearchResultActivity host;

    SearchQueryListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final boolean onQueryTextSubmit(String query)
    {
        // Stores query in host.query before search() runs. Returning true marks the query handled.
        host.query = query;
        host.search();
        return true;
    }

    public final boolean onQueryTextChange(String newText)
    {
        return false;
    }
}
