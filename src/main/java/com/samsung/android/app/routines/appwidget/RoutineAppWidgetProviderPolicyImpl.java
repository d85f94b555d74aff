/*
 * Chooses which of two widget provider components in the same package, an old one and a new one,
 * should be active, based on how many widget ids the AppWidgetManager reports for each.
 * getAvailableComponentName makes that choice, getUnavailableComponentName maps it to the other
 * component, and refreshWidgets enables the first and disables the second through the
 * PackageManager. bindRoutine and getProviderClass reuse the same choice, either to send a routine
 * to the matching provider's static method or to return that provider's class. No state is kept
 * between calls, so every public method queries the widget ids afresh and the answer can change as
 * widgets are added or removed.
 */
package com.samsung.android.app.routines.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetDelegate;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;

public class RoutineAppWidgetProviderPolicyImpl implements AppWidgetDelegate {

    /**
     * It provides available appwidget provider component name. If there is no appwidget, return old
     * appwidget provider component.
     *
     * @param context context
     * @return new appwidget provider if only the new provider has appwidgets. Default value is old
     *     appwidget provider.
     */
    public ComponentName getAvailableComponentName(final Context context) {
        final AppWidgetManager appWidgetManager =
                (AppWidgetManager) context.getSystemService(Context.APPWIDGET_SERVICE);
        // Both components share the package and differ only by the ui segment in the class path;
        // the same pair is rebuilt in getUnavailableComponentName and the class strings are
        // compared in bindRoutine and getProviderClass, so all of them must change together.
        final ComponentName oldComponentName =
                new ComponentName(
                        "com.samsung.android.app.routines",
                        "com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider");
        final ComponentName newComponentName =
                new ComponentName(
                        "com.samsung.android.app.routines",
                        "com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider");

        // The two id counts drive the whole decision; an empty array means no widget is currently
        // bound to that provider.
        final int[] oldWidgetIds = appWidgetManager.getAppWidgetIds(oldComponentName);
        final int[] newWidgetIds = appWidgetManager.getAppWidgetIds(newComponentName);

        RoutineLog.info(
                "RoutinesAppWidgetProviderPolicyImpl",
                "getAvailableComponentName - [old : "
                        + oldWidgetIds.length
                        + ", new : "
                        + newWidgetIds.length
                        + "]");

        // Old only gives old, new only gives new, neither gives old, and both gives old. For
        // example, old 2 and new 0 gives old; old 0 and new 3 gives new; old 2 and new 3 gives old
        // and also writes a history entry. The new component is returned only when it alone has
        // widgets.
        if ((oldWidgetIds.length > 0 && newWidgetIds.length <= 0)) {
            RoutineLog.info(
                    "RoutinesAppWidgetProviderPolicyImpl",
                    "getAvailableComponentName - old component have widget ids.");
            return oldComponentName;
        } else if ((oldWidgetIds.length <= 0 && newWidgetIds.length > 0)) {
            RoutineLog.info(
                    "RoutinesAppWidgetProviderPolicyImpl",
                    "getAvailableComponentName - new component have widget ids.");
            return newComponentName;
        } else if (oldWidgetIds.length <= 0 && newWidgetIds.length <= 0) {
            RoutineLog.info(
                    "RoutinesAppWidgetProviderPolicyImpl",
                    "getAvailableComponentName - don't have any widget ids.");
            return oldComponentName;
        } else { // both of components have ids.
            RoutineLog.info(
                    "RoutinesAppWidgetProviderPolicyImpl",
                    "getAvailableComponentName - both of components have widget ids. Hence return"
                            + " default");
            // Only the case where both have widgets goes to the dump history, with both counts,
            // for example oldWidgetLength:2, newWidgetLength:3.
            HistoryFactory.getDumpInstance().insertTaggedHistory(
                    context,
                    "[APP_WIDGET_PROVIDER]",
                    "oldWidgetLength:" + oldWidgetIds.length
                            + ", newWidgetLength:" + newWidgetIds.length);

            return oldComponentName;
        }
    }

