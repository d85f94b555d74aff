/*
 * Asks the launcher to pin a routine widget for one provider class and turns that provider's
 * callbacks into work for RoutineAppWidgetService. Pinning builds a broadcast PendingIntent back
 * to the provider class that carries the routine id. When the pin succeeds, the provider's receive
 * handler forwards that callback to the service. Options changes, updates and wallpaper changes
 * all become service starts, while deletions remove each widget id from AppWidgetStore directly.
 * The helper keeps no state beyond its log tag and provider class, so a fresh instance per call
 * behaves the same as a shared one.
 */
package com.samsung.android.app.routines.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService

class AppWidgetHelper(
    private val widgetTag: String,
    private val widgetClass: Class<*>,
) {

    fun makeWidget(context: Context, routine: Routine?) {

        if (routine == null) {
            RoutineLog.info(widgetTag, "makeWidget: invalid routine info")
            return
        }

        val widgetManager = context.getSystemService(AppWidgetManager::class.java)

        // On launchers that cannot pin widgets, nothing is requested and only a log line is
        // written.
        if (widgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent("com.samsung.android.app.routines.widget_callback")
            intent.setClass(context, widgetClass)
            intent.putExtra("routine_id", routine.id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The routine id doubles as the request code, so each routine gets its own
            // PendingIntent. A repeat request for the same routine reuses that PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its extras.
            val successCallback = PendingIntent.getBroadcast(
                context,
                routine.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            widgetManager.requestPinAppWidget(
                ComponentName(context, widgetClass), null, successCallback
            )
        } else {
            RoutineLog.info(widgetTag, "makeWidget pin app widget not supported")
        }
    }

    fun handleOptionsChanged(context: Context, appWidgetId: Int) {

        RoutineLog.info(widgetTag, "onAppWidgetOptionsChanged - appWidgetId($appWidgetId)")
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
            .putExtra("widget_id", appWidgetId)
        RoutineAppWidgetService.startWidgetService(context, intent)
    }

    fun handleDeleted(context: Context, appWidgetIds: IntArray) {
        RoutineLog.info(widgetTag, "onDeleted")
        for (appWidgetId in appWidgetIds) {
            AppWidgetStore.removeWidget(context, appWidgetId)
        }
    }

    fun handleReceive(context: Context, intent: Intent) {
        RoutineLog.info(widgetTag, "onReceive - ${intent.action}")
        when (intent.action) {
            "com.sec.android.intent.action.WALLPAPER_CHANGED" -> {
                RoutineAppWidgetService.startWidgetService(
                    context,
                    Intent("com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET")
                )
            }
            "com.samsung.android.app.routines.widget_callback" -> {
                RoutineAppWidgetService.startWidgetService(context, intent)
            }
        }
    }

    fun handleUpdate(context: Context, appWidgetIds: IntArray) {
        RoutineLog.info(widgetTag, "onUpdate")
        val intent = Intent("com.samsung.android.app.routines.intent.action.UPDATE_WIDGET")
        // The widget ids are boxed into an ArrayList because Intent extras take integer lists only
        // as ArrayList<Integer>.
        intent.putIntegerArrayListExtra("routine_widget_id_list", appWidgetIds.toCollection(ArrayList()))
        RoutineAppWidgetService.startWidgetService(context, intent)
    }
}
