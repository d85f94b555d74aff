package com.samsung.android.app.routines.preload.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager;

public class BluetoothAction extends AbstractAction {
    private boolean hasConnectedDevice(Context context) {
        // Returns true at the first bonded device reported connected. Unbonded devices are never
        // checked.
        for (BluetoothDevice bluetoothDevice : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (BluetoothManager.isConnected(context, bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turning off through this path never drops a live connection; it only logs when one exists.
     */
    private void turnOffBluetoothIfNoConnected(Context context) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (hasConnectedDevice(context)) {
            RoutineLog.i("SepPreloadBlueToothAction", "turnOffBluetoothIfNoConnected: connection exist");
        } else {
            defaultAdapter.disable();
        }
    }

    @Override
    public String getCurrentParam(Context context, String str) {
        int state = BluetoothAdapter.getDefaultAdapter().getState();
        // 12 and 11 are the adapter's on and turning-on states. 2 matches the platform's connected
        // constant, so those also report "1".
        return (state == 12 || state == 11 || state == 2) ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String str, String str2, boolean z) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // The "1" with negative path disables unconditionally. Only the non-"1", not-negative path
        // checks for connected devices first.
        if ("1".equals(str2)) {
            if (z) {
                defaultAdapter.disable();
            } else {
                defaultAdapter.enable();
            }
        } else if (z) {
            defaultAdapter.enable();
        } else {
            turnOffBluetoothIfNoConnected(context);
        }
        // Always reports 1, even when the adapter call does nothing.
        return 1;
    }
}
