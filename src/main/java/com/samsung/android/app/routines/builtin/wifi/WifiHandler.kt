/*
 * Switches Wi-Fi on or off as a routine action through the platform WifiManager, using the
 * "toggle_value" boolean as its single parameter. The template offers an on/off toggle that starts
 * on. getCurrentParameterValues reports the radio's current state under the same key. Perform and
 * reverse actions both write the stored value directly. Support and validation answer
 * unconditionally, so every tag is supported and every parameter set is accepted.
 */
package com.samsung.android.app.routines.builtin.wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.ToggleTemplate
import com.samsung.android.sdk.routines.v3.template.UiTemplate
import com.samsung.android.app.routines.resources3.StringIds

class WifiHandler : ActionHandler {
    /**
     * Reported as supported for every tag, with no capability check.
     */
    override fun getSupportStatus(context: Context, tag: String): SupportStatus = SupportStatus.SUPPORTED

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, instanceId: Long): ErrorContents =
        ErrorContents.Builder(context.getString(StringIds.action_invalid_message_general_error)).apply {
            setTitle(context.getString(StringIds.action_invalid_title))
        }.build()

    override fun onRequestTemplateContents(context: Context, tag: String): UiTemplate = ToggleTemplate.Builder().apply {
        setTitle(context.getString(StringIds.wifi_action_label))
        setDescription(context.getString(StringIds.setting_guide_text_action_wifi))
        setOnLabel(context.getString(StringIds.on))
        setOffLabel(context.getString(StringIds.off))
        // The template defaults to on, but every read of "toggle_value" in this class falls back
        // to false, so a set lacking the key is treated as off.
        setDefaultValue(true)
    }.build()

    override fun onPerformAction(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, actionResultCallback: ActionCallback) {
        val wifiManager = context.getSystemService(WifiManager::class.java)

        // Assigns the requested state through the WifiManager property setter, then reports
        // SUCCESS right after the assignment.
        wifiManager.isWifiEnabled = parameterValues.getBoolean("toggle_value", false)
        actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
    }

    override fun getCurrentParameterValues(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<ParameterValues>) {
        val wifiManager = context.getSystemService(WifiManager::class.java)
        // A fresh ParameterValues shadows the incoming parameter, so nothing from the caller's
        // values is carried into the result.
        val parameterValues = ParameterValues.newInstance()

        parameterValues.putBoolean("toggle_value", wifiManager.isWifiEnabled)
        callback.onResult(parameterValues)
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<String>) {
        // A missing key reads as false here, unlike ToggleParameters, which defaults to true, so
        // such sets are labelled Off.
        val isOn = parameterValues.getBoolean("toggle_value", false)
        callback.onResult(
            if (isOn) {
                context.getString(StringIds.on)
            } else {
                context.getString(StringIds.off)
            }
        )
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long) {
        val wifiManager = context.getSystemService(WifiManager::class.java)

        // Performs the same write as onPerformAction, with no callback to report the outcome.
        wifiManager.isWifiEnabled = parameterValues.getBoolean("toggle_value", false)
    }

    override fun validateParameters(context: Context, tag: String, parameterValues: ParameterValues, instanceId: Long, callback: ResultCallback<ValidationResult>) {
        // Every parameter set is reported VALID without being inspected.
        callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }
}
