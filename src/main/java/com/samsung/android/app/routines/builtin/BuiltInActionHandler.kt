/*
 * Implements the SDK ActionHandler contract as a singleton that routes every callback to a per-tag
 * delegate obtained from BuiltInActionFactory. Each method creates a new delegate for that single
 * call, so state kept in a delegate instance does not carry over from, say, getParameterLabel to
 * onPerformAction. When the factory returns null, the method logs an error and produces a neutral
 * answer instead of failing, so callers always receive a value or a callback for any tag, known or
 * not.
 */
package com.samsung.android.app.routines.builtin

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.R
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.UiTemplate

/**
 * BuiltInActionHandler is class that handles builtin actions such as wifi, bluetooth, etc.
 *
 * This creates a delegate action handler by using BuiltInActionFactory class and delegates the method call to that object.
 */
object BuiltInActionHandler : ActionHandler {
    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<String>
    ) {
        // The elvis branch runs only when createAction returns null. A delegate call returns Unit,
        // which is non-null, so known tags never reach the fallback.
        BuiltInActionFactory.createAction(tag)?.getParameterLabel(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onGetParameterLabel - Not supported action tag($tag)")
            // An unknown tag is answered with an empty label, so the callback is not left without
            // a result.
            callback.onResult("")
        }
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        // The return inside let exits the whole method, so the log line and NOT_SUPPORTED below
        // are reached only for unknown tags.
        BuiltInActionFactory.createAction(tag)?.let {
            return it.getSupportStatus(context, tag)
        }
        RoutineLog.e(TAG, "onCheckSupport - Not supported action tag($tag)")
        return SupportStatus.NOT_SUPPORTED
    }

    override fun onRequestErrorDialogContents(
        context: Context,
        tag: String,
        errorCode: Int,
        instanceId: Long
    ): ErrorContents {
        BuiltInActionFactory.createAction(tag)?.let {
            return it.onRequestErrorDialogContents(context, tag, errorCode, instanceId)
        }
        RoutineLog.e(TAG, "onRequestErrorDialogContents - Not supported action tag($tag)")

        // With no delegate to supply tag-specific content, the dialog is built from generic
        // localized strings for both its message and its title.
        return context.getString(R.string.action_invalid_message_general_error).let { message ->
            val builder = ErrorContents.Builder(message)
            builder.setTitle(context.getString(R.string.action_invalid_title))
            builder.build()
        }
    }

    override fun onRequestTemplateContents(context: Context, tag: String): UiTemplate {
        BuiltInActionFactory.createAction(tag)?.let {
            return it.onRequestTemplateContents(context, tag)
        }
        RoutineLog.e(TAG, "onRequestConfigTemplateContents - Not supported action tag($tag)")
        return UiTemplate.emptyContents()
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ValidationResult>
    ) {
        BuiltInActionFactory.createAction(tag)?.validateParameters(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onCheckValidity - Not supported action tag($tag)")
            // For an unknown tag, validation reports a NOT_AVAILABLE status variant through the
            // callback.
            callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.NOT_AVAILABLE))
        }
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        BuiltInActionFactory.createAction(tag)?.getCurrentParameterValues(
            context, tag, parameterValues, instanceId, callback
        ) ?: run {
            RoutineLog.e(TAG, "onGetCurrentParameter - Not supported action tag($tag)")
            // The caller's own parameterValues are echoed back unchanged, so an unknown tag shows
            // no change in current values.
            callback.onResult(parameterValues)
        }
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        actionResultCallback: ActionCallback
    ) {
        BuiltInActionFactory.createAction(tag)?.onPerformAction(
            context, tag, parameterValues, instanceId, actionResultCallback
        ) ?: run {
            RoutineLog.e(TAG, "onPerformAction - Not supported action tag($tag)")
            // A FAIL_NOT_AVAILABLE result with a null second argument is sent, so the action
            // caller is still answered when no delegate exists.
            actionResultCallback.onActionResult(
                ActionResult.ActionResultVariant(
                    ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE,
                    null
                )
            )
        }
    }

    override fun onPerformReverseAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long
    ) {
        BuiltInActionFactory.createAction(tag)?.onPerformReverseAction(
            context, tag, parameterValues, instanceId
        ) ?: run {
            // The reverse action has no callback, so for an unknown tag this log entry is the only
            // effect.
            RoutineLog.e(TAG, "onRecoverAction - Not supported action tag($tag)")
        }
    }

    private const val TAG = "BuiltInActionHandler"
}
