package com.syvedex.linenotes;

final class SearchQueryListener implements android.support.v7.widget.o
{
    final LineNotesSearchResultActivity host;

    SearchQueryListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final boolean a(String s)
    {
        // Stores s in host.query before search() runs. Returning true marks the query handled.
        host.query = s;
        host.search();
        return true;
    }
}
