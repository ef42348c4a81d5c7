/*
 * Listens to the search view of the main screen's search menu item. On submit it collapses the
 * action view and returns false, which leaves the search view's own default handling of the query
 * in place. Text changes are not handled.
 */
package com.syvedex.linenotes;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;

final class MainMenuItemListener implements SearchView.OnQueryTextListener
{
    final LineNotesMainActivity host;
    private final MenuItem menuItem;

    MainMenuItemListener(LineNotesMainActivity lineNotesMainActivity, MenuItem menuItem)
    {
        host = lineNotesMainActivity;
        this.menuItem = menuItem;
    }

    public final boolean onQueryTextSubmit(String query)
    {
        // The query is ignored; returns false, unlike SearchQueryListener, which returns true.
        menuItem.collapseActionView();
        return false;
    }

    public final boolean onQueryTextChange(String newText)
    {
        return false;
    }
}
