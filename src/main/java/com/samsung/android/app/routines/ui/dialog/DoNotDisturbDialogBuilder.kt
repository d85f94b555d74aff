/*
 * Supplies a fixed title and message, both read from string resources, for an invalid action
 * blocked by do-not-disturb. No button text or listener hooks are overridden here.
 */
package com.samsung.android.app.routines.ui.dialog

import android.content.Context
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.action.RoutineException

class DoNotDisturbDialogBuilder(
    context: Context, exceptionData: RoutineException
) : BaseDialogBuilder(context, exceptionData) {

    override fun getTitle(): String {
        return context.getString(StringResourceIds.action_invalid_title)
    }

    override fun getMessage(): String {
        return context.getString(StringResourceIds.action_invalid_message_do_not_disturb)
    }
}
