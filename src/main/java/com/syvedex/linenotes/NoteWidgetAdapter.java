/*
 * Supplies rows for a list showing one note's lines in a chosen color and size. The note is split
 * into strings that keep their strike tags. getView removes the tags for display and marks struck
 * lines with the strike-through paint flag. setContent reloads the lines and style together, while
 * the setters change style that takes effect at the next getView.
 */
package com.syvedex.linenotes;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvedex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class NoteWidgetAdapter extends BaseAdapter {

	/**
	 * Raw strings from splitLines with strike tags included; getItem returns them unchanged.
	 */
	List notes;
	int textColor;
	int textSize;
	boolean multiLine;
	int backgroundAlpha;
	
	Context context;

	public NoteWidgetAdapter(Context c)
	{ 
		context = c;
		notes = new ArrayList();
		this.textColor = 0;
		textSize = 0;
		multiLine = true;
		backgroundAlpha = 255;
		loadNotes(null);
	}
	
	public NoteWidgetAdapter(Context c, String noteText, int textColor, int textSize, int alpha)
	{ 
		context = c;
		notes = new ArrayList();
		this.textColor = textColor;
		this.textSize = textSize;
		this.backgroundAlpha = alpha;
		multiLine = true;
		loadNotes(noteText);
	}
	
	public int getCount() {
		return notes.size();
	} 

	public Object getItem(int position) {
		return notes.get(position);  
	} 

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Clears first, so each call replaces the rows, and a null text leaves the list empty. A blank
	 * last piece is dropped, and unlike NoteListAdapter, line breaks in the last piece are kept.
	 */
	private void loadNotes(String text)
	{
		notes.clear();
		if(text == null)
			return;
		String[] items = StrikeThroughUtils.splitLines(text);
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				String s = items[i];
				if(i == items.length-1) //last item
				{
					if(StringUtils.isBlank(s))
						break;
				} 
				notes.add(s);
			}
		} 
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setContent(String text, int textColor, int size, int backgroundAlpha) {
		loadNotes(text);
		this.textColor = textColor;
		this.textSize = size;
		this.backgroundAlpha = backgroundAlpha;
	}
	
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setBackgroundAlpha(int backgroundAlpha) {
		this.backgroundAlpha = backgroundAlpha;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ListItemHolder holder = null;
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			view = vi.inflate(R.layout.widget_list_item, null);

			holder = new ListItemHolder(this);
			holder.textView = (TextView) view.findViewById(R.id.widget_note);
			view.setTag(holder);
		}
		else
		{
			holder = (ListItemHolder) view.getTag();
		}

		String s = (String)notes.get(position);
		String displayText = StrikeThroughUtils.removeStrikeTags(s);
				
		// Set or cleared on every bind because a recycled view keeps its previous paint flags.
		if(StrikeThroughUtils.isStruck(s))
			holder.textView.setPaintFlags(holder.textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		else
			holder.textView.setPaintFlags(holder.textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

		// Rows are single-line only when multiLine is false; both constructors set it to true.
		holder.textView.setSingleLine(!multiLine);
		holder.textView.setText(displayText + "\u2060");
		holder.textView.setTextColor(textColor);
		// TextView.setTextSize(float) reads the value as scaled pixels.
		holder.textView.setTextSize(textSize);

		view.setTag(holder);
		
		return view;
	}

}
