package com.syvedex.linenotes;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.syvedex.util.Constants;
import com.syvedex.linenotes.widget.NoteWidgetInfo;
import com.syvedex.linenotes.widget.WidgetProvider1;
import com.syvedex.linenotes.widget.WidgetProvider2;
import com.syvedex.linenotes.widget.WidgetProvider3;
import com.syvedex.linenotes.widget.WidgetProvider4;
import com.syvedex.linenotes.widget.WidgetProvider5;
import com.syvedex.linenotes.widget.WidgetProvider6;
import com.syvedex.linenotes.widget.WidgetProvider7;
import com.syvedex.linenotes.widget.WidgetProvider8;
import com.syvedex.linenotes.widget.WidgetProvider9;

import java.util.ArrayList;
import java.util.List;

/**
 * Collector for common functions.
 * 
 */
public final class WidgetHelper {

	/**
	 * Returns a 10x10 bitmap filled with the color's RGB and the given alpha. The color's own
	 * alpha is ignored. For example, 0xFF336699 with alpha 128 fills 0x80336699.
	 */
	private static Bitmap createColorBitmap(int color, int alpha) {
		// create a colored bitmap
		Rect rect = new Rect(0, 0, 10, 10);
		Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(android.graphics.Color.argb(alpha,
				android.graphics.Color.red(color),
				android.graphics.Color.green(color),
				android.graphics.Color.blue(color)));
		return bitmap;
	}
	
