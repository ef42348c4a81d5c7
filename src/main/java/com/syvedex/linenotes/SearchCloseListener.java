/*
 * Runs host.closeSearch when the search view closes; returning true tells the search view that the
 * close was handled.
 */
package com.syvedex.linenotes;

import android.support.v7.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener
{
    final LineNotesSearchResultActivity host;

    SearchCloseListener(LineNotesSearchResultActivity lineNotesSearchResultActivity)
    {
        host = lineNotesSearchResultActivity;
    }

    public final boolean onClose()
    {
    	host.closeSearch();
        return true;
    }
}
