/*
 * Sizes a list view to the full height of its rows, for a list placed inside a scrolling parent.
 */
package com.syvedex.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewUtils {

	/**
	 * Sets the height of a list nested in a scrolling view so that all its rows show.
	 */
	public static void refreshListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (null == adapter) {
			return;
		}
		int unspecified = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Example: three rows of 40 px, a 2 px divider and 8 px of padding give 8 + 120 + 4 = 132.
		int height = listView.getPaddingTop() + listView.getPaddingBottom();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, without a recycled view, and measured with no size limit.
			View row = adapter.getView(i, null, listView);
			row.measure(unspecified, unspecified);
			height += row.getMeasuredHeight();
		}
		if (adapter.getCount() > 1) {
			height += listView.getDividerHeight() * (adapter.getCount() - 1);
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}
}
