/*
 * Runs the website action for the routines SDK by opening the URL stored under "url_key" in an
 * ACTION_VIEW activity, then reporting success at once. Reversal does nothing, validation always
 * reports VALID, and current values come back empty. The label inserts the stored URL into a
 * string resource. Error dialogs show a generic invalid-action title and message.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback

class UrlActionHandler: ActionHandler {

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        actionCallback: ActionCallback
    ) {
        // A missing key gives an empty string; the configuration activity only saves text that
        // passes its URL checks.
        val uriString: String? = parameterValues.getString("url_key", "")
        val intentView: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).apply {
            // NEW_TASK is needed because the context passed in need not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intentView)

        // Success is reported as soon as the intent is sent, with no result values attached.
        actionCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, actionId: Long) {
        // Nothing to undo after the page has been opened
    }

    /**
     * Ignores errorFlag and returns the same generic contents for every error.
     */
    override fun onRequestErrorDialogContents(context: Context, tag: String, errorFlag: Int, actionId: Long): ErrorContents {
        val errorTitle = context.getString(com.samsung.android.app.routines.resources3.StringIds.action_invalid_title)
        val errorMessage = context.getString(com.samsung.android.app.routines.resources3.StringIds.action_invalid_message_general_error)

        return ErrorContents.Builder(errorMessage)
            .setTitle(errorTitle)
            .build()
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        validationResultCallback: ResultCallback<ValidationResult>
    ) {
        validationResultCallback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        actionId: Long,
        resultCallback: ResultCallback<ParameterValues>
    ) {
        resultCallback.onResult(ParameterValues.newInstance())
    }

    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        enabledLabelCallback: ResultCallback<String>
    ) {
        val defaultUri = parameterValues.getString("url_key", "")
        enabledLabelCallback.onResult(formatEnabledLabel(context, defaultUri))
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus? {
        return SupportStatus.SUPPORTED
    }

    companion object {

        // The label resource marks the URL position with %rs instead of %s
        fun formatEnabledLabel(context: Context, param: String): String {
            return String.format(context.getString(com.samsung.android.app.routines.resources3.StringIds.connect_url_enabled_label).replace("%rs", "%s"), param)
        }
    }
}
