/*
 * The process-wide SQLite database for the notes, opened once and shared. It registers the note
 * helper, which creates and upgrades the note table.
 */
package com.syvedex.linenotes;

import android.content.Context;

import com.syvedex.db.DatabaseManager;

/**
 * The app's database. Version 2 added the alpha column.
 */
public final class LineNoteDatabase extends DatabaseManager {

	private static final String DATABASE_NAME = "linenotes.db";
	private static final int DATABASE_VERSION = 2;

	private static LineNoteDatabase instance;

	private LineNoteDatabase(Context context) {
		super(context, DATABASE_NAME, DATABASE_VERSION);
		addDao(new NoteDao(this));
	}

	public static synchronized LineNoteDatabase getInstance(Context context) {
		if (null == instance) {
			// The application context keeps the shared instance from holding on to an activity.
			instance = new LineNoteDatabase(context.getApplicationContext());
		}
		return instance;
	}
}
