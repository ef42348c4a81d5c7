/*
 * A widget size provider that takes all its behaviour from the base and reports its own class
 * name.
 */
package com.syvedex.linenotes.widget;

import com.syvedex.linenotes.BaseLineNotesWidgetProvider;

public final class WidgetProvider2 extends BaseLineNotesWidgetProvider {

	@Override
	protected String getProviderClassName() {
		return WidgetProvider2.class.getName();
	}
}
