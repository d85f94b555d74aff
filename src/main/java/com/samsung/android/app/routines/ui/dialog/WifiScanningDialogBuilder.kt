/*
 * Supplies the text for a two-button prompt to turn on Wi-Fi scanning: a cancel label, a turn-on
 * label, a title and a description, all from string resources. No click listeners are overridden,
 * so clicks use whatever BaseDialogBuilder provides.
 */
package com.samsung.android.app.routines.ui.dialog

import android.content.Context
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.action.RoutineException

class WifiScanningDialogBuilder(context: Context, exceptionData: RoutineException) :
    BaseDialogBuilder(context, exceptionData) {

    override fun getNegativeButtonText(): String {
        return context.getString(StringResourceIds.cancel)
    }

    override fun getPositiveButtonText(): String {
        return context.getString(StringResourceIds.turn_on)
    }

    override fun getTitle(): String {
        return context.getString(StringResourceIds.routine_tip_turn_on_wifi_scanning_title)
    }

    override fun getMessage(): String {
        return context.getString(StringResourceIds.routine_tip_turn_on_wifi_scanning_description)
    }
}
