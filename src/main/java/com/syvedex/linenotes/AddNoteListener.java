/*
 * Dialog button handler that hides the keyboard, hands the edit dialog's text to the configure
 * activity's line adapter through loadNotes, refreshes that list and closes the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class AddNoteListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	AddNoteListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NoteEditDialog editDial = (NoteEditDialog) dialog;
		editDial.hideKeyboard();
		String text = editDial.getText();
		activity.lineAdapter.loadNotes(text);
		activity.lineAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
