/*
 * Stand-in, written for this project, for a grid library's StaggeredGridView: a scrolling grid of
 * two columns that shows its adapter's views and reports a click on one to its
 * OnItemClickListener.
 */
package com.origamilabs.library.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

public class StaggeredGridView extends ScrollView {

	public interface OnItemClickListener {

		/**
		 * The item at position was clicked.
		 */
		void onItemClick(int position);
	}

	private final LinearLayout[] columns = new LinearLayout[2];
	private ListAdapter adapter;
	private OnItemClickListener itemClickListener;

	private final DataSetObserver observer = new DataSetObserver() {
		public void onChanged() {
			fill();
		}
	};

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			row.addView(columns[i], new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1));
		}
		addView(row);
	}

	public void setAdapter(ListAdapter adapter) {
		if (null != this.adapter) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Lays the items out anew, each in turn into the next column.
	 */
	private void fill() {
		for (int i = 0; i < columns.length; i++) {
			columns[i].removeAllViews();
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			LinearLayout column = columns[i % columns.length];
			View item = adapter.getView(i, null, column);
			final int position = i;
			item.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					if (null != itemClickListener) {
						itemClickListener.onItemClick(position);
					}
				}
			});
			column.addView(item);
		}
	}
}
