/*
 * List adapter for the widget-provider settings screen. It loads one NoteWidgetInfo per provider
 * at construction and shows each as a title with an enable toggle. Toggle clicks change only those
 * in-memory infos through ToggleClickListener, and saveSettings writes the enabled states to the
 * package manager. A provider that has placed widget instances gets a disabled toggle, so its
 * state cannot be changed from this list.
 */
package com.syvedex.linenotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syvedex.linenotes.widget.NoteWidgetInfo;

import java.util.List;

/**
 * Adapter for widget settings list items.
 * 
 */
public final class WidgetSettingsAdapter extends BaseAdapter {
	List widgetInfos;
	Context context;

	public WidgetSettingsAdapter(Context context) {
		this.context = context;
		this.widgetInfos = WidgetHelper.getWidgetInfos(context);
	}
	
	/**
	 * Until this runs, toggle changes exist only in widgetInfos.
	 */
	public final void saveSettings() {
		WidgetHelper.saveWidgetEnabledStates(context, widgetInfos);
	}
	
	@Override
	public final int getCount() {
		return this.widgetInfos.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.widgetInfos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View itemView,
			ViewGroup parentView) {
		WidgetSettingsViewHolder holder;

		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(
					R.layout.widget_setting_list_item, null);
			holder = new WidgetSettingsViewHolder(this);

			holder.titleView = (TextView) itemView.findViewById(R.id.tv_name);
			holder.enableToggle = (ToggleButton) itemView
					.findViewById(R.id.tb_enable);

			holder.enableToggle
					.setOnClickListener(new ToggleClickListener(this));
			itemView.setTag(holder);
		}
		holder = (WidgetSettingsViewHolder) itemView.getTag();

		final NoteWidgetInfo info = (NoteWidgetInfo) this.widgetInfos
				.get(position);
		// For example, a provider with two placed widgets shows a greyed toggle and keeps its
		// current state.
		if (info.widgetCount > 0) {
			holder.enableToggle.setEnabled(false);
		} else {
			holder.enableToggle.setEnabled(true);
		}

		holder.titleView.setText(info.title + " " + info.sizeLabel);
		holder.enableToggle.setChecked(info.enabled);
		// The tag is refreshed on every bind so that a recycled toggle updates the info of the row
		// it now shows.
		holder.enableToggle.setTag(info);
		itemView.setTag(holder);
		return itemView;
	}
}
