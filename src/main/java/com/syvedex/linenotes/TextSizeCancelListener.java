package com.syvedex.linenotes;

import android.content.DialogInterface;

final class TextSizeCancelListener implements android.content.DialogInterface.OnClickListener
{

    final TextSizeDialog dialog;

    TextSizeCancelListener(TextSizeDialog dialog)
    {
    	this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Only dismisses; the seek bar value is not read here.
        dialoginterface.dismiss();
    }
}
