/*
 * Runs the real launch path under Robolectric: notes saved through the base class's store are read
 * by whatever activity the manifest names as launcher. Once the main looper is idled, the grid's
 * cards and their list rows are read back as text, and each row's strike-through paint flag is
 * shown as a marker.
 */
package com.syvedex.linenotes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ListView;
import android.widget.TextView;

import com.origamilabs.library.views.StaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the app's start, with Robolectric as the host. It does the launcher's part: stores
 * two notes, starts the activity of the manifest's launcher intent and prints each card's lines.
 * Run it with: mvn -q test -Dtest=LineNotesStart
 */
public class LineNotesStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		store("Shopping\n<del>milk</del>\nbread", -1);
		store("Call the plumber", -1);

		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		ComponentName component = launch.getComponent();
		// The launcher class is resolved by name, so a change of launcher in the manifest needs no
		// change here.
		Class activityClass = Class.forName(component.getClassName());
		Activity activity = (Activity) Robolectric.buildActivity(activityClass, launch).setup().get();
		// Idling runs work posted during setup, so the grid and card lists are filled before they
		// are read.
		ShadowLooper.idleMainLooper();

		System.out.println("Started " + component.getShortClassName() + ", "
				+ activity.getTitle());
		StaggeredGridView grid = (StaggeredGridView) activity.findViewById(R.id.note_grid);
		for (int i = 0; i < cardCount(grid); i++) {
			System.out.println("Card " + (i + 1) + ":");
			ListView lines = (ListView) card(grid, i).findViewById(R.id.widget_list);
			// Only rows that already exist as child views of the ListView are counted and printed.
			for (int j = 0; j < lines.getChildCount(); j++) {
				TextView line = (TextView) lines.getChildAt(j);
				// A row counts as struck only when its paint carries the strike-through flag.
				boolean struck = 0 != (line.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
				System.out.println((struck ? "  (struck) " : "  ") + line.getText());
			}
		}
	}
}
