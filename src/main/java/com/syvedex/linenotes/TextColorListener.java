/*
 * Dialog button handler that stores the picked color, made fully opaque, on the configure
 * activity. It pushes the color to the line adapter, the preview note and the preview adapter,
 * then redraws both lists. It does not dismiss the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

final class TextColorListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;
	
	private final ColorPickerDialog colorPicker;

	TextColorListener(LineNotesWidgetConfigureActivity activity,
			ColorPickerDialog colorPicker) {
		this.activity = activity;
		this.colorPicker = colorPicker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.textColor = colorPicker.getColor() | 0xFF000000;

		activity.lineAdapter.setTextColor(activity.textColor);

		activity.previewNoteView.setTextColor(activity.textColor);
		activity.previewAdapter.setTextColor(activity.textColor);
		activity.previewListView.invalidateViews();
		activity.lineListView.invalidateViews();
	}
}
