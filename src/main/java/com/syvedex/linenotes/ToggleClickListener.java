/*
 * Click handler for each widget-settings toggle that copies the toggle's checked state into the
 * NoteWidgetInfo held in its tag. Nothing is saved until WidgetSettingsAdapter.saveSettings runs.
 */
package com.syvedex.linenotes;

import android.view.View;
import android.widget.ToggleButton;

import com.syvedex.linenotes.widget.NoteWidgetInfo;

final class ToggleClickListener implements View.OnClickListener {

	final WidgetSettingsAdapter adapter;

	ToggleClickListener(WidgetSettingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		boolean checked = ((ToggleButton) view).isChecked();
		((NoteWidgetInfo) view.getTag()).enabled = checked;
	}
}
