/*
 * Drives the note editor through its menu and dialogs under Robolectric. It checks the resulting
 * note text, style fields, preview views, stored rows and widget result. Helpers open the editor
 * on an intent or a stored note, click menu items and press dialog buttons with the main looper
 * idled so that listeners run. Other helpers type into the note dialog and tick row check boxes.
 */
package com.syvedex.linenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvedex.linenotes.widget.WidgetProvider4;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class EditorTest extends AppTestBase {

	private static LineNotesWidgetConfigureActivity open(Intent intent) {
		// setup takes the activity through create, start, resume and visible, so the menu and the
		// list exist.
		return Robolectric.buildActivity(LineNotesWidgetConfigureActivity.class, intent).setup()
				.get();
	}

	private static LineNotesWidgetConfigureActivity openNote(String text) throws Exception {
		// store gives the note the fixed style from AppTestBase, such as text colour 0xFF112233
		// and alpha 200, which later assertions expect.
		return open(new Intent().putExtra(LineNotesWidgetConfigureActivity.EXTRA_NOTE_ID,
				store(text, -1).id));
	}

	private static AlertDialog menu(Activity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		// The menu item's dialog is the latest one shown.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the looper lets the click's posted work, such as dismissal and listeners, run
		// before the assertions.
		ShadowLooper.idleMainLooper();
	}

	private static void type(AlertDialog dialog, String text) {
		((NoteEditDialog) dialog).editText.setText(text);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private static void check(LineNotesWidgetConfigureActivity editor, int... rows) {
		// populateItems lays out the rows so that getChildAt finds them by their shown position.
		shadowOf(editor.lineListView).populateItems();
		for (int i = 0; i < rows.length; i++) {
			editor.lineListView.getChildAt(rows[i]).findViewById(R.id.cb_check).performClick();
		}
	}

	private static String text(LineNotesWidgetConfigureActivity editor) {
		return editor.lineAdapter.buildDisplayText();
	}

	@Test
	public void rowsAreEditedAddedAndReplacedThroughTheNoteDialog() throws Exception {
		LineNotesWidgetConfigureActivity editor = openNote("one\ntwo\nthree");
		// Row 1 holds "two", and the two typed lines replace it with two rows.
		editor.lineListView.performItemClick(null, 1, 0);
		NoteEditDialog dialog = (NoteEditDialog) ShadowDialog.getLatestDialog();
		assertEquals("two", dialog.getText());
		type(dialog, "2a\n2b");
		assertEquals("one\n2a\n2b\nthree", text(editor));

		dialog = (NoteEditDialog) menu(editor, R.id.menu_add);
		assertEquals("", dialog.getText());
		// Splitting at the tab drops it, while splitting at the full stop keeps it: "a\tb.c"
		// becomes "a\nb.\nc". Reset then empties the field.
		dialog.editText.setText("a\tb.c");
		dialog.splitTabView.performClick();
		dialog.splitPointView.performClick();
		assertEquals("a\nb.\nc", dialog.getText());
		dialog.resetView.performClick();
		assertEquals("", dialog.getText());
		// Cancel discards the dialog, so the text is unchanged.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("one\n2a\n2b\nthree", text(editor));

		dialog = (NoteEditDialog) menu(editor, R.id.menu_add);
		type(dialog, "four");
		assertEquals("one\n2a\n2b\nthree\nfour", text(editor));

		// Rows 0 and 2 hold "one" and "2b". The typed "X" takes the place of "one", and "2b" is
		// removed.
		check(editor, 0, 2);
		dialog = (NoteEditDialog) menu(editor, R.id.menu_edit_checked);
		assertEquals("one\n2b", dialog.getText());
		type(dialog, "X");
		assertEquals("X\n2a\nthree\nfour", text(editor));
	}

	@Test
	public void checkedRowsAreStruckMovedDeletedAndUnchecked() throws Exception {
		LineNotesWidgetConfigureActivity editor = openNote("a\nb\nc\nd");
		// Each action that needs checked rows must only show the toast while none is checked, and
		// change nothing.
		int[] actions = { R.id.menu_edit_checked, R.id.menu_strike, R.id.menu_delete,
				R.id.menu_uncheck };
		for (int i = 0; i < actions.length; i++) {
			ShadowToast.reset();
			shadowOf(editor).clickMenuItem(actions[i]);
			assertEquals(editor.getString(R.string.msg_none_checked),
					ShadowToast.getTextOfLatestToast());
		}
		assertEquals("a\nb\nc\nd", text(editor));

		check(editor, 1, 2);
		shadowOf(editor).clickMenuItem(R.id.menu_strike);
		assertEquals("a\n<del>b</del>\n<del>c</del>\nd", text(editor));

		// A long press on row 3, "d", followed by choice 1 moves the struck rows b and c after it;
		// the move also clears their checks.
		editor.lineListView.getOnItemLongClickListener().onItemLongClick(editor.lineListView,
				null, 3, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("a\nd\n<del>b</del>\n<del>c</del>", text(editor));
		assertEquals(0, editor.lineAdapter.countChecked());

		// Row 0 is now "a".
		check(editor, 0);
		shadowOf(editor).clickMenuItem(R.id.menu_delete);
		assertEquals("d\n<del>b</del>\n<del>c</del>", text(editor));

		// Rows 0 and 1 are "d" and the struck "b"; uncheck clears both without editing the text.
		check(editor, 0, 1);
		shadowOf(editor).clickMenuItem(R.id.menu_uncheck);
		assertEquals(0, editor.lineAdapter.countChecked());
	}

	private static void setColor(AlertDialog picker, int red, int green, int blue) {
		// The picker's first three seek bars are taken as red, green and blue.
		List bars = findAll(picker.getWindow().getDecorView(), SeekBar.class);
		((SeekBar) bars.get(0)).setProgress(red);
		((SeekBar) bars.get(1)).setProgress(green);
		((SeekBar) bars.get(2)).setProgress(blue);
	}

	@Test
	public void colorsSizeAndTransparencyShowInThePreview() throws Exception {
		LineNotesWidgetConfigureActivity editor = openNote("plain");
		AlertDialog picker = menu(editor, R.id.menu_text_color);
		// Cancelled, so the text colour stays at the stored 0xFF112233.
		setColor(picker, 9, 9, 9);
		press(picker, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0xFF112233, editor.textColor);

		picker = menu(editor, R.id.menu_text_color);
		setColor(picker, 255, 0, 0);
		press(picker, AlertDialog.BUTTON_POSITIVE);
		picker = menu(editor, R.id.menu_background_color);
		setColor(picker, 0, 0, 255);
		press(picker, AlertDialog.BUTTON_POSITIVE);

		TextSizeDialog size = (TextSizeDialog) menu(editor, R.id.menu_text_size);
		// Progress 12 gives 22 sp, which is 12 above the smallest offered size of 10.
		size.seekBar.setProgress(12);
		press(size, AlertDialog.BUTTON_POSITIVE);
		assertEquals(22, editor.textSize);

		TransparencyDialog transparency = (TransparencyDialog) menu(editor, R.id.menu_transparency);
		// The bar starts at the stored alpha of 200.
		assertEquals(200, transparency.getTransparency());
		transparency.seekBar.setProgress(100);
		press(transparency, AlertDialog.BUTTON_POSITIVE);
		assertEquals(100, editor.alpha);

		shadowOf(editor).clickMenuItem(R.id.menu_preview);
		assertEquals(LineNotesWidgetConfigureActivity.MODE_PREVIEW, editor.mode);
		assertEquals(View.GONE, editor.lineListView.getVisibility());
		assertEquals(View.GONE, editor.previewListView.getVisibility());
		TextView preview = editor.previewNoteView;
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertEquals("plain", preview.getText().toString());
		assertEquals(0xFFFF0000, preview.getCurrentTextColor());
		// A size set in sp is stored in pixels, so 22 sp is scaled by the display's scaledDensity.
		assertEquals(22f * editor.getResources().getDisplayMetrics().scaledDensity,
				preview.getTextSize(), 0.01f);
		ColorDrawable background = (ColorDrawable) preview.getBackground();
		// Only the colour bits are compared here, because the alpha is checked separately with a
		// tolerance of 1.
		assertEquals(0x0000FF, background.getColor() & 0xFFFFFF);
		assertEquals(100, background.getAlpha(), 1);

		shadowOf(editor).clickMenuItem(R.id.menu_preview);
		assertEquals(View.VISIBLE, editor.lineListView.getVisibility());
		// Striking the only row turns the preview into the list.
		check(editor, 0);
		shadowOf(editor).clickMenuItem(R.id.menu_strike);
		shadowOf(editor).clickMenuItem(R.id.menu_preview);
		assertEquals(View.GONE, preview.getVisibility());
		assertEquals(View.VISIBLE, editor.previewListView.getVisibility());
		assertEquals("<del>plain</del>", editor.previewAdapter.getItem(0));
	}

	@Test
	public void savingWidgetNoteStoresItAndRedrawsTheWidget() throws Exception {
		// A widget placed with provider 4's class gives the id that the editor is configured for.
		int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(WidgetProvider4.class,
				R.layout.widget_normal);
		LineNotesWidgetConfigureActivity editor = open(new Intent(
				AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(
				AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		// Before saving, the placement counts as cancelled.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		type(menu(editor, R.id.menu_add), "hello");
		shadowOf(editor).clickMenuItem(R.id.menu_save);

		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		assertEquals(id, shadowOf(editor).getResultIntent()
				.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		// The widget's drawn view must show the saved text.
		TextView widgetNote = (TextView) shadowOf(AppWidgetManager.getInstance(app()))
				.getViewFor(id).findViewById(R.id.widget_note);
		assertEquals("hello", widgetNote.getText().toString());

		// A tap on the widget opens the same note; saving it again updates the stored one.
		editor = open(new Intent(WidgetHelper.ACTION_WIDGET_CONFIGURED).putExtra(
				AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertEquals("hello", text(editor));
		type(menu(editor, R.id.menu_add), "again");
		shadowOf(editor).clickMenuItem(R.id.menu_save);
		// Only one note is stored: the second save updated the widget's note instead of inserting
		// a new one.
		assertEquals(1, dao().getAllNotes().size());
		assertEquals("hello\nagain", dao().getNoteByWidgetId(id).text);
	}

	@Test
	public void newNoteIsStoredWithoutWidget() throws Exception {
		LineNotesWidgetConfigureActivity editor = open(new Intent());
		type(menu(editor, R.id.menu_add), "fresh");
		shadowOf(editor).clickMenuItem(R.id.menu_save);
		NoteData stored = (NoteData) dao().getAllNotes().get(0);
		assertEquals("fresh", stored.text);
		// With neither a widget id nor a note id, the note stays unbound at -1, and save leaves
		// the result cancelled.
		assertEquals(-1, stored.widgetId);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
	}

	@Test
	public void backAsksBeforeDiscardingChanges() throws Exception {
		LineNotesWidgetConfigureActivity editor = openNote("kept");
		// An untouched note closes at once, without a dialog.
		editor.onBackPressed();
		assertTrue(editor.isFinishing());

		editor = openNote("kept");
		type(menu(editor, R.id.menu_add), "more");
		editor.onBackPressed();
		// No keeps the editor open; Yes then closes it, and nothing is saved.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertEquals("kept", ((NoteData) dao().getAllNotes().get(0)).text);
	}
}
