/*
 * Runs a routine action that sets the camera torch on or off from the boolean parameter
 * "toggle_value". The toggle UI defaults to on. getCurrentParameterValues fills that parameter
 * from a live torch query. The query registers a CameraManager.TorchCallback on its own
 * HandlerThread and answers asynchronously, and it unregisters and stops the thread on the first
 * report for the flash camera. Turning on is refused when the battery level is at or below
 * LOW_BATTERY_LEVEL. That failure carries ERROR_BATTERY_LEVEL_TOO_LOW, and
 * onRequestErrorDialogContents maps that code back to the low-power message. Support, and so every
 * perform call, depends on the helper's hasFlash answer.
 */
package com.samsung.android.app.routines.flashlight

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Handler
import android.os.HandlerThread
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.CameraFlashHelper
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.ToggleTemplate
import com.samsung.android.sdk.routines.v3.template.UiTemplate

class FlashlightToggleAction : ActionHandler {
    /**
     * The getter builds a new CameraFlashHelper each time it is read, so hasFlash and
     * findFlashCameraId calls use separate instances.
     */
    private val flashAvailability: CameraFlashHelper
        get() = CameraFlashHelper()

    override fun onPerformAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        version: Long,
        actionResultCallback: ActionCallback
    ) {
        RoutineLog.d(LOG_TAG, "onPerformAction:")
        // This check comes before the torch is touched, so a device without flash gets
        // FAIL_NOT_SUPPORTED and no camera calls are made.
        if (getSupportStatus(context, tag) != SupportStatus.SUPPORTED) {
            actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_NOT_SUPPORTED))
            return
        }
        // If the key is missing it reads as false, so an empty parameter set turns the torch off.
        val isShouldTurnOn = parameterValues.getBoolean("toggle_value", false)
        RoutineLog.d(LOG_TAG, "onPerformAction: $isShouldTurnOn")
        if (isShouldTurnOn) {
            // Only turning on checks the battery; turning off always goes ahead.
            if (isBatteryLow(context)) {
                // This code is matched again in onRequestErrorDialogContents, which picks the low-power message for it.
                actionResultCallback.onActionResult(ActionResult.Error(ERROR_BATTERY_LEVEL_TOO_LOW))
            } else {
                // setTorchState only logs its failures, so SUCCESS is reported even when the torch
                // could not be switched.
                setTorchState(context, true)
                actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS))
            }
        } else {
            setTorchState(context, false)
            actionResultCallback.onActionResult(ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS))
        }
    }

    override fun onPerformReverseAction(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        version: Long
    ) {
        RoutineLog.d(LOG_TAG, "on - reverse action " + parameterValues.getBoolean("toggle_value", false))
        // The reverse applies the toggle_value it is given as it stands, not its inverse, and it
        // skips the support and battery checks. A missing key turns the torch off.
        val isShouldTurnOn = parameterValues.getBoolean("toggle_value", false)
        setTorchState(context, isShouldTurnOn)
    }

    override fun onRequestTemplateContents(context: Context, tag: String): UiTemplate {
        val toggleTemplateBuilder = ToggleTemplate.Builder()
        toggleTemplateBuilder.setTitle(context.getString(StringIds.flashlight_action_label))
        toggleTemplateBuilder.setOnLabel(context.getString(StringIds.routine_item_content_turn_on))
        toggleTemplateBuilder.setOffLabel(context.getString(StringIds.routine_item_content_turn_off))
        // A new toggle starts in the on position.
        toggleTemplateBuilder.setDefaultValue(true)
        return toggleTemplateBuilder.build()
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        return if (flashAvailability.hasFlash(context)) {
            SupportStatus.SUPPORTED
        } else {
            SupportStatus.NOT_SUPPORTED
        }
    }

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, status: Long): ErrorContents {
        // Only code 1001 gets text and a title. Any other code gets a builder with an empty
        // message and no title.
        return if (errorCode == ERROR_BATTERY_LEVEL_TOO_LOW) {
            val builder = ErrorContents.Builder(context.getString(StringIds.action_invalid_message_by_low_power))
            builder.setTitle(context.getString(StringIds.action_invalid_title))

            builder.build()
        } else {
            ErrorContents.Builder("").build()
        }
    }

    override fun getCurrentParameterValues(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        version: Long,
        callback: ResultCallback<ParameterValues>
    ) {
        // The result arrives later through the lambda, usually on the query's handler thread, or
        // at once on the caller's thread when the lookup or registration fails.
        queryTorchState(context) { isTorchOn: Boolean ->
            val initialParameters = ParameterValues.newInstance()
            initialParameters.putBoolean("toggle_value", isTorchOn)
            callback.onResult(initialParameters)
        }
    }

    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        version: Long,
        callback: ResultCallback<String>
    ) {
        // It shows the device-control on/off strings and reads a missing value as off.
        val isOn = parameterValues.getBoolean("toggle_value", false)
        callback.onResult(if (isOn)
            context.getString(StringIds.smartthings_device_control_on)
        else
            context.getString(StringIds.smartthings_device_control_off))
    }

    private fun setTorchState(context: Context, isShouldTurnOn: Boolean) {
        RoutineLog.i(LOG_TAG, "changeState - isShouldTurnOn($isShouldTurnOn)")
        val cameraId = flashAvailability.findFlashCameraId(context)
        // With a null or empty id, nothing is sent to the camera; the call is logged and ignored.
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

    // The torch callback reports the current torch state after registration;
    // the first report for the flash camera is delivered, then the callback is removed.
    private fun queryTorchState(context: Context, onResult: (Boolean) -> Unit) {
        val cameraId = flashAvailability.findFlashCameraId(context)
        // Without a flash camera, the answer is off straight away and no thread is started.
        if (cameraId.isNullOrEmpty()) {
            RoutineLog.e(LOG_TAG, "getTorchState - can`t get FlashAvailableCameraId")
            onResult(false)
            return
        }

        // A dedicated looper thread receives the torch callbacks, so the caller does not need a
        // looper of its own. The thread is quit in the callback or on the exception path.
        val handlerThread = HandlerThread("torchCallbackHandlerThread")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        val callback = object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, enabled: Boolean) {
                RoutineLog.i(LOG_TAG, "onTorchModeChanged: $enabled")
                // Reports for other cameras are ignored, and the callback stays registered until
                // the flash camera reports.
                if (cameraId != id) {
                    return
                }

                // The answer is delivered before cleanup. Later calls do nothing because
                // unregistering and quitting the looper stop further deliveries.
                onResult(enabled)
                val cameraManager = context.getSystemService(CameraManager::class.java)
                cameraManager?.unregisterTorchCallback(this)
                handlerThread.quit()
            }

            // An unavailable flash camera answers off, through the same path.
            override fun onTorchModeUnavailable(id: String) {
                RoutineLog.i(LOG_TAG, "onTorchModeUnavailable")
                onTorchModeChanged(id, false)
            }
        }

        try {
            val cameraManager = context.getSystemService(CameraManager::class.java)
            if (cameraManager != null) {
                cameraManager.registerTorchCallback(callback, handler)
            } else {
                RoutineLog.e(LOG_TAG, "getTorchState - Can not get CameraManager")
            }
        } catch (e: CameraAccessException) {
            // A registration failure stops the thread and answers off, so the caller still gets
            // exactly one result.
            RoutineLog.e(LOG_TAG, "getTorchState - Can not access to camera")
            handlerThread.quit()
            onResult(false)
        }
    }

    private fun isBatteryLow(context: Context): Boolean {
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Same test as the constant-free version. Level 5 counts as low and 6 does not; a missing
        // extra (-1) counts as low and a null intent as not low.
        return batteryIntent != null && batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) <= LOW_BATTERY_LEVEL
    }
}

/**
 * Shared by onPerformAction and onRequestErrorDialogContents to link the low-battery failure to its message.
 */
private const val ERROR_BATTERY_LEVEL_TOO_LOW = 1001
private const val LOG_TAG = "FlashlightActionHandler"
/**
 * This is an inclusive upper bound on the raw EXTRA_LEVEL value, compared with <=.
 */
private const val LOW_BATTERY_LEVEL = 5
