/*
 * Implements a routine action that connects to or disconnects from a paired Bluetooth device named
 * by the "device_id" parameter, with "is_connection_request" choosing the direction. The label and
 * validation steps look the device up among the bonded devices from BluetoothManager. Performing
 * the action goes through connectOrDisconnect, which checks the id and the adapter state and then
 * asks a settings content provider to do the work by method name. The reverse action runs the same
 * path with the direction flipped.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.samsung.android.sdk.routines.v3.data.ActionResult
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.data.ValidationResult
import com.samsung.android.sdk.routines.v3.interfaces.ActionCallback
import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager.BluetoothDeviceInfo
import com.samsung.android.app.routines.resources3.StringIds

class BluetoothActionHandler : ActionHandler {
    companion object {
        private const val TAG = "BluetoothActionHandler"
        private const val AUTHORITY_SETTINGS = "content://com.samsung.android.settings.directaction"
        private const val METHOD_CONNECT = "try_to_connect"
        private const val METHOD_DISCONNECT = "try_to_disconnect"
        private const val KEY_BLUETOOTH = "bluetooth"

        private val URI_SETTINGS = Uri.parse(AUTHORITY_SETTINGS)
    }

    /**
     * An empty id is rejected before the adapter is checked, so an empty id with Bluetooth off
     * still reports FAIL_INVALID_PARAMETER rather than FAIL_NOT_AVAILABLE. SUCCESS is returned
     * whenever the provider call returns without throwing, and the Bundle it returns is not read.
     */
    private fun connectOrDisconnect(context: Context, isConnect: Boolean, deviceId: String): ActionResult {
        RoutineLog.debug(TAG, "doActToConnect , isConnect : $isConnect")

        val bundle = Bundle().apply {
            putString("value", deviceId)
        }

        // For example, isConnect = false selects "try_to_disconnect".
        val method = if (isConnect) METHOD_CONNECT else METHOD_DISCONNECT

        if (deviceId.isEmpty()) {
            RoutineLog.error(TAG, "doActToConnect, device id is null")
            return ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_INVALID_PARAMETER, null)
        }

        if (!isBluetoothAvailable()) {
            RoutineLog.debug(TAG, "bluetooth settings is off")
            return ActionResult.ActionResultVariant(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE, null)
        }

        // The device id travels in the bundle under "value", and KEY_BLUETOOTH is passed as the
        // call's string argument.
        context.contentResolver.call(URI_SETTINGS, method, KEY_BLUETOOTH, bundle)

        return ActionResult.ActionResultVariant(ActionResult.ActionResultCode.SUCCESS, null)
    }

    /**
     * Matches by address against the current bonded list. If several entries share the address,
     * the last one wins, and no match gives null.
     */
    private fun findDevice(context: Context, deviceId: String): BluetoothDeviceInfo? {
        val bluetoothManager = BluetoothManager.getInstance(context)
        return bluetoothManager.bondedDevices.findLast { it.address == deviceId }
    }

    /**
     * TURNING_ON counts as available, so an action can be sent while the adapter is still
     * starting.
     */
    private fun isBluetoothAvailable(): Boolean {
        val defBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val state = defBluetoothAdapter.state

        return (state == BluetoothAdapter.STATE_ON) ||
            (state == BluetoothAdapter.STATE_TURNING_ON) ||
            (state == BluetoothAdapter.STATE_CONNECTED)
    }

    private fun isDeviceAvailable(context: Context, deviceId: String): Boolean {
        return findDevice(context, deviceId) != null
    }

    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, time: Long, callback: ResultCallback<String>) {
        val deviceId = parameterValues.getString("device_id", "")
        val device = findDevice(context, deviceId)

        // A missing device and a device with an empty name both fall back to the not_assigned
        // string.
        var result = device?.name.orEmpty()
        if (result.isEmpty()) {
            result = context.getString(StringIds.not_assigned)
        }

        callback.onResult(result)
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        // Support depends only on the DeviceUtils version check, not on whether a Bluetooth
        // adapter is present.
        val supported = DeviceUtils.isOneUi12_5OrLater()
        return if (supported) SupportStatus.SUPPORTED else SupportStatus.NOT_SUPPORTED
    }

    /**
     * Every error code and tag gets the same general error message and title.
     */
    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, time: Long): ErrorContents {
        val builder = ErrorContents.Builder(
            context.getString(StringIds.action_invalid_message_general_error)
        )
        builder.setTitle(
            context.getString(StringIds.action_invalid_title))
        return builder.build()
    }

    override fun validateParameters(context: Context, tag: String, parameterValues: ParameterValues, time: Long, callback: ResultCallback<ValidationResult>) {
        val deviceId = parameterValues.getString("device_id", "")
        // Valid only while the device is still bonded, so a device unpaired after the routine was
        // set up reports NOT_AVAILABLE.
        val valid = isDeviceAvailable(context, deviceId)

        if (valid) {
            callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID))
        } else {
            callback.onResult(ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.NOT_AVAILABLE))
        }
    }

    override fun getCurrentParameterValues(context: Context, tag: String, parameterValues: ParameterValues, time: Long, callback: ResultCallback<ParameterValues>) {
        // Echoes the stored values unchanged, and no live connection state is read back.
        callback.onResult(parameterValues)
    }

    override fun onPerformAction(context: Context, tag: String, parameterValues: ParameterValues, time: Long, callback: ActionCallback) {
        val deviceId = parameterValues.getString("device_id", "")
        // A missing flag defaults to false, which means disconnect.
        val connect = parameterValues.getBoolean("is_connection_request", false)
        callback.onActionResult(connectOrDisconnect(context, connect, deviceId))
    }

    override fun onPerformReverseAction(context: Context, tag: String, parameterValues: ParameterValues, time: Long) {
        val deviceId = parameterValues.getString("device_id", "")
        val connect = parameterValues.getBoolean("is_connection_request", false)
        // Runs the opposite direction to onPerformAction. The ActionResult is dropped because this
        // method has no callback to report it to.
        connectOrDisconnect(context, !connect, deviceId)
    }
}
