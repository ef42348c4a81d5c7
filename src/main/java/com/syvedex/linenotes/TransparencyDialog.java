/*
 * Alert dialog with a seek bar for the note's background alpha. The bar starts at the given alpha,
 * the editor adds the OK button, and getTransparency reports the bar's position as the new alpha.
 */
package com.syvedex.linenotes;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

public final class TransparencyDialog extends AlertDialog {

	SeekBar seekBar;
	View contentView;

	public TransparencyDialog(LineNotesWidgetConfigureActivity activity, String title, int alpha) {
		super(activity);

		contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_transparency, null);
		setView(contentView);
		setTitle(title);

		// The seek bar runs from 0 to 255, the range Drawable.setAlpha takes.
		seekBar = (SeekBar) contentView.findViewById(R.id.sb_transparency);
		seekBar.setProgress(alpha);

		// Cancel only dismisses the dialog, leaving the editor's alpha as it was.
		this.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), new NoOpDismissListener(activity));
	}

	public int getTransparency()
	{
		return seekBar.getProgress();
	}
}
