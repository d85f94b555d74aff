/*
 * Stand-in for the phone firmware's com.samsung.android.bluetooth.SemBluetoothCastAdapter, the
 * firmware's sharing of one Bluetooth audio stream with several devices. Plain Android's Bluetooth
 * stack has no such cast: it is not supported.
 */
package com.samsung.android.bluetooth;

public class SemBluetoothCastAdapter {

    public static boolean isBluetoothCastSupported() {
        return false;
    }
}
