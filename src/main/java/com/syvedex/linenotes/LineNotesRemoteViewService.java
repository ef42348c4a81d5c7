/*
 * Supplies the widget's collection view with a row factory for the widget named in the intent,
 * built on the application context, which outlives this service.
 */
package com.syvedex.linenotes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Hands the widget list the rows of the note bound to the intent's widget.
 */
@SuppressLint("NewApi")
public final class LineNotesRemoteViewService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new WidgetRemoteViewsFactory(getApplicationContext(), intent);
	}
}
