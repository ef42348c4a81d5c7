/*
 * Dialog button handler that copies the color picker's choice into the configure activity and
 * paints it onto the line list and both preview views; it does not dismiss the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

final class BackgroundColorListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	private final ColorPickerDialog colorPicker;

	BackgroundColorListener(LineNotesWidgetConfigureActivity activity,
			ColorPickerDialog colorPicker) {
		this.activity = activity;
		this.colorPicker = colorPicker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ORing with 0xFF000000 sets the alpha byte to 255, so the stored color is always opaque;
		// for example 0x00123456 becomes 0xFF123456.
		activity.backgroundColor = colorPicker.getColor() | 0xFF000000;
		activity.lineListView.setBackgroundColor(activity.backgroundColor);
		activity.previewNoteView.setBackgroundColor(activity.backgroundColor);
		activity.previewListView.setBackgroundColor(activity.backgroundColor);
	}
}
