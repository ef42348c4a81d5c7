/*
 * Shared base for the Robolectric tests. Its helpers reach the note helper through the shared
 * database, store notes with fixed style values and walk the staggered grid's views. After each
 * test the database singleton is closed and cleared by reflection, so the next test opens a new
 * instance on its own application.
 */
package com.syvedex.linenotes;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.origamilabs.library.views.StaggeredGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric and hands each test a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static NoteDao dao() {
		return (NoteDao) LineNoteDatabase.getInstance(app()).getDao(NoteDao.class);
	}

	/**
	 * Stores a note and returns it as read back. The pause keeps mod_date, and so the order, apart.
	 */
	static NoteData store(String text, int widgetId) throws Exception {
		Thread.sleep(5);
		NoteData note = new NoteData();
		note.text = text;
		note.textColor = 0xFF112233;
		note.bgColor = 0xFF445566;
		note.textSize = 18;
		note.alpha = 200;
		note.widgetId = widgetId;
		dao().insertNote(note);
		// getAllNotes lists the newest note first, so index 0 is the note just stored. Reading it
		// back by id returns the note with the id the database gave it.
		List all = dao().getAllNotes();
		return dao().getNoteById(((NoteData) all.get(0)).id);
	}

	/**
	 * The card at position in the grid: the columns take the cards in turn.
	 */
	static View card(StaggeredGridView grid, int position) {
		// Example: position 3 is the second card of the second column, that is index 1 in column
		// 1.
		ViewGroup row = (ViewGroup) grid.getChildAt(0);
		return ((ViewGroup) row.getChildAt(position % 2)).getChildAt(position / 2);
	}

	static int cardCount(StaggeredGridView grid) {
		ViewGroup row = (ViewGroup) grid.getChildAt(0);
		return ((ViewGroup) row.getChildAt(0)).getChildCount()
				+ ((ViewGroup) row.getChildAt(1)).getChildCount();
	}

	/**
	 * Every view of the given class below root, in layout order.
	 */
	static List findAll(View root, Class type) {
		List found = new ArrayList();
		if (type.isInstance(root)) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	@After
	public void closeDatabase() throws Exception {
		Field instance = LineNoteDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		LineNoteDatabase db = (LineNoteDatabase) instance.get(null);
		if (null != db) {
			db.close();
		}
		// Clearing the static field makes the next getInstance build a new helper.
		instance.set(null, null);
	}
}
