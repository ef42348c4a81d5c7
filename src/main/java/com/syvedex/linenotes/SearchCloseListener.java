package com.syvedex.linenotes;

final class SearchCloseListener implements android.support.v7.widget.n
{
    final LineNotesSearchResultActivity host;

    SearchCloseListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final boolean a()
    {
    	// Returns true after closeSearch(), reporting the close as handled.
    	host.closeSearch();
        return true;
    }
}
