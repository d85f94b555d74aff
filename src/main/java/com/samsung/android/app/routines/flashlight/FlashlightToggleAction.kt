package com.samsung.android.app.routines.flashlight

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Handler
import android.os.HandlerThread
import c.e.a.f.e.a.b.f_2
import c.e.a.f.e.a.b.g_2
import c.e.a.f.e.a.b.i
import c.e.a.f.e.a.c.c_2
import c.e.a.f.e.a.c.d_2
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.CameraFlashHelper
import com.samsung.android.app.routines.resources3.StringIds

class FlashlightToggleAction : d_2 {
    /**
     * The getter builds a new CameraFlashHelper on every access, so each use of flashAvailability
     * gets its own instance.
     */
    private val flashAvailability: CameraFlashHelper
        get() = CameraFlashHelper()

    override fun g(
        context: Context,
        tag: String,
        parameterValues: g_2,
        version: Long,
        actionResultCallback: c.e.a.f.e.a.c.a
    ) {
        RoutineLog.d(LOG_TAG, "onPerformAction:")
        // The support check runs first, so a device without a flash fails before the battery or
        // torch is touched.
        if (b(context, tag) != i.SUPPORTED) {
            actionResultCallback.a(c.e.a.f.e.a.b.b_2.b_3(c.e.a.f.e.a.b.b_2.d_2.FAIL_NOT_SUPPORTED))
            return
        }
        val isShouldTurnOn = parameterValues.b("toggle_value", false)
        RoutineLog.d(LOG_TAG, "onPerformAction: $isShouldTurnOn")
        if (isShouldTurnOn) {
            // Only turning on is gated by the battery level; turning off always goes ahead.
            if (isBatteryLow(context)) {
                // This code is matched again in c, which picks the low-power message for it.
                actionResultCallback.a(c.e.a.f.e.a.b.b_2.c_2(ERROR_BATTERY_LEVEL_TOO_LOW))
            } else {
                setTorchState(context, true)
                // setTorchState returns nothing, so SUCCESS here does not depend on whether the
                // torch mode actually changed.
                actionResultCallback.a(c.e.a.f.e.a.b.b_2.b_3(c.e.a.f.e.a.b.b_2.d_2.SUCCESS))
            }
        } else {
            setTorchState(context, false)
            actionResultCallback.a(c.e.a.f.e.a.b.b_2.b_3(c.e.a.f.e.a.b.b_2.d_2.SUCCESS))
        }
    }

    override fun h(
        context: Context,
        tag: String,
        parameterValues: g_2,
        version: Long
    ) {
        RoutineLog.d(LOG_TAG, "on - reverse action " + parameterValues.b("toggle_value", false))
        // Reverse applies the stored "toggle_value" directly, with no support or battery check; a
        // missing key reads as false and turns the torch off.
        val isShouldTurnOn = parameterValues.b("toggle_value", false)
        setTorchState(context, isShouldTurnOn)
    }

    override fun d(context: Context, tag: String): c.e.a.f.e.a.d.b_2 {
        val toggleTemplateBuilder = c.e.a.f.e.a.d.a.b_2()
        toggleTemplateBuilder.f(context.getString(StringIds.flashlight_action_label))
        toggleTemplateBuilder.e(context.getString(StringIds.routine_item_content_turn_on))
        toggleTemplateBuilder.d(context.getString(StringIds.routine_item_content_turn_off))
        toggleTemplateBuilder.b(true)
        return toggleTemplateBuilder.a()
    }

    override fun b(context: Context, tag: String): i {
        return if (flashAvailability.hasFlash(context)) {
            i.SUPPORTED
        } else {
            i.NOT_SUPPORTED
        }
    }

    /**
     * Any code other than ERROR_BATTERY_LEVEL_TOO_LOW gets a message with empty text.
     */
    override fun c(context: Context, tag: String, errorCode: Int, status: Long): f_2 {
        return if (errorCode == ERROR_BATTERY_LEVEL_TOO_LOW) {
            val builder = f_2.b_2(context.getString(StringIds.action_invalid_message_by_low_power))
            builder.b(context.getString(StringIds.action_invalid_title))

            builder.a()
        } else {
            f_2.b_2("").a()
        }
    }

    override fun f(
        context: Context,
        tag: String,
        parameterValues: g_2,
        version: Long,
        callback: c_2<g_2>
    ) {
        // The callback may run later on the torch handler thread, not on the caller's thread,
        // carrying the current torch state under "toggle_value".
        queryTorchState(context) { isTorchOn: Boolean ->
            val initialParameters = g_2.h()
            initialParameters.i("toggle_value", isTorchOn)
            callback.a(initialParameters)
        }
    }

    override fun a(
        context: Context,
        tag: String,
        parameterValues: g_2,
        version: Long,
        callback: c_2<String>
    ) {
        val isOn = parameterValues.b("toggle_value", false)
        callback.a(if (isOn)
            context.getString(StringIds.smartthings_device_control_on)
        else
            context.getString(StringIds.smartthings_device_control_off))
    }

    private fun setTorchState(context: Context, isShouldTurnOn: Boolean) {
        RoutineLog.i(LOG_TAG, "changeState - isShouldTurnOn($isShouldTurnOn)")
        val cameraId = flashAvailability.findFlashCameraId(context)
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
        if (cameraId.isNullOrEmpty()) {
            RoutineLog.e(LOG_TAG, "getTorchState - can`t get FlashAvailableCameraId")
            onResult(false)
            return
        }

        // A dedicated thread receives the torch reports; it is quit after the first matching
        // report or when registration throws.
        val handlerThread = HandlerThread("torchCallbackHandlerThread")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        val callback = object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, enabled: Boolean) {
                RoutineLog.i(LOG_TAG, "onTorchModeChanged: $enabled")
                // Reports for other camera ids are skipped, and the callback stays registered
                // until the flash camera reports.
                if (cameraId != id) {
                    return
                }

                onResult(enabled)
                val cameraManager = context.getSystemService(CameraManager::class.java)
                cameraManager?.unregisterTorchCallback(this)
                handlerThread.quit()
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
            RoutineLog.e(LOG_TAG, "getTorchState - Can not access to camera")
            handlerThread.quit()
            onResult(false)
        }
    }

    private fun isBatteryLow(context: Context): Boolean {
        // Passing a null receiver only returns the sticky battery intent and registers nothing.
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Level 5 or below counts as low (5 is low, 6 is not), and a missing level extra reads as
        // -1, which also counts as low. A null intent counts as not low. The raw level is compared
        // without scaling.
        return batteryIntent != null && batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) <= LOW_BATTERY_LEVEL
    }
}

/**
 * Shared by g and c to link the low-battery failure to its message.
 */
private const val ERROR_BATTERY_LEVEL_TOO_LOW = 1001
private const val LOG_TAG = "FlashlightActionHandler"
private const val LOW_BATTERY_LEVEL = 5
