/*
 * Plain data holder for one widget size, filled and read by other classes.
 */
package com.syvedex.linenotes.widget;

/**
 * One widget size: its provider, label, placed widget count and enabled state.
 */
public final class NoteWidgetInfo {

	public String title;
	public String sizeLabel;
	public Class providerClass;
	public int widgetCount;
	public boolean enabled;
}
