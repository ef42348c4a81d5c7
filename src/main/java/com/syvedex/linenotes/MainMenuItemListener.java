package com.syvedex.linenotes;

import android.view.MenuItem;

final class MainMenuItemListener implements android.support.v7.widget.o
{
    final LineNotesMainActivity host;
    private final MenuItem menuItem;

    MainMenuItemListener(LineNotesMainActivity lineNotesMainActivity, MenuItem menuitem)
    {
        host = lineNotesMainActivity;
        menuItem = menuitem;
    }

    public final boolean a(String s)
    {
        // The text s is ignored; returns false, unlike SearchQueryListener, which returns true.
        android.support.v4.view.r.c(menuItem);
        return false;
    }
}
