/*
 * SQLite access for the LINENOTE table, where each row holds colors, text, text size, the bound
 * widget id, alpha and a modification time. The bulk reads, getAllNotes and searchNotes, load only
 * the first 200 characters of text plus its full length, newest first. Lookups by id or widget id
 * read the full row. Every insert and update stamps mod_date with the current time, and that value
 * drives the ordering. All reads map rows through readNote; onCreate builds the table and
 * onUpgrade adds alpha for older schemas.
 */
package com.syvedex.linenotes;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvedex.db.BaseDatabaseHelper;
import com.syvedex.db.DatabaseManager;
import com.syvedex.util.CursorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Data access object for note data.
 * 
 */
public class NoteDao extends BaseDatabaseHelper {

	private static final String TABLE_NAME = "LINENOTE";

	/**
	 * Only id has a declared type; the other columns are typeless. alpha is already in this
	 * statement, so a freshly created database has it and never needs the ADD COLUMN step.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME
			+ " ( "
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bg_color, text, t_color, "
			+ "t_size, widget_id, alpha, mod_date) ";

	/**
	 * Prefixes that onUpgrade completes with a column name or a SET assignment.
	 */
	private static final String ADD_COLUMN_SQL = " ALTER TABLE "
			+ TABLE_NAME + " ADD COLUMN ";
	private static final String SET_COLUMN_SQL = " UPDATE " + TABLE_NAME
			+ " SET ";

	/*
	 * ========================================================================
	 * Public methods
	 * ========================================================================
	 */

	protected NoteDao(DatabaseManager mgr) {
		super(mgr);
	}

