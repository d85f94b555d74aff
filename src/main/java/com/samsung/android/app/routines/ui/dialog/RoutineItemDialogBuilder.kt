/*
 * Builds the error dialog for one routine item that failed, from ErrorDialogContents looked up
 * once at construction. Every button and listener hook applies the same test: a non-empty button
 * text together with a pending intent. When the test passes, the positive button shows that text
 * and fires the intent, and a cancel button is added. Otherwise only an OK button is offered, and
 * it hands the item back through the callback. The message prefers the error text carried in the
 * contents and falls back to a generic string chosen by item type.
 */
package com.samsung.android.app.routines.ui.dialog

import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.exceptiondialog.ExceptionDialogContents
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.state.ConditionStateChecker
import com.samsung.android.app.routines.domainmodel.core.provider.model.ErrorDialogContents
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.action.RoutineException

class RoutineItemDialogBuilder(
    context: Context, exceptionData: RoutineException
) : BaseDialogBuilder(context, exceptionData) {

    /**
     * Null when the exception carries no item. In that case every button hook takes its fallback
     * branch, getTitle returns null and getMessage returns an empty string.
     */
    private val dialogContents: ErrorDialogContents? = exceptionData.item?.let { item ->
        ExceptionDialogContents.getExceptionDialogContents(context, item)
    }

    /**
     * For a RoutineCondition, an instance index that ConditionStateChecker.isKnownType accepts
     * picks the warning text, and a null or unknown index picks the error text. Any other item
     * type, and a null item, gets the action error text.
     */
    private fun getConditionErrorMessage(): String {
        return if (dialogData.item is RoutineCondition) {
            val statusCode =
                (dialogData.item as RoutineCondition).instance?.index
            if (statusCode != null && ConditionStateChecker.isKnownType(
                    statusCode
                )
            ) {
                context.getString(StringResourceIds.condition_invalid_message_general_warning)
            } else {
                context.getString(StringResourceIds.condition_invalid_message_general_error)
            }
        } else {
            context.getString(StringResourceIds.action_invalid_message_general_error)
        }
    }

    /**
     * Cancel appears only in the intent case; otherwise this returns null.
     */
    override fun getNegativeButtonText(): String? {
        val buttonText = dialogContents?.buttonText
        val pendingIntent = dialogContents?.pendingIntent
        return if (!buttonText.isNullOrEmpty() && pendingIntent != null) {
            context.getString(StringResourceIds.cancel)
        } else {
            null
        }
    }

    override fun getPositiveButtonText(): String? {
        val buttonText = dialogContents?.buttonText
        val pendingIntent = dialogContents?.pendingIntent
        return if (!buttonText.isNullOrEmpty() && pendingIntent != null) {
            buttonText
        } else {
            context.getString(StringResourceIds.ok)
        }
    }

    override fun getNegativeListener(): DialogInterface.OnClickListener? {
        val buttonText = dialogContents?.buttonText
        val pendingIntent = dialogContents?.pendingIntent
        return if (!buttonText.isNullOrEmpty() && pendingIntent != null) {
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Dismisses first, then reports code 2 with a null item.
                val callback = dialogData.callback
                callback?.onClick(
                    2,
                    null
                )
            }
        } else {
            null
        }
    }

    override fun getPositiveListener(): DialogInterface.OnClickListener? {
        val buttonText = dialogContents?.buttonText
        val pendingIntent = dialogContents?.pendingIntent
        return if (!buttonText.isNullOrEmpty() && pendingIntent != null) {
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                try {
                    // A cancelled intent is only logged, and the callback below still receives
                    // code 1.
                    pendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    RoutineLog.e(TAG, "pending intent canceled: " + e.message)
                }
                // In the intent case the item is not passed back, unlike the OK branch below.
                val callback = dialogData.callback
                callback?.onClick(
                    1,
                    null
                )
            }
        } else {
            // Without an intent, OK reports code 1 together with dialogData.item and does not
            // dismiss here.
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                val callback = dialogData.callback
                callback?.onClick(
                    1,
                    dialogData.item
                )
            }
        }
    }

    override fun getTitle(): String? {
        return dialogContents?.title
    }

    /**
     * Example: contents whose errorMessage is empty, for a condition whose index is unknown, yield
     * condition_invalid_message_general_error.
     */
    override fun getMessage(): String {
        return dialogContents?.let { contents ->
            (if (contents.errorMessage.isNotEmpty()) contents.errorMessage else getConditionErrorMessage())
        } ?: kotlin.run {
            // With no contents at all, the error is logged and an empty message is returned.
            RoutineLog.e(TAG, "error no dialog contents")
            ""
        }
    }

    companion object {
        private const val TAG = "V3ExceptionDialogBuilder";
    }
}
