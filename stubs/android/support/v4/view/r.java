/*
 * Stand-in, written for this project, for a support library's menu item helper that the app names
 * by its obfuscated name. The library itself is not to be had.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class r {

	/**
	 * Collapses the item's action view.
	 */
	public static boolean c(MenuItem item) {
		return item.collapseActionView();
	}
}
