/*
 * Switches the Bluetooth adapter for a routine and reports whether it is on, always through the
 * default adapter. Turning on, and both negative cases, call enable or disable directly. A plain
 * turn-off goes through turnOffBluetoothIfNoConnected, which leaves the adapter on while any
 * bonded device is still connected.
 */
package com.samsung.android.app.routines.preload.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager;

public class BluetoothAction extends AbstractAction {
    /**
     * Walks the bonded devices and asks BluetoothManager about each address, stopping at the first
     * connected one. An empty bonded set gives false.
     */
    private boolean hasConnectedDevice(Context context) {
        for (BluetoothDevice bluetoothDevice : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (BluetoothManager.isConnected(context, bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    private void turnOffBluetoothIfNoConnected(Context context) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (hasConnectedDevice(context)) {
            RoutineLog.i("SepPreloadBlueToothAction", "turnOffBluetoothIfNoConnected: connection exist");
        } else {
            defaultAdapter.disable();
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // STATE_TURNING_ON already counts as on, so an adapter that was just enabled reads back
        // "1".
        int state = BluetoothAdapter.getDefaultAdapter().getState();
        // STATE_CONNECTED is a connection state, not an adapter state; it also reports "1".
        return (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON || state == BluetoothAdapter.STATE_CONNECTED) ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Param "1" enables unless negative, in which case it disables. With any other param,
        // negative enables, and non-negative disables only when no bonded device is connected.
        // Returns 1 even when that turn-off is skipped.
        if ("1".equals(param)) {
            if (isNegative) {
                defaultAdapter.disable();
            } else {
                defaultAdapter.enable();
            }
        } else if (isNegative) {
            defaultAdapter.enable();
        } else {
            turnOffBluetoothIfNoConnected(context);
        }
        return 1;
    }
}
