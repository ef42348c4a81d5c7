/*
 * Restores the dialog's text to the normalized text it opened with and places the cursor after its
 * end.
 */
package com.syvedex.linenotes;

import android.view.View;

final class ResetTextListener implements View.OnClickListener
{
	final NoteEditDialog dialog;
	
	ResetTextListener(NoteEditDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
        dialog.editText.setText(dialog.originalText);
        dialog.editText.setSelection(dialog.editText.length());
	}
}
