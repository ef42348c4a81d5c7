/*
 * Dialog button handler bound to one note id. It replaces that item in the configure activity's
 * line adapter with the edit dialog's text, refreshes the list and closes the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class EditNoteListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	private final int noteId;

	EditNoteListener(LineNotesWidgetConfigureActivity activity, int noteId) {
		this.activity = activity;
		this.noteId = noteId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NoteEditDialog editDial = (NoteEditDialog) dialog;
		String text = editDial.getText();
		activity.lineAdapter.replaceItemWithText(noteId, text);
		activity.lineAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
