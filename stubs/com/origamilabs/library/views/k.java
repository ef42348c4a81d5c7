/*
 * Stand-in, written for this project, for a grid library's item click listener that the app names
 * by its obfuscated name. The library itself is not to be had.
 */
package com.origamilabs.library.views;

public interface k {

	/**
	 * The item at position was clicked.
	 */
	void a(int position);
}
