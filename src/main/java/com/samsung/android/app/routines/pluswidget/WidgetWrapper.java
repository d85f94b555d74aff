/*
 * Wraps a widget id string and routes provider-info lookup, view creation and id deletion to one
 * of two policies that the constructor picks once. A numeric id goes through WidgetManager. The
 * reserved recommended-apps id gets a placeholder provider with no view and no deletion. The
 * static label and icon helpers recognise that placeholder by the class name of its provider
 * component and substitute app resources, so callers can pass them whatever getProviderInfo
 * returned.
 */
package com.samsung.android.app.routines.pluswidget;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.routines.R;

public class WidgetWrapper {
    /**
     * Reserved id that selects the recommended-apps policy instead of a numeric app widget id; the
     * same string is also the placeholder provider's class name.
     */
    public static final String CONST_WIDGET_ID_RUNESTONE_RECOMMENDED_APPS = "runestone_recommended_apps";
    public static final String CONST_WIDGET_PROVIDER_RUNESTONE_RECOMMENDED_APPS = "com.samsung.android.app.routines/.pluswidget.RecommendedAppWidgetProvider";

    private final String mWidgetId;

    private final WidgetPolicy mWidgetPolicy;

    /**
     * Non-static so it can read mWidgetId; each call parses the id with Integer.parseInt, so an id
     * that is not a decimal integer fails with NumberFormatException when called, not when
     * constructed.
     */
    private class AppWidgetPolicy implements WidgetPolicy {
        public AppWidgetHostView createWidgetView(Context context) {
            return WidgetManager.getInstance(context).createWidgetView(context, Integer.parseInt(mWidgetId));
        }

        public AppWidgetProviderInfo getProviderInfo(Context context) {
            return WidgetManager.getInstance(context).getAppWidgetInfo(Integer.parseInt(mWidgetId));
        }

        public void deleteWidgetId(Context context) {
            WidgetManager.getInstance(context).deleteWidgetId(Integer.parseInt(mWidgetId));
        }
    }

    private static class RecommendAppsWidgetPolicy implements WidgetPolicy {
        public AppWidgetHostView createWidgetView(Context context) {
            // This pseudo-widget has no host view, so callers get null.
            return null;
        }

        public AppWidgetProviderInfo getProviderInfo(Context context) {
            AppWidgetProviderInfo appWidgetProviderInfo = new AppWidgetProviderInfo();
            // Package and class are both the reserved id, which is the class name that getLabel
            // and getIconDrawable match on.
            appWidgetProviderInfo.provider = new ComponentName("runestone_recommended_apps", "runestone_recommended_apps");
            return appWidgetProviderInfo;
        }

        /**
         * Nothing was allocated with the widget host for this id, so there is nothing to release.
         */
        public void deleteWidgetId(Context context) {
        }
    }

    interface WidgetPolicy {
        AppWidgetHostView createWidgetView(Context context);

        AppWidgetProviderInfo getProviderInfo(Context context);

        void deleteWidgetId(Context context);
    }

    /**
     * widgetId must be non-null because equals is called on it; for example "42" gets
     * AppWidgetPolicy while "runestone_recommended_apps" gets RecommendAppsWidgetPolicy.
     */
    public WidgetWrapper(String widgetId) {
        this.mWidgetId = widgetId;
        if (!widgetId.equals(CONST_WIDGET_ID_RUNESTONE_RECOMMENDED_APPS)) {
            this.mWidgetPolicy = new AppWidgetPolicy();
        } else {
            this.mWidgetPolicy = new RecommendAppsWidgetPolicy();
        }
    }

    /**
     * Returns null for null info, the app's own string for the placeholder provider, and otherwise
     * the label the PackageManager loads for a real provider.
     */
    public static String getLabel(Context context, AppWidgetProviderInfo appWidgetProviderInfo) {
        if (appWidgetProviderInfo == null) {
            return null;
        }
        if (!appWidgetProviderInfo.provider.getClassName().equals(CONST_WIDGET_ID_RUNESTONE_RECOMMENDED_APPS)) {
            return appWidgetProviderInfo.loadLabel(context.getPackageManager());
        }
        return context.getString(R.string.recommended_apps);
    }

    public static Drawable getIconDrawable(Context context, AppWidgetProviderInfo appWidgetProviderInfo) {
        if (appWidgetProviderInfo == null) {
            return null;
        }
        if (!appWidgetProviderInfo.provider.getClassName().equals(CONST_WIDGET_ID_RUNESTONE_RECOMMENDED_APPS)) {
            // A non-positive icon resource id means no icon was declared, so nothing is loaded.
            if (appWidgetProviderInfo.icon <= 0) {
                return null;
            }
            // The current screen density lets loadIcon pick the matching resource variant.
            int i = context.getResources().getDisplayMetrics().densityDpi;
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getPackageInfo(appWidgetProviderInfo.provider.getPackageName(), 0);
                return appWidgetProviderInfo.loadIcon(context, i);
            } catch (PackageManager.NameNotFoundException unused) {
                // Fall back to the widget's own icon when the provider package is unavailable
                return appWidgetProviderInfo.loadIcon(context, i);
            }
        }
        // The placeholder provider always shows the app's default routine icon.
        return context.getDrawable(R.mipmap.routine_default_icon);
    }

    public AppWidgetProviderInfo getProviderInfo(Context context) {
        return this.mWidgetPolicy.getProviderInfo(context);
    }

    public AppWidgetHostView createWidgetView(Context context) {
        return this.mWidgetPolicy.createWidgetView(context);
    }

    public void deleteWidgetId(Context context) {
        this.mWidgetPolicy.deleteWidgetId(context);
    }
}
