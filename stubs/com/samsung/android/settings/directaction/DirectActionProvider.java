// Stand-in for the phone maker's settings app, which is not on this device: its direct-action
// provider (authority com.samsung.android.settings.directaction), through which other apps ask it
// to connect or disconnect a paired Bluetooth device. Not declared in the app's manifest; the
// tests register it in the host.
package com.samsung.android.settings.directaction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * call("try_to_connect" | "try_to_disconnect", "bluetooth", {value: address}): connects or
 * disconnects the paired device with that address while Bluetooth is on, and answers "result"
 * (false for another setting, Bluetooth off or a device that is not paired). The connections are
 * its own data; isConnected reads them.
 */
public class DirectActionProvider extends ContentProvider {
    private final Set<String> connected = new HashSet<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle answer = new Bundle();
        String address = extras != null ? extras.getString("value") : null;
        boolean connect = "try_to_connect".equals(method);
        boolean done = false;
        if ("bluetooth".equals(arg) && (connect || "try_to_disconnect".equals(method)) && isPaired(address)) {
            synchronized (connected) {
                if (connect) {
                    connected.add(address);
                } else {
                    connected.remove(address);
                }
            }
            done = true;
        }
        answer.putBoolean("result", done);
        return answer;
    }

    private static boolean isPaired(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null || !adapter.isEnabled() || adapter.getBondedDevices() == null) {
            return false;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the device with this address was connected here and not disconnected since. */
    public boolean isConnected(String address) {
        synchronized (connected) {
            return connected.contains(address);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
