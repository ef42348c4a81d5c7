/*
 * Stand-in, written for this project, for a support library's search close listener that the app
 * names by its obfuscated name. The library itself is not to be had.
 */
package android.support.v7.widget;

public interface n {

	/**
	 * The search view is being closed. True when the listener handled it.
	 */
	boolean a();
}
