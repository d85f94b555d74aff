/*
 * Reads and toggles Bluetooth through the default BluetoothAdapter as a routine action.
 * getCurrentParam reports "1" for the on, turning-on and connected states. onAct enables or
 * disables the adapter, with isExit inverting the requested value. A requested turn-off on entry
 * is skipped when any bonded device reports a live connection, which is checked through a
 * reflective call on each device.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.reflect.Method;

public class SepPreloadBlueToothAction extends SepPreloadAction {
    private static final String TAG = SepPreloadBlueToothAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String actionId) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        int btState = bluetoothAdapter.getState();
        // Any other state, including turning off, reports "0".
        if (btState == BluetoothAdapter.STATE_ON || btState == BluetoothAdapter.STATE_TURNING_ON
                || btState == BluetoothAdapter.STATE_CONNECTED)
            return "1";
        else
            return "0";
    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If true, set BluetoothAdapter On.
        if ("1".equals(value)) {
            // On exit the request is reversed, so value "1" disables the adapter when the routine
            // ends.
            if (isExit) {
                bluetoothAdapter.disable();
            } else {
                bluetoothAdapter.enable();
            }
        }
        // Otherwise, set BluetoothAdapter Off.
        else {
            // Re-enabling on exit is unconditional, while turning off on entry goes through the
            // connection check below.
            if (isExit) {
                bluetoothAdapter.enable();
            } else {
                turnOffBluetoothIfNoConnected(context);
            }
        }
        return 1;
    }

    /**
     * Leaves the adapter on and only logs when any bonded device is connected.
     */
    private void turnOffBluetoothIfNoConnected(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (isConnectedBtExist(context)) {
            RoutineLog.d(TAG, "turnOffBluetoothIfNoConnected: connection exist");
        } else {
            bluetoothAdapter.disable();
        }

    }

    private boolean isConnectedBtExist(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Only bonded devices are checked, so an empty bonded set returns false and lets the
        // adapter be disabled.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            if (isConnected(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks the device up by address and calls its isConnected method. Any exception, such as a
     * missing method or a failed invoke, is logged and counts as not connected.
     */
    private boolean isConnected(String bluetoothAddress) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(bluetoothAddress);
        try {
            // BluetoothDevice.isConnected() is hidden, so it is called by reflection.
            Method method = device.getClass().getMethod("isConnected");
            return (boolean) method.invoke(device);
        } catch (Exception e) {
            RoutineLog.e(TAG, e.getMessage());
        }
        return false;
    }
}
