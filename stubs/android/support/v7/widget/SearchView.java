/*
 * Stand-in, written for this project, for a support library's SearchView. It is the platform's
 * SearchView, taking the obfuscated listeners o and n and handing them on to the platform's.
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

	public void setOnQueryTextListener(final o listener) {
		setOnQueryTextListener(new OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) {
				return listener.a(query);
			}

			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
	}

	public void setOnCloseListener(final n listener) {
		setOnCloseListener(new OnCloseListener() {
			public boolean onClose() {
				return listener.a();
			}
		});
	}
}
