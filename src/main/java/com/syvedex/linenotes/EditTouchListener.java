/*
 * Shows the soft keyboard whenever the note edit field is touched; returning false lets the field
 * still handle the touch.
 */
package com.syvedex.linenotes;

import android.view.MotionEvent;
import android.view.View;

final class EditTouchListener implements View.OnTouchListener {
	
	final NoteEditDialog dialog;
	
	EditTouchListener(NoteEditDialog noteEditDialog)
	{
		dialog = noteEditDialog;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		dialog.showKeyboard();
		return false;
	}
}
