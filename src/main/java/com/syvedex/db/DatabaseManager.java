/*
 * Wraps SQLiteOpenHelper so that each table's helper builds and migrates its own schema. A
 * subclass registers its helpers with addDao in its constructor. The platform's onCreate and
 * onUpgrade calls are then passed to every helper in the order they were registered.
 */
package com.syvedex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the database and hands its creation and upgrades to the registered DAOs.
 */
public abstract class DatabaseManager extends SQLiteOpenHelper {

	private final List daos = new ArrayList();

	protected DatabaseManager(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * Call this from the subclass constructor, before the database is first opened, or the helper
	 * misses onCreate and onUpgrade.
	 */
	protected final void addDao(BaseDatabaseHelper dao) {
		daos.add(dao);
	}

	/**
	 * Returns the registered DAO of the given class, or null.
	 */
	public final BaseDatabaseHelper getDao(Class daoClass) {
		for (int i = 0; i < daos.size(); i++) {
			// isInstance also matches subclasses, so the first registered match wins.
			if (daoClass.isInstance(daos.get(i))) {
				return (BaseDatabaseHelper) daos.get(i);
			}
		}
		return null;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		for (int i = 0; i < daos.size(); i++) {
			((BaseDatabaseHelper) daos.get(i)).onCreate(db);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		for (int i = 0; i < daos.size(); i++) {
			((BaseDatabaseHelper) daos.get(i)).onUpgrade(db, oldVersion,
					newVersion);
		}
	}
}
