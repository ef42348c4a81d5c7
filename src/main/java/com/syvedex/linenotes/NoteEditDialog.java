/*
 * Builds an alert dialog for editing one note's text. Tapping the split images breaks the text
 * into lines at periods or tabs, and the reset image puts back the starting text. Each listener
 * class holds a back-reference to the dialog and works on its editText field. The show and touch
 * listeners call showKeyboard, and Cancel calls hideKeyboard before dismissing.
 */
package com.syvedex.linenotes;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.syvedex.util.StringUtils;

public final class NoteEditDialog extends AlertDialog {

	Context context; 
	EditText editText;
    View contentView;
    ImageView splitTabView;
    ImageView splitPointView;
    ImageView resetView;
    /**
     * Normalized copy of the starting text; ResetTextListener writes it back, so edits and splits
     * can be undone in one step.
     */
    String originalText;

    public NoteEditDialog(Context context, String noteText) {
		super(context);
		this.context = context;
		originalText = StringUtils.normalize(noteText);
        
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_note_text, null);
		setView(contentView);

        splitTabView = (ImageView) contentView.findViewById(R.id.iv_split_by_tab);
		splitPointView = (ImageView) contentView.findViewById(R.id.iv_split_by_point);
		resetView = (ImageView) contentView.findViewById(R.id.iv_split_by_reset);
        editText = (EditText) contentView.findViewById(R.id.et_note_item);
        editText.setText(StringUtils.normalize(noteText));

		// Only a Cancel button is added here; any other button has to be set by whoever creates
		// the dialog.
		this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new NoteDialogCancelListener(this));
		
		splitPointView.setOnClickListener(new SplitByPointListener(this));
		splitTabView.setOnClickListener(new SplitByTabListener(this));
		resetView.setOnClickListener(new ResetTextListener(this));
		this.setOnShowListener(new DialogShowListener(this));
		editText.setOnTouchListener(new EditTouchListener(this));
	}
	
	/**
	 * Called from DialogShowListener when the dialog opens and from EditTouchListener on every
	 * touch of the field.
	 */
	public void showKeyboard()
	{
		InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr.showSoftInput(editText, 0);
	}
	
	public void hideKeyboard()
	{
		InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Returns the field's current contents, including any line breaks added by the split buttons.
	 */
	public String getText()
	{
		return String.valueOf(editText.getText());
	}
}
