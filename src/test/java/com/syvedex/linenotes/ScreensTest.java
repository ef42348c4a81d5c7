/*
 * Drives the app's screens under Robolectric from notes stored through the base class. The main
 * screen must show one card per note, open the editor on a card or row click and reload on resume.
 * The search screen must filter cards by the query from its intent and its SearchView, and finish
 * when the view closes. The widget-size dialog must turn off only providers that have no widget
 * placed.
 */
package com.syvedex.linenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.TextView;

import com.origamilabs.library.views.StaggeredGridView;
import com.syvedex.linenotes.widget.WidgetProvider1;
import com.syvedex.linenotes.widget.WidgetProvider5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class ScreensTest extends AppTestBase {

	private static StaggeredGridView grid(android.app.Activity activity) {
		return (StaggeredGridView) activity.findViewById(R.id.note_grid);
	}

	/**
	 * Takes the next activity started through the application and requires it to be the editor; it
	 * gives 0 if the intent has no note id.
	 */
	private static int openedNoteId() {
		Intent opened = shadowOf(app()).getNextStartedActivity();
		assertEquals(LineNotesWidgetConfigureActivity.class.getName(),
				opened.getComponent().getClassName());
		return opened.getIntExtra(LineNotesWidgetConfigureActivity.EXTRA_NOTE_ID, 0);
	}

	@Test
	public void mainScreenShowsNotesAsCardsAndOpensThem() throws Exception {
		NoteData older = store("older", -1);
		StringBuilder longText = new StringBuilder("<del>done</del>");
		// Grows the note past 250 characters, so the card cuts it short and its last row becomes
		// "...".
		while (longText.length() < 250) {
			longText.append("\nline");
		}
		NoteData newer = store(longText.toString(), -1);
		ActivityController controller = Robolectric.buildActivity(LineNotesMainActivity.class)
				.setup();
		StaggeredGridView grid = grid((LineNotesMainActivity) controller.get());
		// Card 0 holds the newer note and card 1 the older one, as the lines read from card 0
		// show.
		assertEquals(2, cardCount(grid));

		ListView lines = (ListView) card(grid, 0).findViewById(R.id.widget_list);
		// The ListView has no laid-out children until its items are populated, so getChildAt would
		// return null.
		shadowOf(lines).populateItems();
		TextView first = (TextView) lines.getChildAt(0);
		// The struck line shows without its tags and ends in U+2060, the word joiner.
		assertEquals("done\u2060", first.getText().toString());
		assertTrue(0 != (first.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG));
		assertEquals("...", lines.getAdapter().getItem(lines.getCount() - 1));
		assertFalse(card(grid, 1).findViewById(R.id.list_title).isShown());

		card(grid, 1).performClick();
		// A click on a whole card opens the editor with that card's note id.
		assertEquals(older.id, openedNoteId());
		// A click on a row inside a card's list opens the same card's note, so each row must pass
		// clicks to its note.
		lines.performItemClick(lines.getChildAt(1), 1, 0);
		assertEquals(newer.id, openedNoteId());

		shadowOf((LineNotesMainActivity) controller.get()).clickMenuItem(R.id.menu_new_note);
		Intent newNote = shadowOf(app()).getNextStartedActivity();
		assertEquals(LineNotesWidgetConfigureActivity.class.getName(),
				newNote.getComponent().getClassName());
		// A new note is opened with no extras at all, so the editor gets no note id.
		assertEquals(null, newNote.getExtras());

		store("third", -1);
		// The note stored while the activity runs appears only after pause and resume, so the grid
		// is reloaded on resume.
		controller.pause().resume();
		assertEquals(3, cardCount(grid));
	}

	@Test
	public void searchShowsMatchingNotesOnly() throws Exception {
		store("apple pie", -1);
		store("banana", -1);
		store("apple juice", -1);
		ActivityController controller = Robolectric.buildActivity(
				LineNotesSearchResultActivity.class,
				new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "apple")).setup();
		LineNotesSearchResultActivity results = (LineNotesSearchResultActivity) controller.get();
		// Only "apple pie" and "apple juice" contain the query.
		assertEquals(2, cardCount(grid(results)));

		// Idling lets posted work finish, so the SearchView exists in the window before it is
		// looked up.
		ShadowLooper.idleMainLooper();
		SearchView searchView = (SearchView) findAll(results.getWindow().getDecorView(),
				SearchView.class).get(0);
		assertEquals("apple", searchView.getQuery().toString());
		// Submitting with true runs the query again, which refills the grid.
		searchView.setQuery("banana", true);
		assertEquals(1, cardCount(grid(results)));
		searchView.setQuery("cherry", true);
		assertEquals(0, cardCount(grid(results)));

		// The platform resumes an activity after handing it a new intent.
		controller.pause().newIntent(
				new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "pie")).resume();
		assertEquals(1, cardCount(grid(results)));

		// Clearing the query and iconifying the view closes the search, and the activity finishes.
		searchView.setQuery("", false);
		searchView.setIconified(true);
		assertTrue(results.isFinishing());
	}

	@Test
	public void widgetSizesCanBeSwitchedOffUnlessInUse() throws Exception {
		// A placed WidgetProvider1 widget keeps that size in use.
		shadowOf(AppWidgetManager.getInstance(app())).createWidget(WidgetProvider1.class,
				R.layout.widget_normal);
		LineNotesMainActivity main = Robolectric.buildActivity(LineNotesMainActivity.class)
				.setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_widget_sizes);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView sizes = dialog.getListView();
		// The dialog lists nine widget sizes.
		assertEquals(9, sizes.getCount());
		shadowOf(sizes).populateItems();
		// The toggle of the size in use, row 0, is disabled.
		assertFalse(sizes.getChildAt(0).findViewById(R.id.tb_enable).isEnabled());
		// Row 4 is switched off. After the positive button and an idle, WidgetProvider5 ends up
		// disabled.
		sizes.getChildAt(4).findViewById(R.id.tb_enable).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		PackageManager pm = app().getPackageManager();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				pm.getComponentEnabledSetting(new ComponentName(app(), WidgetProvider5.class)));
		// The size that is in use keeps its default state.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
				pm.getComponentEnabledSetting(new ComponentName(app(), WidgetProvider1.class)));
	}
}
