/*
 * Contract the bridge forwards to: bind a routine to a widget, name the widget provider class, and
 * refresh existing widgets.
 */
package com.samsung.android.app.routines.domainmodel.appwidget;

import android.content.Context;

import com.samsung.android.app.routines.datamodel.data.Routine;

public interface AppWidgetDelegate {
    void bindRoutine(Context context, Routine routine);

    Class getProviderClass(Context context);

    void refreshWidgets(Context context);
}
