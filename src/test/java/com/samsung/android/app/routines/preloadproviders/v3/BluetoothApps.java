package com.samsung.android.app.routines.preloadproviders.v3;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.android.settings.directaction.DirectActionProvider;
import com.samsung.bt.btservice.BtSettingsProvider;

import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/**
 * Puts the Bluetooth service's settings provider and the settings app's direct-action provider
 * (stubs/README.md) in the host under their authorities, with Bluetooth on and no device paired.
 */
public final class BluetoothApps {
    private static final Set<BluetoothDevice> paired = new HashSet<>();
    private static DirectActionProvider settings;

    private BluetoothApps() {
    }

    public static void install(Context context) {
        Robolectric.setupContentProvider(BtSettingsProvider.class, "com.samsung.bt.btservice.btsettingsprovider");
        settings = Robolectric.setupContentProvider(DirectActionProvider.class, "com.samsung.android.settings.directaction");
        paired.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(paired);
    }

    public static BluetoothDevice pair(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        paired.add(device);
        shadowOf(adapter).setBondedDevices(paired);
        return device;
    }

    /** The settings app's direct-action provider, to read which devices it connected. */
    public static DirectActionProvider settings() {
        return settings;
    }
}
