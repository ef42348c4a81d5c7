/*
 * Dialog button handler that dismisses the dialog, finishes the configure activity and sets a
 * slide exit animation.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class CloseActivityListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	CloseActivityListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		// This must come right after finish() so that it replaces the default transition for that
		// exit.
		activity.currentActivity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
}
