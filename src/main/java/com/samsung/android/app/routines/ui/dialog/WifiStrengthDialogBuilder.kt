/*
 * Supplies a dialog whose message says Wi-Fi strength information could not be read. getTitle is
 * overridden to return null, so no title text comes from this builder.
 */
package com.samsung.android.app.routines.ui.dialog

import android.content.Context
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.action.RoutineException

class WifiStrengthDialogBuilder(
    context: Context, exceptionData: RoutineException
) : BaseDialogBuilder(context, exceptionData) {

    override fun getTitle(): String? {
        return null
    }

    override fun getMessage(): String {
        return context.getString(StringResourceIds.condition_invalid_message_cannot_get_wifi_strength_info)
    }
}
