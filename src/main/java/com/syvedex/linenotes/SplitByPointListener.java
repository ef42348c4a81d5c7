/*
 * Inserts a line break after every period in the edit dialog's text; for example, a.b becomes a.
 * and b on separate lines.
 */
package com.syvedex.linenotes;

import android.view.View;

final class SplitByPointListener implements View.OnClickListener
{
	final NoteEditDialog dialog;
	
	SplitByPointListener(NoteEditDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		String text = String.valueOf(dialog.editText.getText());
		text = text.replaceAll("\\.", "\\.\n");
		dialog.editText.setText(text);
	}
}
