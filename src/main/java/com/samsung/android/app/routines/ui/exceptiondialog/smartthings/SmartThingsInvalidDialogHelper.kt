/*
 * Builds the dialog that explains which SmartThings devices targeted by an action cannot be
 * controlled. createDialogObservable parses the action params into a map from device id to device
 * name. It then queries those ids on the io scheduler and builds the AlertDialog on the main
 * thread from the result. buildDialog compares the requested ids with the connected ones and picks
 * one of three contents: a generic SmartThings message, a single-device message, or a custom view
 * listing several devices. An error from the query or the build is turned into a failed result, so
 * the Single emits the generic dialog instead of an error.
 */
package com.samsung.android.app.routines.ui.exceptiondialog.smartthings

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.smartthings.SmartThingsUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SmartThingsInvalidDialogHelper {

    /**
     * Each check sets the message or view and leaves apply early, so exactly one content is
     * chosen. The OK button only dismisses the dialog.
     */
    private fun buildDialog(
        context: Context,
        result: DeviceQuery.Result,
        requestedDevices: Map<String, String>
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(StringResourceIds.action_invalid_title)
            .setPositiveButton(StringResourceIds.ok) { dialog, _ -> dialog.dismiss() }.apply {
                if (!result.isSuccessful) {
                    RoutineLog.i(TAG, "createDialog - result is failed")
                    setMessage(SmartThingsUtils.getSmartThingsTitle(context))
                    return@apply
                }
                // Example: requested {a: Lamp, b: Fan}, with a reported as connected and b
                // disconnected or missing, gives unhandled {b: Fan}. That produces the
                // single-device message naming Fan.
                val connectedDevices = result.devices.filter { it.isConnected }.map { it.id }
                // Requested devices that are not reported as connected
                val unhandledDevices = requestedDevices.filterKeys { it !in connectedDevices }
                // Empty means every requested id is connected, which is also the case when nothing
                // was requested.
                if (unhandledDevices.isEmpty()) {
                    RoutineLog.i(TAG, "createDialog - disconnected devices empty")
                    setMessage(SmartThingsUtils.getSmartThingsTitle(context))
                    return@apply
                }
                if (unhandledDevices.size == 1) {
                    setMessage(getSingleDeviceMessage(context, unhandledDevices.values.toList()[0]))
                    return@apply
                }
                // Two or more names get a custom layout with a fixed description and a bulleted
                // list of names.
                setView(
                    LayoutInflater.from(context).inflate(
                        LayoutResources.alert_dialog_smartthings_device_control_invalid,
                        null
                    ).apply {
                        findViewById<TextView>(ViewIds.description)
                            .setText(context.getString(StringResourceIds.device_control_dialog_invalid_multi_devices))
                        findViewById<TextView>(ViewIds.devices)
                            .setText(joinDeviceNames(unhandledDevices.values.toList()))
                    })
            }.create()
    }

    /**
     * Example: [Lamp, Fan] gives "• Lamp", a newline, then "• Fan". No newline follows the last
     * entry, and an empty list gives an empty string.
     */
    private fun joinDeviceNames(devices: List<String>): String {
        val result = StringBuilder()
        devices.forEachIndexed { index, name ->
            result.append("\u2022 ").append(name)
            if (index != devices.lastIndex) {
                result.append("\n")
            }
        }
        return result.toString()
    }

    private fun getSingleDeviceMessage(context: Context, deviceName: String): String {
        return context.getString(StringResourceIds.device_control_dialog_invalid_device, deviceName)
    }

    /**
     * The params are parsed as soon as this is called, but the query runs only when the returned
     * Single is subscribed. A null instance or param leaves the map empty, so an empty id list is
     * queried.
     */
    fun createDialogObservable(context: Context, action: RoutineAction): Single<AlertDialog> {
        // Device id mapped to device name, parsed from "id&name;id&name" style params
        val requestedDevices = LinkedHashMap<String, String>()
        // Entries that do not split into exactly PARAM_LENGTH parts are dropped without notice.
        // pair[STATUS_CODE_ON] becomes the key and pair[STATUS_CODE_NONE] the value. The LinkedHashMap keeps
        // param order for the listed names, and a repeated id keeps its first position but its
        // last name.
        action.instance?.param?.split(";")?.forEach { set ->
            val pair = set.split("&")
            if (pair.size == SmartThingsUtils.PARAM_LENGTH) {
                requestedDevices[pair[SmartThingsUtils.STATUS_CODE_ON]] = pair[SmartThingsUtils.STATUS_CODE_NONE]
            }
        }
        // Only the ids are queried. The names stay in the local map and are used to build the
        // message.
        return SmartThingsUtils.getDeviceQuery(context, requestedDevices.keys.toList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(Function<DeviceQuery.Result, SingleSource<out AlertDialog>> { result ->
                Single.just(buildDialog(context, result, requestedDevices))
            })
            .onErrorResumeNext(Function<Throwable, SingleSource<out AlertDialog>> { error ->
                RoutineLog.i(TAG, error.message.toString())
                // A fresh Result with isSuccessful set to false sends buildDialog down its
                // generic-message branch.
                Single.just(buildDialog(context, DeviceQuery.Result().apply {
                    this.isSuccessful = false
                }, requestedDevices))
            })
    }

    companion object {
        private const val TAG = "SmartThingsInvalidDialogHelper"
    }
}
