/*
 * Dialog button handler that takes the size from the text size dialog and stores it on the
 * configure activity. It applies the size in sp to the preview note and the preview list adapter,
 * redraws the preview list and closes the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;
import android.util.TypedValue;

import com.syvedex.util.ToastUtils;

final class TextSizeListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	TextSizeListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TextSizeDialog sizeDial = (TextSizeDialog) dialog;
		activity.textSize = sizeDial.getTextSize();
		// update preview note
		activity.previewNoteView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				activity.textSize);

		// update preview listview
		activity.previewAdapter.setTextSize(activity.textSize);
		activity.previewListView.invalidateViews();

		// The hint toast appears only outside preview mode and only before anything is modified.
		if ((activity.mode != LineNotesWidgetConfigureActivity.MODE_PREVIEW) && !activity.modified) {
			ToastUtils.showToast(activity.currentActivity, R.string.msg_to_view_textsize);
		}
		dialog.dismiss();
	}

}