	public final List getAllNotes() {
		List notes = new ArrayList();
		SQLiteDatabase db = this.databaseManager.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT "
								// only the first 200 characters of the text are loaded
								+ " id , bg_color, SUBSTR(text,1,200) AS text , t_color, t_size, "
								+ "widget_id, mod_date, alpha, LENGTH(text) AS txt_length "
								+ "FROM LINENOTE " + "ORDER BY mod_date DESC ",
						null);
		// A null or empty cursor yields an empty list, never null.
		if ((null != c) && (c.getCount() > 0)) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				notes.add(readNote(c, true));
			}
		}
		if (null != c) {
			c.close();
		}
		return notes;
	}

	public final void insertNote(NoteData note) {
		SQLiteDatabase db = this.databaseManager.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("bg_color", note.bgColor);
		values.put("text", note.text);
		values.put("t_color", note.textColor);
		values.put("t_size", note.textSize);
		// The current time in milliseconds makes a new note sort first in the bulk queries.
		values.put("mod_date", Calendar.getInstance().getTimeInMillis());
		values.put("widget_id", note.widgetId);
		values.put("alpha", note.alpha);

		db.insert("LINENOTE", null, values);
	}

	public final void updateNote(NoteData note) {
		SQLiteDatabase db = this.databaseManager.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("bg_color", note.bgColor);
		values.put("text", note.text);
		values.put("t_color", note.textColor);
		values.put("t_size", note.textSize);
		values.put("mod_date", Calendar.getInstance().getTimeInMillis());
		values.put("widget_id", note.widgetId);
		values.put("alpha", note.alpha);

		// Matches on id, which is not in values and so never changes; if no row has that id,
		// nothing is updated.
		db.update("LINENOTE", values, "id=" + note.id, null);
	}

	public final void deleteNoteById(int id) {
		SQLiteDatabase db = this.databaseManager.getWritableDatabase();
		db.execSQL(" DELETE FROM LINENOTE WHERE id=" + Long.toString(id));
	}

	public final NoteData getNoteById(int id) {
		NoteData note = null;
		Cursor c;
		SQLiteDatabase db = this.databaseManager.getReadableDatabase();
		c = db.rawQuery("SELECT * FROM LINENOTE WHERE id="
				+ Long.toString(id), null);

		// Returns null when no row matches. SELECT * has no txt_length, so textLength stays 0.
		if ((null != c) && (c.getCount() > 0)) {
			c.moveToFirst();
			note = readNote(c, false);
		}
		if (null != c) {
			c.close();
		}
		return note;
	}

	public final NoteData getNoteByWidgetId(int appWidgetId) {
		NoteData note = null;
		Cursor c;
		SQLiteDatabase db = this.databaseManager.getReadableDatabase();

		c = db.rawQuery("SELECT * FROM LINENOTE WHERE widget_id="
				+ Long.toString(appWidgetId), null);

		// If several rows share the widget id, only the first row the cursor returns is read.
		if ((null != c) && (c.getCount() > 0)) {
			c.moveToFirst();
			note = readNote(c, false);
		}
		if (null != c) {
			c.close();
		}
		return note;
	}

	// searches notes whose text contains the keyword
	public final List searchNotes(String keyword) {
		List notes = new ArrayList();
		SQLiteDatabase db = this.databaseManager.getReadableDatabase();
		// LIKE runs against the full text, even though only 200 characters are returned. The
		// keyword is bound inside %...%, so it matches anywhere, and any % or _ inside the keyword
		// still act as wildcards.
		Cursor c = db
				.rawQuery(
						"SELECT "
								// only the first 200 characters of the text are loaded
								+ " id , bg_color, SUBSTR(text,1,200) AS text , t_color, t_size, "
								+ "widget_id, mod_date, alpha, LENGTH(text) AS txt_length "
								+ "FROM LINENOTE"
								+ " WHERE  text LIKE ? "
								+ " ORDER BY mod_date DESC ",
						new String[] { "%" + keyword + "%" });
		if ((null != c) && (c.getCount() > 0)) {
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				notes.add(readNote(c, true));
			}
		}
		if (null != c) {
			c.close();
		}
		return notes;
	}

	public final void deleteNotesByWidgetId(int appWidgetId) {
		SQLiteDatabase db = this.databaseManager.getWritableDatabase();
		// Removes every note bound to that widget; the widget provider calls it for each deleted
		// widget id.
		db.execSQL(" DELETE FROM LINENOTE WHERE widget_id="
				+ Long.toString(appWidgetId));
	}

	/*
	 * ========================================================================
	 * Overriden methods
	 * ========================================================================
	 */

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Walks every version after oldVersion up to newVersion inclusive. For example, 1 to 3 runs
		// case 2 once, and existing rows get alpha 255.
		int version = oldVersion + 1;
		while (version <= newVersion) {
			switch (version) {
			case 2:
				// SQLite fills an added column with null in existing rows, so the UPDATE that
				// follows sets them to 255.
				db.execSQL(ADD_COLUMN_SQL + "alpha");
				db.execSQL(SET_COLUMN_SQL + "alpha=255");
				break;
			}
			version++;
		}
	}

	/*
	 * ========================================================================
	 * Private methods
	 * ========================================================================
	 */

	private static NoteData readNote(Cursor c, boolean readLength) {
		// Maps the row at the cursor's current position, which the caller sets. txt_length is read
		// only when readLength is true, because only the bulk queries select it.
		NoteData data  = new NoteData();
		data.bgColor = CursorUtils.getInt(c, "bg_color");
		data.id = CursorUtils.getInt(c, "id");
		data.text = c.getString(c.getColumnIndex("text"));
		data.textColor = CursorUtils.getInt(c, "t_color");
		data.textSize = CursorUtils.getInt(c, "t_size");
		// mod_date holds epoch milliseconds, as written by insertNote and updateNote.
		long value = c.getLong(c.getColumnIndex("mod_date"));
		
		data.modDate = new Date(value);
		data.widgetId = CursorUtils.getInt(c, "widget_id");
		data.alpha = CursorUtils.getInt(c, "alpha");
		
		if (readLength) {
			data.textLength = CursorUtils.getInt(c, "txt_length");
		}
		return data;
	}
}
