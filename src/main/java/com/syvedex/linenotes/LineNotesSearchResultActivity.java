/*
 * Search screen that shows the notes matching the current query as cards. The query comes from the
 * launching search intent or the newest one. search reruns it in onResume, so the results refresh
 * after an edit and after each new query. The menu shows the search field open with the query
 * filled in, and closing that field finishes the activity.
 */
package com.syvedex.linenotes;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.origamilabs.library.views.StaggeredGridView;

/**
 * Shows the notes whose text holds the searched query, as cards.
 */
public final class LineNotesSearchResultActivity extends Activity {

	NoteCardAdapter noteAdapter;
	String query;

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
		noteAdapter = new NoteCardAdapter(this, new SearchResultItemClickListener(this));
		StaggeredGridView grid = (StaggeredGridView) findViewById(R.id.note_grid);
		grid.setOnItemClickListener(new SearchResultSelectListener(this));
		grid.setAdapter(noteAdapter);
		readQuery(getIntent());
	}

	/**
	 * A new search while the results show. The platform resumes the activity after this, and
	 * onResume searches.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it rather than the one that first
		// started the activity.
		setIntent(intent);
		readQuery(intent);
		// Rebuilds the menu so that the search field shows the new query.
		invalidateOptionsMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		search();
	}

	private void readQuery(Intent intent) {
		// Other actions leave the query as it was, which is null if none was ever read.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			query = intent.getStringExtra(SearchManager.QUERY);
		}
	}

	void search() {
		noteAdapter.setNotes(((NoteDao) LineNoteDatabase.getInstance(this)
				.getDao(NoteDao.class)).searchNotes(query));
		noteAdapter.notifyDataSetChanged();
	}

	void closeSearch() {
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search, menu);
		MenuItem searchItem = menu.findItem(R.id.menu_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setIconified(false);
		// false fills in the field without submitting the query again.
		searchView.setQuery(query, false);
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		searchView.setOnCloseListener(new SearchCloseListener(this));
		return true;
	}
}
