/*
 * Stand-in, written for this project, for a support library's SearchView. It is the platform's
 * SearchView, with its OnQueryTextListener and OnCloseListener.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

	public SearchView(Context context) {
		super(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
