/*
 * Cancel button of NoteEditDialog: hides the soft keyboard first, while the edit field is still in
 * the dialog window, then dismisses.
 */
package com.syvedex.linenotes;

import android.content.DialogInterface;

final class NoteDialogCancelListener implements DialogInterface.OnClickListener
{

    final NoteEditDialog dialog;

    NoteDialogCancelListener(NoteEditDialog noteEditDialog)
    {
        dialog = noteEditDialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
        dialog.hideKeyboard();
        dialogInterface.dismiss();
    }
}
