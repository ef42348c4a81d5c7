/*
 * Launcher screen that lists every stored note as a card in a staggered grid and opens the editor
 * for a tapped note or a new one. onCreate builds the adapter and grid once. onResume reloads all
 * notes from the shared database on every return, so edits made in the editor show up. The search
 * field hands submitted queries to the search result activity, and a menu dialog edits and saves
 * the widget size settings.
 */
package com.syvedex.linenotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.origamilabs.library.views.StaggeredGridView;

/**
 * The launcher activity: every note as a card, newest first.
 */
public final class LineNotesMainActivity extends Activity {

	NoteCardAdapter noteAdapter;

	/**
	 * Opens the editor for the note with this id.
	 */
	void openNote(int noteId) {
		LineNotesWidgetConfigureActivity.startForNote(this, noteId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notes);
		noteAdapter = new NoteCardAdapter(this, new MainItemClickListener(this));
		StaggeredGridView grid = (StaggeredGridView) findViewById(R.id.note_grid);
		grid.setOnItemClickListener(new MainItemSelectListener(this));
		grid.setAdapter(noteAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again each time, as the editor may have changed the notes.
		noteAdapter.setNotes(((NoteDao) LineNoteDatabase.getInstance(this)
				.getDao(NoteDao.class)).getAllNotes());
		noteAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem searchItem = menu.findItem(R.id.menu_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
		// Submitted queries launch the search result activity, whose searchable info is named
		// here.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(
				this, LineNotesSearchResultActivity.class)));
		searchView.setOnQueryTextListener(new MainMenuItemListener(this, searchItem));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_new_note:
			// With no extras the editor starts an empty note that is bound to no widget.
			startActivity(new Intent(this, LineNotesWidgetConfigureActivity.class));
			return true;
		case R.id.menu_widget_sizes:
			final WidgetSettingsAdapter adapter = new WidgetSettingsAdapter(this);
			// The dialog lists the settings rows with no item click action. Only OK saves what was
			// changed in them; Cancel drops it.
			new AlertDialog.Builder(this).setTitle(R.string.menu_widget_sizes)
					.setAdapter(adapter, null)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							adapter.saveSettings();
						}
					}).setNegativeButton(android.R.string.cancel, null).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
