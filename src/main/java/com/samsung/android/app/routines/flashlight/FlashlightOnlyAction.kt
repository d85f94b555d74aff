/*
 * Runs a routine action that can only switch the camera torch on, and its reverse switches it off.
 * It takes no parameters, treats every parameter set as valid and gives an empty label. Before
 * switching on, onPerformAction reads the battery level from the sticky battery broadcast. At
 * level 5 or lower it reports FAIL_NOT_AVAILABLE, and onRequestErrorDialogContents then answers
 * with the general error text. Torch changes go through setTorchState, which looks up the flash
 * camera id and asks CameraManager to change the torch mode.
 */
package com.samsung.android.app.routines.flashlight

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.CameraFlashHelper
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback

class FlashlightOnlyAction : ActionHandler {
    /**
     * The custom getter builds a new CameraFlashHelper on every access; no instance is kept
     * between calls.
     */
    val flashAvailability: CameraFlashHelper
        get() = CameraFlashHelper()

    override fun getCurrentParameterValues(context: Context, tag: String, parameterValues: ParameterValues, version: Long, callback: ResultCallback<ParameterValues>) {
        // The action has no parameters, so an empty ParameterValues is returned whatever was
        // passed in.
        callback.onResult(ParameterValues.newInstance())
    }

    override fun validateParameters(context: Context, tag: String, parameterValues: ParameterValues, version: Long, callback: ResultCallback<ValidationResult>) {
        // Nothing is checked; every input is answered VALID.
        callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, version: Long, callback: ResultCallback<String>) {
        callback.onResult("")
    }

    override fun onPerformAction(context: Context, tag: String, parameterValues: ParameterValues, version: Long, actionResultCallback: ActionCallback) {
        // Low battery reports FAIL_NOT_AVAILABLE with no custom code, so onRequestErrorDialogContents shows the general error
        // message.
        if (isBatteryLow(context)) {
            actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE, null))
        } else {
            // setTorchState returns nothing and only logs its failures, so SUCCESS follows whether
            // or not the torch actually changed.
            setTorchState(context, true)
            actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null))
        }
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, version: Long) {
        // The reverse switches the torch off without checking the battery or the torch's previous
        // state.
        setTorchState(context, false)
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        // No flash check is made here, so the action is offered on every device.
        return SupportStatus.SUPPORTED
    }

    /**
     * errorCode and status are not read, so every failure gets the same general message under the
     * invalid-action title.
     */
    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, status: Long): ErrorContents {
        val builder = ErrorContents.Builder(context.getString(StringIds.action_invalid_message_general_error))
        builder.setTitle(context.getString(StringIds.action_invalid_title))
        return builder.build()
    }

    private fun setTorchState(context: Context, isShouldTurnOn: Boolean) {
        RoutineLog.i(LOG_TAG, "changeState - isShouldTurnOn($isShouldTurnOn)")
        val cameraId = flashAvailability.findFlashCameraId(context)
        // A null or empty id ends the call after logging, without asking for CameraManager.
        if (cameraId.isNullOrEmpty()) {
            RoutineLog.e(LOG_TAG, "changeState - can`t get FlashAvailableCameraId")
            return
        }

        try {
            val cameraManager = context.getSystemService(CameraManager::class.java)
            if (cameraManager != null) {
                cameraManager.setTorchMode(cameraId, isShouldTurnOn)
            } else {
                RoutineLog.e(LOG_TAG, "changeState - Can not get CameraManager")
            }
        } catch (e: CameraAccessException) {
            RoutineLog.e(LOG_TAG, "changeState - Can not access to camera")
        }
    }

    private fun isBatteryLow(context: Context): Boolean {
        // Passing a null receiver registers nothing and returns the last sticky
        // ACTION_BATTERY_CHANGED intent. Level 5 gives true and 6 gives false. A missing level
        // extra falls back to -1, which also counts as low, while a null intent counts as not low.
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return batteryIntent != null && batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) <= 5
    }
}

/**
 * It is private to this file, so another file's LOG_TAG with the same name does not clash with it.
 */
private const val LOG_TAG = "FlashLightActionHandler"
