/*
 * Supplies the rows of a home screen collection widget that shows one note. The widget id comes
 * from the intent, onCreate opens the note DAO and loads, and onDataSetChanged loads again. Each
 * load fetches the note linked to the widget and splits its text into lines. getViewAt builds one
 * row per line, removing strike tags and applying the note's color and size. Loading uses
 * dataModel, which only onCreate sets, so onCreate must run before any reload.
 */
package com.syvedex.linenotes;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.syvedex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public final class WidgetRemoteViewsFactory  implements RemoteViewsService.RemoteViewsFactory
{
    /**
     * Lines of the current note with strike tags intact. The list is filled only when a note was
     * found, so a non-empty list means noteEntry is set.
     */
    private List items = new ArrayList();
    private Context context = null;
    private int appWidgetId;
    private NoteDao dataModel;
    /**
     * Note from the last load; getViewAt reads its textColor and textSize for every row.
     */
    private NoteData noteEntry;

    public WidgetRemoteViewsFactory(Context context, Intent intent)
    {
        this.context = context;
        // A missing extra gives INVALID_APPWIDGET_ID, which loadNotes treats as having no note.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    private void loadNotes()
    {
        // Cleared first, so each reload replaces the rows; a missing note or a null split leaves
        // the list empty.
        items.clear();
        // An intent without the extra leaves the list empty.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
        {
            noteEntry = dataModel.getNoteByWidgetId(appWidgetId);
            if (noteEntry != null)
            {
                String[] lines = StrikeThroughUtils.splitLines(noteEntry.text);
                if (lines != null)
                {
                    int i = 0;
                    while (i < lines.length) 
                    {
                        String s = lines[i];
                        // Only a blank final piece is dropped; blank lines in the middle stay as
                        // rows.
                        if (i == lines.length - 1 && StringUtils.isBlank(s))
                        {
                            break;
                        }
                        items.add(s);
                        i++;
                    }
                }
            }
        }
    }

    public int getCount()
    {
        return items.size();
    }

    public long getItemId(int position)
    {
        // Ids are positions and hasStableIds is false, so the host cannot match rows across
        // reloads by id.
        return position;
    }

    public RemoteViews getLoadingView()
    {
        // Null makes the host use its default loading view.
        return null;
    }

    public RemoteViews getViewAt(int position)
    {
        RemoteViews remoteviews;
        // Positions outside the current list return null instead of throwing.
        if (position < 0 || position >= items.size())
        {
            remoteviews = null;
        } else
        {
            String s = (String)items.get(position);
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
            String text;
            if (StrikeThroughUtils.isStruck(s))
            {
                // Both branches write the full flags, anti-aliasing with or without strike, so a
                // reused row never keeps an old strike.
                remoteviews.setInt(R.id.widget_note, "setPaintFlags",
                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text = StrikeThroughUtils.stripStrikeTags(s);
            } else
            {
                remoteviews.setInt(R.id.widget_note, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
                text = s;
            }
            remoteviews.setInt(R.id.widget_note, "setTextColor", noteEntry.textColor);
            // Invokes TextView.setTextSize(float) by name, which reads the note's size as scaled
            // pixels.
            remoteviews.setFloat(R.id.widget_note, "setTextSize", noteEntry.textSize);
            remoteviews.setTextViewText(R.id.widget_note, text + "\u2060");
            // The platform merges a fill-in intent into the collection's pending-intent template;
            // this one carries no extras, so every row produces the same intent.
            remoteviews.setOnClickFillInIntent(R.id.widget_note, new Intent());
        }
        return remoteviews;
    }

    public int getViewTypeCount()
    {
        return 1;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public void onCreate()
    {
        dataModel = (NoteDao) LineNoteDatabase.getInstance(context).getDao(NoteDao.class);
        loadNotes();
    }

    public void onDataSetChanged()
    {
        loadNotes();
    }

    public void onDestroy()
    {
    }

}
