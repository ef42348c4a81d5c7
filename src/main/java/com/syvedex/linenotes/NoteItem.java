/*
 * One row of NoteListAdapter: its text with strike tags removed, whether it is struck through, and
 * whether its check box is ticked. New rows start unchecked.
 */
package com.syvedex.linenotes;

final class NoteItem
{
	boolean checked; 
	boolean struck;
	String text;
	final NoteListAdapter owner;
		
    public NoteItem(NoteListAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
        checked = false;
        if(StrikeThroughUtils.isStruck(text))
        {
            struck = true;
            this.text = StrikeThroughUtils.stripStrikeTags(text);
        } else
        {
            struck = false;
        }        
    }
}
