/*
 * Replaces every tab in the edit dialog's text with a newline, so tab-separated parts become
 * separate lines.
 */
package com.syvedex.linenotes;

import android.view.View;

final class SplitByTabListener implements View.OnClickListener
{
	final NoteEditDialog dialog;
	
	SplitByTabListener(NoteEditDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		String text = String.valueOf(dialog.editText.getText());
		text = text.replaceAll("\t", "\n");
		dialog.editText.setText(text);
	}
}
