/*
 * Static forwarder that sends widget calls to whichever AppWidgetDelegate was last passed to
 * setDelegate. The delegate is one shared static, so setDelegate must run first, or the other
 * calls throw NullPointerException.
 */
package com.samsung.android.app.routines.domainmodel.appwidget;

import android.content.Context;

import com.samsung.android.app.routines.datamodel.data.Routine;

public class AppWidgetBridge {
    private static AppWidgetDelegate delegate;

    public static void bindRoutine(Context context, Routine routine) {
        delegate.bindRoutine(context, routine);
    }

    public static Class getProviderClass(Context context) {
        return delegate.getProviderClass(context);
    }

    public static void setDelegate(AppWidgetDelegate handler) {
        delegate = handler;
    }

    public static void refreshWidgets(Context context) {
        delegate.refreshWidgets(context);
    }
}
