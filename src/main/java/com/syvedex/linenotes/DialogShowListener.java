/*
 * When the note edit dialog appears, puts the cursor after the last character and asks for the
 * soft keyboard.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener
{
	final NoteEditDialog dialog;

	DialogShowListener(NoteEditDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onShow(DialogInterface dialogInterface)
	{
        dialog.editText.setSelection(dialog.editText.length());
        dialog.showKeyboard();
	}
}
