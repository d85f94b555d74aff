/*
 * Wraps a bonded device with its selection state and a last-row flag, and fromDevices builds these
 * rows from a device list.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth

import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager.BluetoothDeviceInfo

class PairedBluetoothItem(
    val bluetoothDevice: BluetoothDeviceInfo,
    var checked: Boolean,
    val isLast: Boolean,
) {
    companion object {
        fun fromDevices(list: List<BluetoothDeviceInfo>, deviceId: String): List<PairedBluetoothItem> {
            val result = mutableListOf<PairedBluetoothItem>()
            val size = list.size
            list.forEachIndexed { index, device ->
                result.add(PairedBluetoothItem(device, device.address == deviceId, size - 1 == index))
            }
            return result
        }
    }
}
