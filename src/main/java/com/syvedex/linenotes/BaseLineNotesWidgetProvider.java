package com.syvedex.linenotes;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base widget provider. Starts the update service on widget updates and
 * removes the note bound to a widget when the widget is deleted.
 */
public abstract class BaseLineNotesWidgetProvider extends AppWidgetProvider {
	public static String WIDGET_CLASS_EXTRA = "EG_LM_WIDGET_CLASSNAME";

	/**
	 * The provider's own class name, sent to the update service in WIDGET_CLASS_EXTRA on every
	 * update.
	 */
	protected abstract String getProviderClassName();

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		if (appWidgetIds != null) {
			NoteDao helper = (NoteDao) LineNoteDatabase.getInstance(context)
					.getDao(NoteDao.class);
			for (int appWidgetId : appWidgetIds) {
				// Each ID is deleted separately, so one failing deletion does not stop the rest.
				try {
					helper.deleteNotesByWidgetId(appWidgetId);
				} catch (Exception e) {
					// ignored
				}
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// handle widget deletion explicitly
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
			final Bundle extras = intent.getExtras();
			if (extras != null) {
				final int appWidgetId = extras.getInt(
						AppWidgetManager.EXTRA_APPWIDGET_ID,
						AppWidgetManager.INVALID_APPWIDGET_ID);
				// The deleted broadcast is handled here instead of by super. A missing or invalid
				// ID deletes nothing.
				if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
					this.onDeleted(context, new int[] { appWidgetId });
				}
			}
		} else {
			// process any other event as usual
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		Intent intent = new Intent(context, LineNotesWidgetUpdateService.class);
		intent.putExtra(WIDGET_CLASS_EXTRA, getProviderClassName());
		// The service is started before super.onUpdate. No views are built here.
		context.startService(intent);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
}
