/*
 * Started service that redraws every placed widget of one provider class, named by class in the
 * start intent, and then stops itself. The widgets of each size are refreshed separately.
 */
package com.syvedex.linenotes;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

/**
 * Redraws every widget of the provider class named in BaseLineNotesWidgetProvider.WIDGET_CLASS_EXTRA.
 */
public final class LineNotesWidgetUpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppWidgetManager widgetMgr = AppWidgetManager.getInstance(this);
		ComponentName provider = new ComponentName(this,
				intent.getStringExtra(BaseLineNotesWidgetProvider.WIDGET_CLASS_EXTRA));
		int[] ids = widgetMgr.getAppWidgetIds(provider);
		for (int i = 0; i < ids.length; i++) {
			widgetMgr.updateAppWidget(ids[i],
					WidgetHelper.buildWidgetViews(this, ids[i]));
		}
		// stopSelf with this startId leaves the service running if a later start is still pending.
		// START_NOT_STICKY keeps it from being restarted after a kill.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
