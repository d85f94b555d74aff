package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * The phone's Bluetooth stack reports whether a device is connected over an encrypted link;
 * Robolectric's BluetoothDevice has no stack behind those calls, so the tests say which devices are.
 */
@Implements(BluetoothDevice.class)
public class PhoneBluetoothDevice extends ShadowBluetoothDevice {
    static final Set<String> CONNECTED = new HashSet<>();

    @RealObject
    private BluetoothDevice device;

    @Implementation
    protected boolean isConnected() {
        return CONNECTED.contains(device.getAddress());
    }

    @Implementation
    protected boolean isEncrypted() {
        return CONNECTED.contains(device.getAddress());
    }
}
