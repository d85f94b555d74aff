/*
 * Builds a two-button dialog for a condition that another routine already uses, with that
 * routine's name filled into the message. Cancel dismisses and reports code 2 to the callback. The
 * positive button reports code 1 without dismissing here. Neither call passes an item, only the
 * code.
 */
package com.samsung.android.app.routines.ui.dialog

import android.content.Context
import android.content.DialogInterface
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.action.RoutineException

class SameConditionDialogBuilder(
    context: Context, exceptionData: RoutineException.SameConditionRoutineExists
) : BaseDialogBuilder(context, exceptionData) {

    private val routineName: String = exceptionData.sameConditionedRoutineName
    /**
     * The number of conditions the routines share. Above 1 picks the plural message; 1, 0 or a
     * negative value picks the singular one.
     */
    private val conditionCount: Int = exceptionData.count

    override fun getNegativeButtonText(): String? {
        return context.getString(StringResourceIds.cancel)
    }

    override fun getPositiveButtonText(): String {
        return context.getString(StringResourceIds.routine_dialog_condition_change_message_runstone_false_negative_button)
    }

    override fun getNegativeListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            val callback = dialogData.callback
            callback?.onClick(2)
        }
    }

    override fun getPositiveListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            val callback = dialogData.callback
            callback?.onClick(1)
        }
    }

    override fun getMessage(): String? {
        // Both strings take routineName as their format argument. For example, a count of 2 uses
        // the __many string and a count of 1 uses the _one string.
        return if (conditionCount > 1) {
            context.getString(
                StringResourceIds.routine_detail_activity_same_condition_in_use_dialog__many,
                routineName
            )
        } else {
            context.getString(
                StringResourceIds.routine_detail_activity_same_condition_in_use_dialog_one,
                routineName
            )
        }
    }
}
