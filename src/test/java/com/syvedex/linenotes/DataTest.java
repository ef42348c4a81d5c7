/*
 * Tests the database lifecycle: creation on the first query, the upgrade of a version 1 file that
 * has no alpha column, and a repeated upgrade call.
 */
package com.syvedex.linenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;

public class DataTest extends AppTestBase {

	@Test
	public void databaseIsMadeOnFirstUse() throws Exception {
		assertEquals(0, dao().getAllNotes().size());
		File file = app().getDatabasePath("linenotes.db");
		assertTrue(file.exists());
		store("first", -1);
		assertEquals("first", ((NoteData) dao().getAllNotes().get(0)).text);
	}

	@Test
	public void versionOneDatabaseGetsAlpha255() {
		File file = app().getDatabasePath("linenotes.db");
		file.getParentFile().mkdirs();
		// Built by hand before getInstance, so the helper finds version 1 and runs onUpgrade when
		// the note helper first queries.
		SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
		v1.execSQL("CREATE TABLE LINENOTE (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "bg_color, text, t_color, t_size, widget_id, mod_date)");
		// This table has no alpha column, so the upgrade must give the old row an alpha of 255.
		v1.execSQL("INSERT INTO LINENOTE (text, widget_id, mod_date) VALUES ('old', 7, 1)");
		v1.setVersion(1);
		v1.close();

		NoteData old = dao().getNoteByWidgetId(7);
		assertEquals("old", old.text);
		assertEquals(255, old.alpha);
	}

	@Test
	public void versionTwoDatabaseUpgradesAgain() throws Exception {
		store("kept", 3);
		SQLiteDatabase db = LineNoteDatabase.getInstance(app()).getWritableDatabase();
		// Calling onUpgrade from 2 to 3 directly must keep the stored alpha of 200.
		LineNoteDatabase.getInstance(app()).onUpgrade(db, 2, 3);
		assertEquals(200, dao().getNoteByWidgetId(3).alpha);
	}
}
