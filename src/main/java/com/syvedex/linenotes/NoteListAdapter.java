/*
 * Backs an editable list of note lines with check boxes. The note text is split into NoteItem
 * rows, which callers check, move, strike, delete or rewrite in place, and buildDisplayText joins
 * the rows back into one string. Check state reaches the rows through each check box's tag and
 * NoteCheckBoxClickListener. No method here calls notifyDataSetChanged, so a visible list shows
 * changes only after a refresh elsewhere.
 */
package com.syvedex.linenotes;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvedex.util.Constants;
import com.syvedex.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoteListAdapter extends BaseAdapter {

	/**
	 * Raw list of NoteItem in display order; all index-based methods read and change it directly.
	 */
	List notes;
	int textColor;
	
	Context context;
	/**
	 * Set only in the constructor, so getNoteText keeps returning the starting text after edits,
	 * while buildDisplayText reflects the current rows.
	 */
	private String noteText;

	public NoteListAdapter(Context c, String noteText, int textColor)
	{ 
		context = c;
		this.noteText = noteText;
		notes = new ArrayList();
		this.textColor = textColor;
		loadNotes(noteText);
	}
	
	public int getCount() {
		return notes.size();
	} 

	/**
	 * Returns the row's text with its strike tags removed, not the NoteItem itself.
	 */
	public Object getItem(int position) {
		return ((NoteItem)notes.get(position)).text;  
	} 

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	private List getCheckedNotes() 
	{
		List checkedNotes = new ArrayList();
		Iterator i = notes.iterator();
		while(i.hasNext())
		{
			NoteItem note = (NoteItem)i.next();
			if(note.checked)
			{
				checkedNotes.add(note);
			}
		}
		return checkedNotes;
	}

	public String getNoteText() {
		return noteText;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * The first split piece replaces the text at position as-is and keeps that row's struck and
	 * checked state. Each later piece j becomes a new NoteItem at position+j. Example: pieces x, y
	 * and a blank one at position 2 set row 2 to x, insert y at 3 and drop the blank last piece. A
	 * null split changes nothing.
	 */
	public void replaceItemWithText(int position, String text) {
		
		String[] itemText = StrikeThroughUtils.splitLines(text);
		if (itemText != null) {
			for (int j = 0; j < itemText.length; j++) {
				//first item updates the existing one
				String s = itemText[j];
				if(j == 0) {
					((NoteItem) notes.get(position)).text = s;
				} else {
					if(j == itemText.length-1) //last item
					{
						if(StringUtils.isBlank(s))
							break;
						s = s.replaceAll("\n", Constants.LINE_BREAK); 						
					} 

					notes.add(position+j, new NoteItem(this, s));
				}
			}
		} 
	}

	/**
	 * Appends to notes without clearing, so a second call adds rows after the existing ones; a
	 * null text adds nothing.
	 */
	public void loadNotes(String text)
	{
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
					s = s.replaceAll("\n", Constants.LINE_BREAK); 						
				} 
				NoteItem newItem = new NoteItem(this, s);
				notes.add(newItem);
			}
		} 
	}

	/**
	 * Joins rows with newlines and wraps struck rows in del tags. Example: struck a followed by
	 * plain b gives <del>a</del>, a newline, then b.
	 */
	public String buildDisplayText() {
		StringBuilder sb = new StringBuilder();
		for(int i=0; i < notes.size(); i++)
		{
			NoteItem item = (NoteItem) notes.get(i);
			if(i>0)
			{
				sb.append("\n");
			}
			if(item.struck)
			{
				sb.append("<del>");
			}
			sb.append(item.text);
			if(item.struck)
			{
				sb.append("</del>");
			}
		}
		return sb.toString();
	}

	/**
	 * Unchecks every checked row and drops the target row itself from the move set. Each remaining
	 * row is then reinserted just before the target's current index, so the rows keep their
	 * original order. Example: rows A,B,C,D with A and C checked and target 3 become B,A,C,D. An
	 * invalid target index makes notes.get throw.
	 */
	public void moveCheckedBefore(int positionToMoveBefore) {
		List checkedList = getCheckedNotes();
		for(int i=checkedList.size()-1; i >= 0; i--)
		{
			NoteItem checkedItem = (NoteItem) checkedList.get(i);
			checkedItem.checked = false;
			if(notes.indexOf(checkedItem) == positionToMoveBefore)
				checkedList.remove(i);
		}
		NoteItem itemToMoveBefore = (NoteItem) notes.get(positionToMoveBefore);
		Iterator i = checkedList.iterator();
		while(i.hasNext())
		{
			NoteItem checkedItem = (NoteItem)i.next();
			notes.remove(checkedItem);
			int positionOfBefore = notes.indexOf(itemToMoveBefore);
			notes.add(positionOfBefore, checkedItem);
		}
	}

	/**
	 * Reinserts the checked rows in reverse at target+1, so they end up right after the target in
	 * their original order. Example: rows A,B,C,D with B and D checked and target 0 become
	 * A,B,D,C.
	 */
	public void moveCheckedAfter(int positionToMoveAfter) {
		List checkedList = getCheckedNotes();
		for(int i=checkedList.size()-1; i >= 0; i--)
		{
			NoteItem checkedItem = (NoteItem) checkedList.get(i);
			checkedItem.checked = false;
			if(notes.indexOf(checkedItem) == positionToMoveAfter)
				checkedList.remove(i);
		}
		NoteItem itemToMoveAfter = (NoteItem) notes.get(positionToMoveAfter);
		for(int i=checkedList.size()-1; i >= 0; i--)
		{
			NoteItem checkedItem = (NoteItem) checkedList.get(i);
			notes.remove(checkedItem);
			int positionOfAfter = notes.indexOf(itemToMoveAfter);
			notes.add(positionOfAfter+1, checkedItem);
		}
	}

	public int countChecked() {
		int count = 0;
		Iterator i = notes.iterator();
		while(i.hasNext())
		{
			NoteItem note = (NoteItem) i.next();
			if(note.checked)
				count++;
		}
		return count;
	}

	public int countStruck() {
		int count = 0;
		Iterator i = notes.iterator();
		while(i.hasNext())
		{
			NoteItem note = (NoteItem) i.next();
			if(note.struck)
				count++;
		}
		return count;
	}

	/**
	 * Joins the checked rows' texts with newlines in list order; strike state is left out.
	 */
	public String getCheckedText()
	{
		StringBuilder sb = new StringBuilder();
		Iterator i = notes.iterator();
		boolean first = true;
		while(i.hasNext()) {
			NoteItem item = (NoteItem)i.next();
			if(item.checked)
			{
				if(!first)
					sb.append("\n");
				else
					first = false;
				sb.append(item.text);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Keeps the first checked row and removes the other checked rows, then rewrites the text into
	 * the kept row as replaceItemWithText does. With no checked row, firstPosition stays 0, so row
	 * 0 is rewritten, and on an empty list notes.get throws.
	 */
	public void replaceCheckedWithText(String text)
	{
		String[] items = StrikeThroughUtils.splitLines(text);
		if(items != null)
		{
			int firstPosition = 0;
			for (int i = 0; i < notes.size(); i++) {
				if(((NoteItem) notes.get(i)).checked)
				{
					firstPosition = i;
					break;
				}
			}
			// Walks backwards so removals above firstPosition never shift the indices still to
			// visit or firstPosition itself.
			for (int i = notes.size()-1; i >= 0; i--) {
				NoteItem item = (NoteItem) notes.get(i);
				if(item.checked)
				{
					if(i != firstPosition) //taken care of after this loop
						notes.remove(i);
				}
			}
			NoteItem firstNote = (NoteItem) notes.get(firstPosition);
			for (int i = 0; i < items.length; i++) {
				String s = items[i];
				if(i == 0) {
					firstNote.text = s; 					
				}
				else
				{
					if(i == items.length-1) //last item
					{
						if(StringUtils.isBlank(s))
							break;
						s = s.replaceAll("\n", Constants.LINE_BREAK); 						
					}
					notes.add(firstPosition+i, new NoteItem(this, s));
				}
			}
			firstNote.checked = false;
		}
	}
	
	public void uncheckAll()
	{
		for(int i=notes.size()-1; i >= 0; i--)
		{
			NoteItem item = (NoteItem)notes.get(i);
			item.checked = false;      
		}
	}

	public void deleteChecked()
	{
		// Removing from the end keeps the lower indices still to visit valid.
		for(int i=notes.size()-1; i >= 0; i--)
		{
			NoteItem item = (NoteItem)notes.get(i);
			if(item.checked)
			{
				notes.remove(i);      
			}
		}
	}

	public void toggleStrikeChecked()
	{
		for(int i=notes.size()-1; i >= 0; i--)
		{
			NoteItem item = (NoteItem)notes.get(i);
			if(item.checked)
			{
				item.struck = !item.struck;     
			}
		}
	}

	public View getView(int position, View view, ViewGroup parent) {
		NoteRowHolder holder = null;
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			view = vi.inflate(R.layout.line_note_list_item, null);

			holder = new NoteRowHolder(this);
			holder.textView = (TextView) view.findViewById(R.id.tv_name);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cb_check);

			holder.checkBox.setOnClickListener( new NoteCheckBoxClickListener(this));

			view.setTag(holder);
		}
		else
		{
			holder = (NoteRowHolder) view.getTag();
		}

		// The strike flag is set or cleared on every bind because a recycled view keeps its
		// previous paint flags.
		NoteItem item = (NoteItem)notes.get(position);
		if(item.struck)
			holder.textView.setPaintFlags(holder.textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		else
			holder.textView.setPaintFlags(holder.textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

		holder.textView.setText(item.text);

		holder.checkBox.setChecked(item.checked);
		// Points the shared click listener at this bind's item; without it a recycled box would
		// update a stale row.
		holder.checkBox.setTag(item);

		holder.textView.setTextColor(textColor);

		view.setTag(holder);
		
		return view;
	}

}
