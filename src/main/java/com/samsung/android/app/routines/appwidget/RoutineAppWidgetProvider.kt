/*
 * Connects the platform's app widget callbacks to AppWidgetHelper. Each update, delete, broadcast
 * and options-change callback builds a fresh helper tagged with this provider's class and passes
 * it the widget ids or the intent. updateRoutine lets other code push a routine, possibly null,
 * into the widgets without holding a provider instance.
 */
package com.samsung.android.app.routines.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.ui.appwidget.AppWidgetHelper

class RoutineAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        createManager().handleUpdate(context, appWidgetIds)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        RoutineLog.debug(TAG, "onDeleted: ")
        createManager().handleDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class sends the standard widget broadcasts on to onUpdate and onDeleted, so the
        // helper also receives those same intents here after those callbacks have run.
        super.onReceive(context, intent)
        createManager().handleReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        createManager().handleOptionsChanged(context, appWidgetId)
    }

    companion object {
        private const val TAG = "RoutineAppWidgetProvider"

        // A new helper is created for every call
        private fun createManager(): AppWidgetHelper {
            return AppWidgetHelper(
                TAG,
                RoutineAppWidgetProvider::class.java
            )
        }

        /**
         * JvmStatic exposes this as a static method on the provider class, so Java callers can
         * call it without going through Companion.
         */
        @JvmStatic
        fun updateRoutine(context: Context, routine: Routine?) {
            createManager().makeWidget(context, routine)
        }
    }
}
