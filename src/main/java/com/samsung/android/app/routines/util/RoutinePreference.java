/*
 * Finds which app widgets show a given routine. It reads a shared preference string of
 * widgetId,routineId pairs separated by semicolons and keeps only ids the widget manager still
 * lists for RoutineAppWidgetProvider.
 */
package com.samsung.android.app.routines.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider;

import java.util.ArrayList;

public class RoutinePreference {

    /**
     * Example: with stored text 12,3;15,3;20,4 and routineId 3, it returns [12, 15] if both ids
     * are still bound. Pairs with fewer than two fields are skipped, a non-numeric field throws
     * NumberFormatException, and nothing stored gives an empty list.
     */
    public static ArrayList<Integer> getWidgetIdByRoutineId(Context context, int routineId) {
        String dbString = Utils.getSharedPrefsData(context, "routine_widget_ids");
        final ArrayList<Integer> widgetIds = new ArrayList<>();

        final AppWidgetManager appWidgetManager = (AppWidgetManager) context.getSystemService(Context.APPWIDGET_SERVICE);

        final ComponentName componentName = new ComponentName(context, RoutineAppWidgetProvider.class);
        final int[] allWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (dbString != null) {
            String[] stringArray = dbString.split(";");
            for (String s : stringArray) {
                String[] routineId_widgetId = s.split(",");
                if (routineId_widgetId.length > 1) {
                    int widgetId = Integer.parseInt(routineId_widgetId[0]);
                    int number = Integer.parseInt(routineId_widgetId[1]);
                    if (routineId == number && ArrayUtils.contains(allWidgetIds, widgetId)) {
                        widgetIds.add(Integer.valueOf(widgetId));
                    }
                }
            }
        }

        return widgetIds;
    }
}
