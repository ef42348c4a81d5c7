/*
 * Holds the title view and enable toggle of one settings row; WidgetSettingsAdapter.getView stores
 * it in the row's tag.
 */
package com.syvedex.linenotes;

import android.widget.TextView;
import android.widget.ToggleButton;

final class WidgetSettingsViewHolder {

	/**
	 * Owning adapter.
	 */
	final WidgetSettingsAdapter adapter;

	TextView titleView;
	ToggleButton enableToggle;

	WidgetSettingsViewHolder(WidgetSettingsAdapter adapter) {
		this.adapter = adapter;
	}
}
