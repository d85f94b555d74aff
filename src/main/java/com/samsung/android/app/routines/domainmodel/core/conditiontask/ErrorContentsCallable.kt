/*
 * Produces error dialog contents that hold only the general error message, looked up from the
 * Context each time call runs.
 */
package com.samsung.android.app.routines.domainmodel.core.conditiontask

import android.content.Context
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import java.util.concurrent.Callable

internal class ErrorContentsCallable(private val context: Context) : Callable<ErrorDialogContents?> {

    override fun call(): ErrorDialogContents {
        val string = context.getString(StringRes.action_invalid_message_general_error)
        return ErrorDialogContents(string)
    }
}
