/*
 * Static helpers that split note text into lines and test for or remove the strike tags of one
 * line.
 */
package com.syvedex.linenotes;

import com.syvedex.util.Constants;

/**
 * Reads the note text format that NoteListAdapter.buildDisplayText writes: lines joined by line
 * breaks, a struck line wrapped in "<del>" and "</del>".
 */
final class StrikeThroughUtils {

	private static final String OPEN_TAG = "<del>";
	private static final String CLOSE_TAG = "</del>";

	static String[] splitLines(String text) {
		if (null == text) {
			return null;
		}
		// split drops trailing empty lines, so "a\n\n" gives one line, while "" gives one empty
		// line.
		return text.split(Constants.LINE_BREAK);
	}

	static boolean isStruck(String line) {
		// Only an opening tag at the very start counts.
		return line.startsWith(OPEN_TAG);
	}

	/**
	 * A struck line without its opening and closing tags.
	 */
	static String stripStrikeTags(String line) {
		// Expects a struck line, as the opening tag's length is dropped unchecked. "<del>b</del>"
		// gives "b", and a missing closing tag is tolerated.
		String s = line.substring(OPEN_TAG.length());
		if (s.endsWith(CLOSE_TAG)) {
			s = s.substring(0, s.length() - CLOSE_TAG.length());
		}
		return s;
	}

	/**
	 * The line with every strike tag removed.
	 */
	static String removeStrikeTags(String line) {
		return line.replace(OPEN_TAG, "").replace(CLOSE_TAG, "");
	}
}