	/**
	 * Builds RemoteViews for the note bound to the given widget.<br>
	 * Notes containing 'del' tags use a list layout on API 11 and above,
	 * other notes a plain text layout.<br>
	 * If no note is bound, an empty-note text is shown.
	 */
	@SuppressLint("NewApi")
	public static RemoteViews buildWidgetViews(Context context, int appWidgetId) {
		RemoteViews rv;
		// load note data based on the provided ID
		NoteData noteData = ((NoteDao) LineNoteDatabase.getInstance(context)
				.getDao(NoteDao.class)).getNoteByWidgetId(appWidgetId);
		//if note contains del tags, then we need to use listview remote for widget text display
		if (null != noteData) {
			// Notes with a "<del>" tag need a collection view, which RemoteViews support only from
			// HONEYCOMB (API 11). Older devices use the plain text layout.
			if ((-1 != noteData.text.indexOf("<del>"))
					&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)) {
				// use listview remote service
				rv = new RemoteViews(context.getPackageName(),
						R.layout.widget_list);

				// RemoteViews Adapter configuration in widget (more below)
				Intent i = new Intent(context, LineNotesRemoteViewService.class);

				i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

				// Intent.filterEquals ignores extras. Putting the intent's own URI into its data
				// makes intents for different widget IDs distinct, so each widget gets its own
				// adapter.
				i.setData(Uri.parse(i.toUri(Intent.URI_INTENT_SCHEME)));
				rv.setRemoteAdapter(R.id.widget_list, i);

				rv.setImageViewBitmap(R.id.widget_bg,
						createColorBitmap(noteData.bgColor, noteData.alpha));

				// The empty view is displayed when the collection has no items.
				// It should be a sibling of the collection view.
				rv.setEmptyView(R.id.widget_list, R.id.widget_empty);

				// open configuration on click of the empty view, the layout
				// and the list items
			    PendingIntent configurePendingIntent = createConfigurePendingIntent(
			    		context, appWidgetId);
				
				// Both the empty view and the whole layout open configuration for this widget.
				rv.setOnClickPendingIntent(R.id.widget_empty,
						configurePendingIntent);
				rv.setOnClickPendingIntent(R.id.widget_layout,
						configurePendingIntent);

				// Collection items cannot use setOnClickPendingIntent, so the list gets a template
				// intent instead.
				rv.setPendingIntentTemplate(R.id.widget_list,
						configurePendingIntent);
			}
			// non del note , simple text view used
			else {
				// use normal note widget layout
				rv = new RemoteViews(context.getPackageName(),
						R.layout.widget_normal);

				rv.setImageViewBitmap(R.id.widget_bg,
						createColorBitmap(noteData.bgColor, noteData.alpha));
				rv.setTextViewText(R.id.widget_note, noteData.text);
				rv.setInt(R.id.widget_note, "setTextColor", noteData.textColor);
				// setFloat with "setTextSize" calls TextView.setTextSize(float), which treats the
				// value as sp.
				rv.setFloat(R.id.widget_note, "setTextSize", noteData.textSize);

				// open configuration on click
				rv.setOnClickPendingIntent(R.id.widget_note,
						createConfigurePendingIntent(context, appWidgetId));
			}
		} else {
			// note not found, show empty-note text
			rv = new RemoteViews(context.getPackageName(), R.layout.widget_normal);
			// An unbound widget gets no background bitmap and no click intent.
			rv.setTextViewText(R.id.widget_note, Constants.EMPTY_NOTE_TEXT);
		}
		return rv;
	}

	
	public static String ACTION_WIDGET_CONFIGURED = "WIDGET_CONFIGURED";
	private static String PACKAGE_NAME = "com.syvedex.linenotes";

	/**
	 * Index i here pairs with index i of WIDGET_SIZE_LABELS. Both arrays must keep the same length
	 * and order, or getWidgetInfos throws or mislabels.
	 */
	private static Class[] WIDGET_PROVIDER_CLASSES = { WidgetProvider1.class,
		WidgetProvider2.class, WidgetProvider3.class, WidgetProvider4.class,
		WidgetProvider5.class, WidgetProvider6.class, WidgetProvider7.class,
		WidgetProvider8.class, WidgetProvider9.class,
	};
	
	private static String[] WIDGET_SIZE_LABELS = { "1x1", "2x1", "2x2", "4x1",
			"4x2", "4x4", "5x1", "5x2", "5x5" };

	/**
	 * Builds the list of widget providers with their size labels, instance
	 * counts and enabled states.
	 */
	public static List getWidgetInfos(Context context) {
		List widgetInfos = new ArrayList();

		PackageManager pm = context.getPackageManager();

		AppWidgetManager widgetMgr = AppWidgetManager.getInstance(context);
		String name = context.getString(R.string.app_name);

		for (int i = 0; i < WIDGET_PROVIDER_CLASSES.length; i++) {
			ComponentName comp = new ComponentName(PACKAGE_NAME,
					WIDGET_PROVIDER_CLASSES[i].getName());
			NoteWidgetInfo widgetInfo = new NoteWidgetInfo();
			widgetInfo.title = name;
			widgetInfo.sizeLabel = WIDGET_SIZE_LABELS[i];
			widgetInfo.providerClass = WIDGET_PROVIDER_CLASSES[i];
			final int[] ids = widgetMgr.getAppWidgetIds(comp);
			// A null ID array counts as zero placed widgets.
			widgetInfo.widgetCount = (null != ids) ? ids.length : 0;
			// determine enabled/disabled status by app package manager
			int status = pm.getComponentEnabledSetting(comp);
			// Only an explicit DISABLED setting counts as off. DEFAULT and ENABLED both read as
			// enabled.
			if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == status) {
				widgetInfo.enabled = false;
			} else {
				widgetInfo.enabled = true;
			}
			widgetInfos.add(widgetInfo);
		}

		return widgetInfos;
	}

	/**
	 * save enabled/disabled status into app package manager
	 */
	public static void saveWidgetEnabledStates(Context context, List widgetInfos) {
		PackageManager pm = context.getPackageManager();

		for (int i = 0; i < widgetInfos.size(); i++) {
			NoteWidgetInfo info = (NoteWidgetInfo) widgetInfos.get(i);
			ComponentName comp = new ComponentName(PACKAGE_NAME,
					info.providerClass.getName());
			// The package manager is written only when the stored state differs from the wanted
			// one. DONT_KILL_APP keeps the running process alive while components change.
			int oldState = pm.getComponentEnabledSetting(comp);
			
			if (info.enabled) {
				// Enabling changes only a DISABLED component. DEFAULT stays DEFAULT.
				if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == oldState) {
					pm.setComponentEnabledSetting(comp,
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
							PackageManager.DONT_KILL_APP);
				}
			} else {
				if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED != oldState) {
					pm.setComponentEnabledSetting(comp,
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
				}
			}
		}
	}


	/**
	 * Creates the pending intent that opens the configuration activity for
	 * the given widget.
	 */
	private static PendingIntent createConfigurePendingIntent(Context context,
			int appWidgetId) {
		Intent newIntent = new Intent(context,
				LineNotesWidgetConfigureActivity.class);
		newIntent.setAction(ACTION_WIDGET_CONFIGURED);
		newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// The request code is appWidgetId, so each widget keeps its own PendingIntent.
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
		return PendingIntent.getActivity(context, appWidgetId, newIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

}
