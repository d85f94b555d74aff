/*
 * Routes each condition callback to whatever condition object BuiltInConditionFactory returns for
 * the given tag. The factory is asked again on every call, and this object keeps no fields of its
 * own. When the lookup yields null, each method logs an error and falls back to a fixed answer:
 * NOT_SUPPORTED, empty template contents, an empty label, ConditionEffect.Error(64250) on
 * validation, or an undetermined satisfaction. The validation fallback and the error-dialog
 * request are linked. A later dialog request carrying that same code is answered before the
 * factory is consulted at all.
 */
package com.samsung.android.app.routines.builtin

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ConditionEffect
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.UiTemplate

object BuiltInConditionHandler : ConditionHandler {
    /**
     * The elvis branch runs only when the lookup yields null, and `.also` logs without changing
     * the NOT_SUPPORTED value that is returned.
     */
    override fun getSupportStatus(context: Context, tag: String): SupportStatus =
        BuiltInConditionFactory.createCondition(tag)?.getSupportStatus(context, tag)
            ?: SupportStatus.NOT_SUPPORTED.also {
                RoutineLog.error("BuiltInConditionHandler", "isSupport - Not supported condition tag($tag)")
            }

    override fun onEnabled(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long) {
        // A found condition's onEnabled returns Unit, which is non-null, so the error log runs
        // only when the tag has no condition; the same holds for onDisabled.
        BuiltInConditionFactory.createCondition(tag)?.onEnabled(context, tag, parameterValues, instanceId)
            ?: RoutineLog.error("BuiltInConditionHandler", "onEnabled - Not supported condition tag($tag)")
    }

    override fun onDisabled(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long) {
        BuiltInConditionFactory.createCondition(tag)?.onDisabled(context, tag, parameterValues, instanceId)
            ?: RoutineLog.error("BuiltInConditionHandler", "onDisabled - Not supported condition tag($tag)")
    }

    override fun onRequestTemplateContents(context: Context, tag: String): UiTemplate =
        BuiltInConditionFactory.createCondition(tag)?.onRequestTemplateContents(context, tag)
            ?: UiTemplate.emptyContents().also {
                RoutineLog.error("BuiltInConditionHandler", "onRequestConfigTemplateContents - Not supported condition tag($tag)")
            }

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, instanceId: Long): ErrorContents {

        // 64250 is the error code of a condition that was not found, so the contents are built directly.
        if (errorCode == 64250) {
            return ErrorContents.Builder("Condition $tag Not found!").build()
        }

        // For any other error code, an unknown tag gets a generic dialog with the invalid title
        // and general error message from string resources, and is logged. A known tag builds its
        // own contents from the same code and instance id.
        val conditionTag = BuiltInConditionFactory.createCondition(tag)
            ?: return ErrorContents.Builder(context.getString(StringIds.action_invalid_message_general_error)).apply {
                setTitle(context.getString(StringIds.action_invalid_title))
            }.build().also {
                RoutineLog.error("BuiltInConditionHandler", "onRequestErrorDialogContents - Not supported action tag($tag)")
            }

        return conditionTag.onRequestErrorDialogContents(context, tag, errorCode, instanceId)
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<String>) {
        // An unknown tag still answers the callback, with an empty string, so the callback is
        // invoked on both branches.
        BuiltInConditionFactory.createCondition(tag)?.getParameterLabel(context, tag, parameterValues, instanceId, callback) ?: callback.onResult("").also {
            RoutineLog.error("BuiltInConditionHandler", "isSupport - Not getParameterLabel condition tag($tag)")
        }
    }

    override fun validateParameters(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<ConditionEffect>) {
        // For an unknown tag this answers with Error(64250), the same code that
        // onRequestErrorDialogContents turns into a "not found" dialog without a factory lookup.
        BuiltInConditionFactory.createCondition(tag)?.validateParameters(context, tag, parameterValues, instanceId, callback) ?: callback.onResult(
            ConditionEffect.Error(64250)
        ).also {
            RoutineLog.error("BuiltInConditionHandler", "isValid - Not supported condition tag($tag)")
        }
    }

    override fun isSatisfied(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<ConditionSatisfaction>) {
        // An unknown tag is reported as ERROR_UNDETERMINED rather than as satisfied or
        // unsatisfied.
        BuiltInConditionFactory.createCondition(tag)?.isSatisfied(context, tag, parameterValues, instanceId, callback) ?: callback.onResult(
            ConditionSatisfaction.ERROR_UNDETERMINED
        ).also {
            RoutineLog.error("BuiltInConditionHandler", "isSatisfied - Not supported condition tag($tag)")
        }
    }

}
