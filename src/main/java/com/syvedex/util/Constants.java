/*
 * Shared constants: the separator between note lines and the text shown on an empty widget.
 */
package com.syvedex.util;

public final class Constants {

	/**
	 * Separates the lines of a note's text.
	 */
	public static final String LINE_BREAK = "\n";

	/**
	 * Shown on a widget that has no note.
	 */
	public static final String EMPTY_NOTE_TEXT = "Empty note";
}
