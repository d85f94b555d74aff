/*
 * Chooses the error-dialog contents for a routine item. Actions and conditions ask their own
 * domain provider, and any other item gets a general error message.
 */
package com.samsung.android.app.routines.exceptiondialog

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.resources2.StringRes

/** Exception Dialog Contents for an Action/State item.
 */
object ExceptionDialogContents {
    private const val TAG = "ExceptionDialogContents"

    /**
     * Returns the [ErrorDialogContents] for the given Action/State [item].
     * @param context Context
     * @param item Action/State RoutineItem to display on dialog
     */
    fun getExceptionDialogContents(context: Context, item: RoutineItem): ErrorDialogContents {
        // Logs the item's tag with its instance id so each dialog request can be matched to its
        // item.
        RoutineLog.debug(TAG,
            "getExceptionDialogContents: itemId=${item.tagWithInstanceId}")

        // blockingGet makes this call synchronous, so the calling thread waits until the action or
        // condition provider delivers its contents. Items that are neither an action nor a
        // condition skip the providers and get only the general error string from resources.
        val response: ErrorDialogContents = when (item) {
            is RoutineAction -> DomainInstances.getActionProvider().getErrorDialogContents(context, item).blockingGet()
            is RoutineCondition -> DomainInstances.getConditionProvider().getErrorDialogContents(context, item).blockingGet()
            else -> ErrorDialogContents(context.getString(StringRes.action_invalid_message_general_error))
        }
        return response
    }
}
