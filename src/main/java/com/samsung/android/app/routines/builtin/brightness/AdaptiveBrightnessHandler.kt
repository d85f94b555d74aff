/*
 * Turns the system's automatic screen-brightness mode on or off as a routine action. It reads and
 * writes Settings.System.SCREEN_BRIGHTNESS_MODE through the context's content resolver. Parameters
 * travel as ToggleParameters, so the "toggle_value" boolean drives both the label shown and the
 * mode written. getCurrentParameterValues wraps the live setting in that same form. Perform and
 * reverse actions share one write path and differ only in that the forward action reports success
 * through its callback.
 */
package com.samsung.android.app.routines.builtin.brightness

import android.content.Context
import android.provider.Settings
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.ToggleTemplate
import com.samsung.android.sdk.routines.v3.template.UiTemplate
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.builtin.toggle.ToggleParameters
import com.samsung.android.app.routines.resources3.StringIds

/**
 * Adaptive brightness action.
 */
class AdaptiveBrightnessHandler : ActionHandler {
    private fun isAdaptiveBrightnessEnabled(context: Context): Boolean {

        // If the setting is absent, the default passed here is AUTOMATIC, so a missing value reads
        // as enabled.
        val settingValue = Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        )

        RoutineLog.debug(TAG, "isAdaptiveBrightnessEnabled - settingValue:$settingValue")
        // Any stored value other than AUTOMATIC, including MANUAL, counts as disabled.
        return settingValue == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    }

    private fun setAdaptiveBrightnessEnabled(context: Context, enabled: Boolean) {
        RoutineLog.debug(TAG, "setAdaptiveBrightnessEnabled - $enabled")
        // true writes AUTOMATIC and false writes MANUAL; no other mode value is written by this
        // class.
        Settings.System.putInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            if (enabled) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        )
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<String>) {
        // ToggleParameters copies "toggle_value" with a default of true, so parameters lacking the
        // key are labelled with the On string.
        val stateText = ToggleParameters(parameterValues).getStateText(context)
        callback.onResult(stateText)
    }

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, instanceId: Long): ErrorContents =
        ErrorContents.Builder(context.getString(StringIds.action_invalid_message_general_error)).apply {
            setTitle(context.getString(StringIds.action_invalid_title))
        }.build()

    override fun onRequestTemplateContents(context: Context, tag: String): UiTemplate = ToggleTemplate.Builder().apply {
        setTitle(context.getString(StringIds.brightness_config_automatic_title_text))
        setOnLabel(context.getString(StringIds.on))
        setOffLabel(context.getString(StringIds.off))
        // The template starts switched on, matching the true default that ToggleParameters uses
        // when the key is missing.
        setDefaultValue(true)
    }.build()

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        parameterValuesCallback: ResultCallback<ParameterValues>
    ) {
        // The live mode is wrapped as a fresh ToggleParameters, and the incoming parameterValues
        // are not consulted.
        parameterValuesCallback.onResult(ToggleParameters(isAdaptiveBrightnessEnabled(context)))
    }

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        actionResultCallback: ActionCallback
    ) {
        RoutineLog.debug(TAG, "onPerformAction - ${parameterValues.toJsonString()}")
        // isOn falls back to true, so a parameter set without "toggle_value" enables adaptive
        // brightness. SUCCESS is reported once putInt has been called.
        setAdaptiveBrightnessEnabled(context, ToggleParameters(parameterValues).isOn)
        actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long) {
        RoutineLog.debug(TAG, "onPerformReverseAction - ${parameterValues.toJsonString()}")
        // Writes whatever state the given parameters hold, exactly as onPerformAction does, but
        // reports nothing back because this override has no callback.
        setAdaptiveBrightnessEnabled(context, ToggleParameters(parameterValues).isOn)
    }

    companion object {
        private const val TAG = "AdaptiveBrightnessHandler"
    }
}
