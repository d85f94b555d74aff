/*
 * Builds the intent that opens GroupWidgetConfigActivity for one widget id and flags it as coming
 * from an empty group widget.
 */
package com.samsung.android.app.routines.ui.groupwidget

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.navigation.result.ResultIntentFactory
import com.samsung.android.app.routines.ui.groupwidget.config.GroupWidgetConfigActivity

class EmptyGroupWidgetIntentFactory : ResultIntentFactory {
    override fun createResultIntent(context: Context, widgetId: Int): Intent {
        return Intent(context, GroupWidgetConfigActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
            putExtra(EXTRA_FROM_EMPTY_GROUP_WIDGET, true)
            // CLEAR_TASK only takes effect together with NEW_TASK. The pair starts the config
            // screen in a fresh task and clears any existing one. NEW_TASK is also required when
            // context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        private const val EXTRA_WIDGET_ID = "widget_id"
        private const val EXTRA_FROM_EMPTY_GROUP_WIDGET = "from_empty_group_widget"
    }
}
