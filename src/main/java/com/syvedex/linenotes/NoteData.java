package com.syvedex.linenotes;

import java.util.Date;

/**
 * Basic single-note data structure.
 * 
 */
public final class NoteData {

	int id;
	int bgColor;
	String text;
	int textColor;
	int textSize;
	Date modDate;
	int alpha;

	// only set in bulk loading of notes, stays 0 in single note loading
	int textLength;

	/**
	 * -1 means no widget is bound. NoteCardAdapter hides the title for such notes.
	 */
	int widgetId = -1;
}
