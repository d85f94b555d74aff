/*
 * Widget provider that hands each callback to an AppWidgetHelper built with this class and its log
 * tag. It also exposes pinRoutineWidget so other code can request a pinned widget for a routine. A
 * new helper is created per call, and since the helper keeps only those two constructor values,
 * nothing carries over between callbacks.
 */
package com.samsung.android.app.routines.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine

class RoutineAppWidgetProvider : AppWidgetProvider() {

    companion object {
        @JvmStatic
        fun pinRoutineWidget(context: Context, routine: Routine?) {
            createHelper().makeWidget(context, routine)
        }

        private fun createHelper(): AppWidgetHelper {
            return AppWidgetHelper("ui.RoutineAppWidgetProvider", RoutineAppWidgetProvider::class.java)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        createHelper().handleOptionsChanged(context, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        RoutineLog.info("ui.RoutineAppWidgetProvider", "onDeleted: ")
        createHelper().handleDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base onReceive runs first and dispatches standard widget broadcasts to onUpdate,
        // onDeleted and the other overrides. The helper then handles the custom actions on the
        // same intent.
        super.onReceive(context, intent)
        createHelper().handleReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        createHelper().handleUpdate(context, appWidgetIds)
    }
}
