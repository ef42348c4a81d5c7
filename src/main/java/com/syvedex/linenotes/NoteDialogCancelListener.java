package com.syvedex.linenotes;

import android.content.DialogInterface;

final class NoteDialogCancelListener implements android.content.DialogInterface.OnClickListener
{

    final NoteEditDialog dialog;

    NoteDialogCancelListener(NoteEditDialog noteEditDialog)
    {
        dialog = noteEditDialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The keyboard is hidden before dismiss, while editText still has a window token.
        dialog.hideKeyboard();
        dialoginterface.dismiss();
    }
}
