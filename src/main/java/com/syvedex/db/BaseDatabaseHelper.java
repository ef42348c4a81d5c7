/*
 * Abstract base for the data access object of one table. The owning DatabaseManager forwards
 * schema creation and version upgrades here, and subclasses keep that manager for database access.
 */
package com.syvedex.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of a data access object. Its DatabaseManager hands it onCreate and onUpgrade and gives it
 * the database.
 */
public abstract class BaseDatabaseHelper {

	protected final DatabaseManager databaseManager;

	protected BaseDatabaseHelper(DatabaseManager databaseManager) {
		this.databaseManager = databaseManager;
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion);
}
