/*
 * Dialog button handler that reads the chosen transparency, stores it on the configure activity
 * through effectiveAlpha, and applies it to the preview note, the preview list and the preview
 * adapter. It then redraws the preview list and closes the dialog.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

import com.syvedex.util.ToastUtils;

final class AlphaPickListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	AlphaPickListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int alpha = ((TransparencyDialog) dialog).getTransparency();
		activity.alpha = activity.effectiveAlpha(alpha);
		activity.previewNoteView.getBackground().setAlpha(
				activity.effectiveAlpha(activity.alpha));
		activity.previewListView.getBackground().setAlpha(
				activity.effectiveAlpha(activity.alpha));
		activity.previewAdapter
				.setBackgroundAlpha(activity.effectiveAlpha(activity.alpha));
		activity.previewListView.invalidateViews();

		// The hint toast appears only when the activity is outside preview mode and nothing has
		// been modified yet.
		if ((activity.mode != LineNotesWidgetConfigureActivity.MODE_PREVIEW) && !activity.modified) {
			ToastUtils.showToast(activity.currentActivity, R.string.msg_to_view_textsize);
		}
		dialog.dismiss();
	}

}
