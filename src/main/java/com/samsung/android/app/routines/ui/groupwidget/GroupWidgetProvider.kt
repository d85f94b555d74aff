/*
 * Receives app-widget broadcasts for the group widget and passes most of them on to
 * GroupWidgetService as intents whose action names the work to do. Options changes, updates, the
 * ACTION_SEC_WALLPAPER_CHANGED action and the widget callback action each start the service.
 * Deletion instead removes each deleted widget's record directly through GroupWidgetRepository.
 * Every override calls super first.
 */
package com.samsung.android.app.routines.ui.groupwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRepository
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService

class GroupWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        RoutineLog.info(TAG, "onAppWidgetOptionsChanged()")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).apply {
            putExtra(EXTRA_WIDGET_ID, appWidgetId)
        }
        // The service gets the options-changed action and the widget id only, not newOptions.
        GroupWidgetService.startWidgetService(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        RoutineLog.info(TAG, "onDeleted()")
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach { appWidgetId ->
            GroupWidgetRepository.removeGroupWidget(context, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "onReceive()")
        // AppWidgetProvider.onReceive routes the standard widget actions to onUpdate, onDeleted
        // and onAppWidgetOptionsChanged. The when below handles only the two custom actions and
        // ignores any other action.
        super.onReceive(context, intent)

        when (intent.action) {
            ACTION_SEC_WALLPAPER_CHANGED -> {
                // The new intent carries no widget ids, so the service is asked to refresh every
                // widget rather than a chosen few.
                val intent = Intent(UPDATE_ALL_WIDGET)
                GroupWidgetService.startWidgetService(context, intent)
            }

            ACTION_WIDGET_CALLBACK -> {
                // The received intent is forwarded unchanged, so its action and extras reach the
                // service as sent.
                GroupWidgetService.startWidgetService(context, intent)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        RoutineLog.info(TAG, "onUpdate()")
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val intent = Intent(UPDATE_WIDGET).apply {
            // The IntArray is copied into an ArrayList<Int> because intents take integer lists
            // only as ArrayList. For example, ids [3, 7] are sent as [3, 7].
            putIntegerArrayListExtra(EXTRA_ROUTINE_WIDGET_ID_LIST, appWidgetIds.toCollection(arrayListOf<Int>()))
        }
        GroupWidgetService.startWidgetService(context, intent)
    }

    companion object {
        private const val TAG = "GroupWidgetProvider"
        private const val EXTRA_WIDGET_ID = "widget_id"
        private const val EXTRA_ROUTINE_WIDGET_ID_LIST = "routine_widget_id_list"
        private const val ACTION_SEC_WALLPAPER_CHANGED = "com.sec.android.intent.action.WALLPAPER_CHANGED"
        private const val ACTION_WIDGET_CALLBACK = "com.samsung.android.app.routines.widget_callback"
        private const val UPDATE_ALL_WIDGET = "com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET"
        private const val UPDATE_WIDGET = "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET"
    }
}
