/*
 * Reads cursor values by column name instead of by column index.
 */
package com.syvedex.util;

import android.database.Cursor;

public final class CursorUtils {

	/**
	 * Reads the named column of the current row as an int.
	 */
	public static int getInt(Cursor c, String column) {
		return c.getInt(c.getColumnIndex(column));
	}
}
