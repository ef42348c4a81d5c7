package com.syvedex.linenotes;

import android.content.DialogInterface;

/**
 * Replaces the checked rows with the dialog's text, then refreshes the list and closes the
 * dialog.
 */
final class RemoveNoteListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	RemoveNoteListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NoteEditDialog editDial = (NoteEditDialog) dialog;
		editDial.hideKeyboard();
		String text = editDial.getText();
		activity.lineAdapter.replaceCheckedWithText(text);
		activity.lineAdapter.notifyDataSetChanged();
		dialog.dismiss();

	}
}
