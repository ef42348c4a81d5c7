/*
 * List adapter that shows each note as a card: a title row plus an inner ListView whose
 * NoteWidgetAdapter draws the note text with the note's colors and size. setNotes copies a
 * caller's list into the adapter's own list. getView creates and wires a NoteListHolder only when
 * a row is first inflated. On every call it rebinds title visibility, background, content and list
 * height for the current position. Clicks in the inner list go to NoteListItemClickRelay, and the
 * row position is kept in the inner list's tag.
 */
package com.syvedex.linenotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvedex.util.ListViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for note card views.
 * 
 */
public final class NoteCardAdapter extends BaseAdapter {

	AdapterView.OnItemClickListener itemClickListener;
	private Context context;
	private List notes;

	public NoteCardAdapter(Context context, AdapterView.OnItemClickListener l) {
		this.context = context;
		this.notes = new ArrayList();
		this.itemClickListener = l;
		// init with empty list
		replaceNotes(null);
	}
	
	/**
	 * Copies the elements one by one into the existing list, so later changes to the caller's list
	 * do not reach the adapter; null leaves the adapter empty.
	 */
	private void replaceNotes(List newNotes) {
		this.notes.clear();
		if (null != newNotes) {
			for (int i = 0; i < newNotes.size(); i++) {
				this.notes.add(newNotes.get(i));
			}
		}
	}
	
	public final void setNotes(List newNotes) {
		replaceNotes(newNotes);
	}

	@Override
	public final int getCount() {
		return this.notes.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.notes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so notes are identified by position rather than by id.
		return 0;
	}

	@Override
	public final View getView(int position, View itemView,
			ViewGroup parentView) {
		NoteListHolder holder;
		// Only a newly inflated row gets a holder and listeners; a recycled row reuses the holder
		// kept in its tag.
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(
					R.layout.main_list_item, null);
			
			holder = new NoteListHolder(this);			
			holder.index = position;
			holder.textView = (TextView) itemView.findViewById(R.id.list_title);
			holder.listView = (ListView) itemView
					.findViewById(R.id.widget_list);

			
			// remove list dividers
			holder.listView.setDivider(null);
			holder.listView.setDividerHeight(0);
			
			holder.adapter = new NoteWidgetAdapter(context);
			
			holder.listView.setAdapter(holder.adapter);
			holder.listView.setItemsCanFocus(false);
			holder.listView.setSelector(context.getResources().getDrawable(
					android.R.color.transparent));
			holder.listView.setScrollContainer(false);
			
			holder.listView.setTag(Integer.valueOf(position));
			holder.listView
					.setOnItemClickListener(new NoteListItemClickRelay(this));
			itemView.setTag(holder);
			
		}
		holder = (NoteListHolder) itemView.getTag();
		final NoteData note = (NoteData) this.notes.get(position);
		
		// show title only when a widget is assigned
		if (-1 != note.widgetId)
			holder.textView.setVisibility(View.VISIBLE);
		else
			holder.textView.setVisibility(View.GONE);

		holder.index = position;

		// The position tag is reset on every bind because a recycled row may now show a different
		// note.
		holder.listView.setTag(Integer.valueOf(position));
		holder.listView.setBackgroundColor(note.bgColor);
		String content = note.text;
		// textLength is the full length from the bulk query, while text holds at most the first
		// 200 characters; for example 350 > 200 marks a cut note. A note loaded singly has
		// textLength 0, so it is never cut here.
		if (note.textLength > content.length()) {
			// preview length is limited to 200 chars, del tags must be taken
			// care of
			int delPos = content.lastIndexOf("</del>");
			if (-1 != delPos) {
				// This keeps only the part before the last "</del>" and drops that tag and
				// everything after it.
				content = content.substring(0, delPos);
			}
			content += "\n...";
		}
		holder.adapter.setContent(content, note.textColor, note.textSize, 255);
		holder.adapter.notifyDataSetChanged();
		// This runs after notifyDataSetChanged so the inner list's height is measured from the new
		// content.
		ListViewUtils.refreshListHeight(holder.listView);

		itemView.setTag(holder);
		return itemView;
	}

}
