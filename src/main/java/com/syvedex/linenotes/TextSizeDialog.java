/*
 * Shows a seek bar for picking a text size, stored as an offset from
 * LineNotesWidgetConfigureActivity.smallTextSize. Only a Cancel button is added here.
 */
package com.syvedex.linenotes;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

public final class TextSizeDialog extends AlertDialog {

	Context context; 
	SeekBar seekBar;
	View contentView;
	
	public TextSizeDialog(Context context, String title, int textSizeSP) {
		super(context);
		this.context = context;
        
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_text_size, null);
		setView(contentView);
		setTitle(title);

		seekBar = (SeekBar) contentView.findViewById(R.id.sb_text_size);
        // Progress is the size minus smallTextSize, clamped at 0. Example: with smallTextSize 10,
        // size 14 gives progress 4.
        int delta = textSizeSP - LineNotesWidgetConfigureActivity.smallTextSize;
        if(delta < 0)
        	delta = 0;
        seekBar.setProgress(delta);
        
		this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new TextSizeCancelListener(this));
		
	}
	
	/**
	 * Reverses the constructor's mapping. With smallTextSize 10, a start size of 8 was clamped to
	 * progress 0, so an unmoved bar returns 10, not 8.
	 */
	public int getTextSize()
	{
		int progress = seekBar.getProgress();
		return progress + LineNotesWidgetConfigureActivity.smallTextSize;
	}
}
