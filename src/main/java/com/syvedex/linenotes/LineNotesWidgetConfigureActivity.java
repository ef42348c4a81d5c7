/*
 * Edits a note line by line and saves it to the database and, when the note is bound, to its home
 * screen widget. onCreate loads the note, copies its style into working fields and fills the line
 * list. Menu actions change the lines or the working fields, and preview mode renders them as the
 * widget will. isModified compares the working state with the loaded note, which save overwrites
 * only at the end, so back can ask before discarding. For a widget being placed, the result stays
 * cancelled until save reports the widget id.
 */
package com.syvedex.linenotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

import com.syvedex.util.ToastUtils;

/**
 * The note editor. It is started for a widget (when placed, or tapped), for a stored note by its
 * id, or with no extras for a new note.
 */
public final class LineNotesWidgetConfigureActivity extends Activity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Extra holding a stored note's id. It is read only when no valid widget id is passed.
	 */
	static final String EXTRA_NOTE_ID = "NOTE_ID";

	static final int MODE_EDIT = 0;
	static final int MODE_PREVIEW = 1;

	/**
	 * The smallest text size in sp that TextSizeDialog offers.
	 */
	static int smallTextSize = 10;

	LineNotesWidgetConfigureActivity currentActivity;
	NoteListAdapter lineAdapter;
	ListView lineListView;
	TextView previewNoteView;
	ListView previewListView;
	NoteWidgetAdapter previewAdapter;
	/**
	 * Switched by the preview menu item; setMode also sets which views are visible.
	 */
	int mode = MODE_EDIT;
	boolean modified;
	/**
	 * Working style values. The menu dialogs change these, and save copies them into note.
	 */
	int textColor;
	int backgroundColor;
	int textSize;
	int alpha;

	private NoteDao noteDao;
	/**
	 * The note as loaded; save writes the edited values into it.
	 */
	private NoteData note;
	private String loadedText;

	/**
	 * Opens the editor for the stored note with this id.
	 */
	static void startForNote(Activity host, int noteId) {
		host.startActivity(new Intent(host, LineNotesWidgetConfigureActivity.class).putExtra(
				EXTRA_NOTE_ID, noteId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A widget being placed stays unconfigured until the note is saved.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.activity_configure);
		currentActivity = this;
		// noteDao must be set before loadNote, which reads through it.
		noteDao = (NoteDao) LineNoteDatabase.getInstance(this).getDao(NoteDao.class);
		note = loadNote(getIntent());
		textColor = note.textColor;
		backgroundColor = note.bgColor;
		textSize = note.textSize;
		alpha = note.alpha;

		lineAdapter = new NoteListAdapter(this, note.text, textColor);
		// Built from the adapter rather than taken from note.text, so isModified compares two
		// outputs of the same method and an untouched note counts as unmodified.
		loadedText = lineAdapter.buildDisplayText();
		lineListView = (ListView) findViewById(R.id.line_list);
		lineListView.setAdapter(lineAdapter);
		lineListView.setBackgroundColor(backgroundColor);
		lineListView.setOnItemClickListener(this);
		lineListView.setOnItemLongClickListener(this);

		previewNoteView = (TextView) findViewById(R.id.preview_note);
		previewNoteView.setTextColor(textColor);
		previewNoteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		previewAdapter = new NoteWidgetAdapter(this);
		previewListView = (ListView) findViewById(R.id.preview_list);
		previewListView.setAdapter(previewAdapter);
		// Runs last because it needs the line adapter and both preview views. It also fills the
		// preview ahead of a later switch to preview mode.
		setMode(MODE_EDIT);
	}

	/**
	 * The note of the intent's widget or note id, else a new one, bound to the widget if there is
	 * one.
	 */
	private NoteData loadNote(Intent intent) {
		int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		NoteData loaded = null;
		// A valid widget id wins, and any note id extra is then ignored.
		if (AppWidgetManager.INVALID_APPWIDGET_ID != widgetId) {
			loaded = noteDao.getNoteByWidgetId(widgetId);
		} else {
			// -1 marks a note bound to no widget; save checks for it.
			widgetId = -1;
			if (intent.hasExtra(EXTRA_NOTE_ID)) {
				// The default of 0 is never used, because hasExtra has already checked the key.
				loaded = noteDao.getNoteById(intent.getIntExtra(EXTRA_NOTE_ID, 0));
			}
		}
		// Reached for a widget or note id with no stored note, and when there are no extras at
		// all. The widget id is kept, so a new note made while a widget is being placed binds to
		// that widget.
		if (null == loaded) {
			loaded = new NoteData();
			loaded.text = "";
			loaded.textColor = 0xFF000000;
			loaded.bgColor = 0xFFFFF59D;
			loaded.textSize = 14;
			// 255 is fully opaque.
			loaded.alpha = 255;
			loaded.widgetId = widgetId;
		}
		return loaded;
	}

	/**
	 * Keeps an alpha within 0..255, the range Drawable.setAlpha takes.
	 */
	int effectiveAlpha(int value) {
		// Example: 300 gives 255, and -5 gives 0.
		return Math.max(0, Math.min(255, value));
	}

	/**
	 * The editor shows the lines; the preview shows the note as the widget will, as a text or, for
	 * a note with struck lines, as a list.
	 */
	private void setMode(int newMode) {
		mode = newMode;
		String text = lineAdapter.buildDisplayText();
		// Any struck line switches the preview to the list. For example, "a\n<del>b</del>" shows
		// as a list, while "a\nb" shows as plain text.
		boolean asList = -1 != text.indexOf("<del>");
		previewNoteView.setText(text);
		previewAdapter.setContent(text, textColor, textSize, effectiveAlpha(alpha));
		previewAdapter.notifyDataSetChanged();
		View[] previews = { previewNoteView, previewListView };
		for (int i = 0; i < previews.length; i++) {
			// This runs on every setMode, so the colour and alpha chosen since the last call both
			// reach the preview.
			previews[i].setBackgroundColor(backgroundColor);
			previews[i].getBackground().setAlpha(effectiveAlpha(alpha));
		}
		// Edit mode shows only the line list. Preview mode shows exactly one of the two preview
		// views.
		lineListView.setVisibility(MODE_PREVIEW == mode ? View.GONE : View.VISIBLE);
		previewNoteView.setVisibility(MODE_PREVIEW == mode && !asList ? View.VISIBLE : View.GONE);
		previewListView.setVisibility(MODE_PREVIEW == mode && asList ? View.VISIBLE : View.GONE);
	}

	private boolean isModified() {
		// note keeps its loaded values until save, so it serves as the baseline for every field.
		return !loadedText.equals(lineAdapter.buildDisplayText())
				|| textColor != note.textColor || backgroundColor != note.bgColor
				|| textSize != note.textSize || alpha != note.alpha;
	}

	/**
	 * True, with a toast saying so, when no line is checked.
	 */
	private boolean noneChecked() {
		if (lineAdapter.countChecked() > 0) {
			return false;
		}
		ToastUtils.showToast(this, R.string.msg_none_checked);
		return true;
	}

	private void showWithOk(AlertDialog dialog, DialogInterface.OnClickListener okListener) {
		// Each editor dialog gets its OK action here, and the listener decides what OK does with
		// the dialog's value.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), okListener);
		dialog.show();
	}

	private void showColorPicker(ColorPickerDialog picker, int titleId,
			DialogInterface.OnClickListener okListener) {
		picker.setTitle(titleId);
		// Cancel leaves the working colour unchanged.
		picker.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new NoOpDismissListener(this));
		showWithOk(picker, okListener);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// EditNoteListener gets the position so that OK replaces that row. Text typed with line
		// breaks becomes several rows.
		showWithOk(new NoteEditDialog(this, (String) lineAdapter.getItem(position)),
				new EditNoteListener(this, position));
	}

	public boolean onItemLongClick(AdapterView parent, View view, final int position, long id) {
		// Moves the checked rows to just before the pressed row (choice 0) or just after it. With
		// nothing checked, only the toast shows.
		if (!noneChecked()) {
			new AlertDialog.Builder(this).setTitle(R.string.title_move)
					.setItems(R.array.move_choices, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (0 == which) {
								lineAdapter.moveCheckedBefore(position);
							} else {
								lineAdapter.moveCheckedAfter(position);
							}
							lineAdapter.notifyDataSetChanged();
						}
					}).show();
		}
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.configure, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Taken before any menu action changes the lines or styles.
		modified = isModified();
		switch (item.getItemId()) {
		case R.id.menu_add:
			showWithOk(new NoteEditDialog(this, ""), new AddNoteListener(this));
			return true;
		case R.id.menu_edit_checked:
			if (!noneChecked()) {
				// The checked rows open as one text joined by line breaks. On OK the typed text
				// takes the place of the first checked row, and the other checked rows are
				// dropped.
				showWithOk(new NoteEditDialog(this, lineAdapter.getCheckedText()),
						new RemoveNoteListener(this));
			}
			return true;
		case R.id.menu_strike:
			if (!noneChecked()) {
				lineAdapter.toggleStrikeChecked();
				lineAdapter.notifyDataSetChanged();
			}
			return true;
		case R.id.menu_delete:
			if (!noneChecked()) {
				lineAdapter.deleteChecked();
				lineAdapter.notifyDataSetChanged();
			}
			return true;
		case R.id.menu_uncheck:
			if (!noneChecked()) {
				lineAdapter.uncheckAll();
				lineAdapter.notifyDataSetChanged();
			}
			return true;
		case R.id.menu_text_color:
			// Each picker starts from the working colour, and its listener reads the picker on OK.
			ColorPickerDialog textPicker = new ColorPickerDialog(this, textColor);
			showColorPicker(textPicker, R.string.menu_text_color,
					new TextColorListener(this, textPicker));
			return true;
		case R.id.menu_background_color:
			ColorPickerDialog backgroundPicker = new ColorPickerDialog(this, backgroundColor);
			showColorPicker(backgroundPicker, R.string.menu_background_color,
					new BackgroundColorListener(this, backgroundPicker));
			return true;
		case R.id.menu_text_size:
			showWithOk(new TextSizeDialog(this, getString(R.string.menu_text_size), textSize),
					new TextSizeListener(this));
			return true;
		case R.id.menu_transparency:
			showWithOk(new TransparencyDialog(this, getString(R.string.menu_transparency), alpha),
					new AlphaPickListener(this));
			return true;
		case R.id.menu_preview:
			setMode(MODE_PREVIEW == mode ? MODE_EDIT : MODE_PREVIEW);
			return true;
		case R.id.menu_save:
			save();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Stores the note, redraws the widget it is bound to, and closes the editor.
	 */
	private void save() {
		// The loaded note object is reused, so its id decides below between insert and update.
		note.text = lineAdapter.buildDisplayText();
		note.textColor = textColor;
		note.bgColor = backgroundColor;
		note.textSize = textSize;
		note.alpha = alpha;
		// A new note has id 0 and is inserted. A note opened from a widget tap or a card is
		// updated in place, so saving it again keeps a single stored note.
		if (0 == note.id) {
			noteDao.insertNote(note);
		} else {
			noteDao.updateNote(note);
		}
		if (-1 != note.widgetId) {
			AppWidgetManager widgetMgr = AppWidgetManager.getInstance(this);
			widgetMgr.updateAppWidget(note.widgetId,
					WidgetHelper.buildWidgetViews(this, note.widgetId));
			// updateAppWidget redraws the widget frame; this call also makes the widget's list
			// reload its rows, as a struck note needs.
			widgetMgr.notifyAppWidgetViewDataChanged(note.widgetId, R.id.widget_list);
			// RESULT_OK with the widget id tells the launcher placing the widget that it is
			// configured. An unbound note leaves the result cancelled.
			setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					note.widgetId));
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		modified = isModified();
		// Yes closes without saving; No only closes the dialog.
		if (modified) {
			new AlertDialog.Builder(this).setTitle(R.string.title_discard)
					.setPositiveButton(android.R.string.yes, new CloseActivityListener(this))
					.setNegativeButton(android.R.string.no, new CloseDialogListener(this)).show();
		} else {
			finish();
		}
	}
}
