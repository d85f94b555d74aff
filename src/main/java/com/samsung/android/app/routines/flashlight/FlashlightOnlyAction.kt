package com.samsung.android.app.routines.flashlight

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import c.e.a.f.e.a.b.f_2
import c.e.a.f.e.a.b.g_2
import c.e.a.f.e.a.b.i
import c.e.a.f.e.a.c.c_2
import c.e.a.f.e.a.c.d_2
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.platform.CameraFlashHelper
import com.samsung.android.app.routines.resources3.StringIds

class FlashlightOnlyAction : d_2 {
    val flashAvailability: CameraFlashHelper
        get() = CameraFlashHelper()

    /**
     * This action has no parameters, so the initial set is empty.
     */
    override fun f(context: Context, tag: String, parameterValues: g_2, version: Long, callback: c_2<g_2>) {
        callback.a(g_2.h())
    }

    override fun e(context: Context, tag: String, parameterValues: g_2, version: Long, callback: c_2<c.e.a.f.e.a.b.c_2>) {
        callback.a(c.e.a.f.e.a.b.c_2.b_2(c.e.a.f.e.a.b.c_2.c_3.VALID))
    }

    override fun a(context: Context, tag: String, parameterValues: g_2, version: Long, callback: c_2<String>) {
        callback.a("")
    }

    override fun g(context: Context, tag: String, parameterValues: g_2, version: Long, actionResultCallback: c.e.a.f.e.a.c.a) {
        // Low battery reports FAIL_NOT_AVAILABLE with no custom code, so c shows the general error
        // message.
        if (isBatteryLow(context)) {
            actionResultCallback.a(c.e.a.f.e.a.b.b_2.b_3(c.e.a.f.e.a.b.b_2.d_2.FAIL_NOT_AVAILABLE, null))
        } else {
            setTorchState(context, true)
            actionResultCallback.a(c.e.a.f.e.a.b.b_2.b_3(c.e.a.f.e.a.b.b_2.d_2.SUCCESS, null))
        }
    }

    override fun h(context: Context, tag: String, parameterValues: g_2, version: Long) {
        // Reverse always turns the torch off, whatever the parameters, with no battery check.
        setTorchState(context, false)
    }

    /**
     * This always reports supported, even without a flash; setTorchState then logs and returns
     * when no flash camera id is found.
     */
    override fun b(context: Context, tag: String): i {
        return i.SUPPORTED
    }

    override fun c(context: Context, tag: String, errorCode: Int, status: Long): f_2 {
        val builder = f_2.b_2(context.getString(StringIds.action_invalid_message_general_error))
        builder.b(context.getString(StringIds.action_invalid_title))
        return builder.a()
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

    private fun isBatteryLow(context: Context): Boolean {
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Same rule as the toggle action: level 5 or below, or a missing level extra (-1), counts
        // as low.
        return batteryIntent != null && batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) <= 5
    }
}

private const val LOG_TAG = "FlashLightActionHandler"
