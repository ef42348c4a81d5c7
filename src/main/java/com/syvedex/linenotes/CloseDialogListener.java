/*
 * Dialog button handler that only dismisses the dialog; onClick never uses the stored activity.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

	final LineNotesWidgetConfigureActivity activity;

	CloseDialogListener(LineNotesWidgetConfigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
