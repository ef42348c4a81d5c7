/*
 * Checks the home-screen widgets end to end. A widget is placed through the shadow manager, its
 * note is bound to it and the update service is run by hand on the intent that the provider
 * started. The resulting widget view is then checked for text, colour, size, background, click
 * intent, list rows and strike state. It also checks that deleting a widget removes only its bound
 * note.
 */
package com.syvedex.linenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.syvedex.linenotes.widget.WidgetProvider1;
import com.syvedex.linenotes.widget.WidgetProvider2;
import com.syvedex.linenotes.widget.WidgetProvider3;
import com.syvedex.linenotes.widget.WidgetProvider5;
import com.syvedex.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTestBase {

	private static ShadowAppWidgetManager widgets() {
		return shadowOf(AppWidgetManager.getInstance(app()));
	}

	/**
	 * Places a widget, stores its note if there is one, then runs the update service that the
	 * provider's onUpdate started.
	 */
	private static int place(Class provider, String noteText) throws Exception {
		// Creating the widget runs the provider's onUpdate, which queues the update service
		// checked below.
		int id = widgets().createWidget(provider, R.layout.widget_normal);
		if (null != noteText) {
			// Storing the note under the widget id binds it to this widget, and the service finds
			// it when it runs.
			store(noteText, id);
		}
		// The service intent must name the provider class, so the service knows which layout to
		// build.
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(provider.getName(),
				started.getStringExtra(BaseLineNotesWidgetProvider.WIDGET_CLASS_EXTRA));
		// The update only runs when the service is created and given a command, here with flags 0
		// and start id 1.
		Robolectric.buildService(LineNotesWidgetUpdateService.class, started).create()
				.startCommand(0, 1);
		return id;
	}

	@Test
	public void placedWidgetShowsItsNoteAndOpensTheEditor() throws Exception {
		int id = place(WidgetProvider3.class, "Buy milk");
		View widget = widgets().getViewFor(id);
		TextView note = (TextView) widget.findViewById(R.id.widget_note);
		assertEquals("Buy milk", note.getText().toString());
		assertEquals(0xFF112233, note.getCurrentTextColor());
		// The text size is 18 sp turned into pixels by scaledDensity, with a tolerance of 0.01.
		assertEquals(18f * app().getResources().getDisplayMetrics().scaledDensity,
				note.getTextSize(), 0.01f);
		Bitmap background = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.widget_bg))
				.getDrawable()).getBitmap();
		// Robolectric's legacy graphics record what was drawn instead of painting pixels.
		assertTrue(shadowOf(background).getDescription()
				.contains(String.valueOf(Color.argb(200, 0x44, 0x55, 0x66))));

		note.performClick();
		Intent opened = shadowOf(app()).getNextStartedActivity();
		assertEquals(LineNotesWidgetConfigureActivity.class.getName(),
				opened.getComponent().getClassName());
		// The click opens the editor with ACTION_WIDGET_CONFIGURED and this widget's id, not a
		// note id.
		assertEquals(WidgetHelper.ACTION_WIDGET_CONFIGURED, opened.getAction());
		assertEquals(id, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
	}

	@Test
	public void noteWithStruckLinesShowsAsListWithStruckRows() throws Exception {
		int id = place(WidgetProvider5.class, "keep\n<del>done</del>");
		// A note with a struck line is shown in the list layout rather than as plain text.
		assertTrue(widgets().getViewFor(id).findViewById(R.id.widget_list) != null);

		RemoteViewsService.RemoteViewsFactory factory = Robolectric
				.buildService(LineNotesRemoteViewService.class).create().get()
				.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		// The factory loads its rows in onCreate, so getCount is only valid after it.
		factory.onCreate();
		assertEquals(2, factory.getCount());
		// A parent is needed to inflate the RemoteViews into real TextViews.
		FrameLayout parent = new FrameLayout(app());
		TextView kept = (TextView) factory.getViewAt(0).apply(app(), parent);
		TextView done = (TextView) factory.getViewAt(1).apply(app(), parent);
		assertEquals("keep\u2060", kept.getText().toString());
		// The unstruck row must have no strike-through flag, while the struck row below must have
		// it.
		assertEquals(0, kept.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
		assertEquals("done\u2060", done.getText().toString());
		assertTrue(0 != (done.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG));
	}

	@Test
	public void widgetWithoutNoteShowsEmptyNoteText() throws Exception {
		int id = place(WidgetProvider1.class, null);
		TextView note = (TextView) widgets().getViewFor(id).findViewById(R.id.widget_note);
		// With no bound note, the widget shows Constants.EMPTY_NOTE_TEXT.
		assertEquals(Constants.EMPTY_NOTE_TEXT, note.getText().toString());
	}

	@Test
	public void deletingWidgetDeletesItsNoteOnly() throws Exception {
		int id = widgets().createWidget(WidgetProvider2.class, R.layout.widget_normal);
		store("bound", id);
		store("free", -1);
		// The deletion broadcast is fed straight to onReceive, as the platform would deliver it.
		new WidgetProvider2().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertNull(dao().getNoteByWidgetId(id));
		// The note bound to no widget survives.
		assertEquals(1, dao().getAllNotes().size());
	}
}
