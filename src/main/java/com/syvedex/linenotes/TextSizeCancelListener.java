/*
 * Cancel button of TextSizeDialog: dismisses the dialog without reading the seek bar, so the
 * chosen size is discarded.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class TextSizeCancelListener implements DialogInterface.OnClickListener
{

    final TextSizeDialog dialog;

    TextSizeCancelListener(TextSizeDialog dialog)
    {
    	this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
        dialogInterface.dismiss();
    }
}