    /**
     * Sets an explicit enabled or disabled state rather than the manifest default, and
     * DONT_KILL_APP keeps the app process running while the component state changes.
     */
    private static void setProviderEnabled(
            Context context, ComponentName targetComponentName, boolean enable) {
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(
                targetComponentName,
                enable
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * It provides unavailable appwidget provider component name.
     *
     * @param availableComponentName available appwidget provider component.
     * @return unavailable appwidget provider component name.
     */
    private static ComponentName getUnavailableComponentName(
            ComponentName availableComponentName) {
        final ComponentName oldComponentName =
                new ComponentName(
                        "com.samsung.android.app.routines",
                        "com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider");
        final ComponentName newComponentName =
                new ComponentName(
                        "com.samsung.android.app.routines",
                        "com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider");

        // Null and unrecognised inputs fall back to the new component, so this never returns null.
        if (availableComponentName == null) {
            RoutineLog.info(
                    "RoutinesAppWidgetProviderPolicyImpl",
                    "getUnavailableAppWidgetProviderComponentName -"
                            + " availableAppWidgetProviderComponent is null. Hence return"
                            + " default.");
            return newComponentName;
        } else if ("com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider".equals(
                availableComponentName.getClassName())) {
            return newComponentName;
        } else if ("com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider".equals(
                availableComponentName.getClassName())) {
            return oldComponentName;
        } else { // returning new appwidget provider component as default.
            return newComponentName;
        }
    }

    /**
     * It enables the available appwidget provider and disables the not used widget provider.
     *
     * @param context context
     */
    @Override
    public void refreshWidgets(Context context) {
        // Availability is decided before any enable or disable call, so both choices reflect the
        // widget counts on entry. Because getAvailableComponentName returns only the old or the
        // new component, the unavailable one is always the other of the pair.
        final ComponentName availableComponentName = getAvailableComponentName(context);
        // cache unavailable appwidget provider name
        final ComponentName unavailableComponentName =
                getUnavailableComponentName(availableComponentName);

        final AppWidgetManager appWidgetManager =
                (AppWidgetManager) context.getSystemService(Context.APPWIDGET_SERVICE);

        RoutineLog.info(
                "RoutinesAppWidgetProviderPolicyImpl",
                "updateAppWidgetProviderEnableState - enable provider");

        // enable provider
        setProviderEnabled(context, availableComponentName, true);
        // This count is queried after the enable call, so it reflects the state after the change.
        HistoryFactory.getDumpInstance().insertTaggedHistory(
                context,
                "[APP_WIDGET_PROVIDER]",
                "enableProvider-" + availableComponentName.getClassName()
                        + ", length:" + appWidgetManager.getAppWidgetIds(availableComponentName).length);

        RoutineLog.info(
                "RoutinesAppWidgetProviderPolicyImpl",
                "updateAppWidgetProviderEnableState - disable provider");

        // disable provider
        setProviderEnabled(context, unavailableComponentName, false);
        HistoryFactory.getDumpInstance().insertTaggedHistory(
                context,
                "[APP_WIDGET_PROVIDER]",
                "disableProvider-" + unavailableComponentName.getClassName()
                        + ", length:" + appWidgetManager.getAppWidgetIds(unavailableComponentName).length);
    }

    @Override
    public void bindRoutine(Context context, Routine routine) {
        // The new provider pins the routine, while the old provider updates it; the old one is
        // also used when both or neither have widgets.
        ComponentName availableComponentName = getAvailableComponentName(context);

        if ("com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider".equals(
                availableComponentName.getClassName())) {
            com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider.pinRoutineWidget(
                    context, routine);
        } else {
            RoutineAppWidgetProvider.updateRoutine(context, routine);
        }
    }

    @Override
    public Class getProviderClass(Context context) {
        final ComponentName availableComponentName = getAvailableComponentName(context);
        // Starts from the old provider class and switches only when the chosen class name is the
        // new one, the same test bindRoutine uses.
        Class returnClass = RoutineAppWidgetProvider.class;

        if ("com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider".equals(
                availableComponentName.getClassName())) {
            returnClass = com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider.class;
        }

        return returnClass;
    }
}
