// Stand-in for the phone maker's Bluetooth service app, which is not on this device: its settings
// provider (authority com.samsung.bt.btservice.btsettingsprovider), path "bonddevice", the paired
// devices. Not declared in the app's manifest; the tests register it in the host.
package com.samsung.bt.btservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Answers "bonddevice" from the platform's paired devices: one row each (address, name,
 * bond_state, where 2 is paired), queried with the caller's projection, selection and order.
 */
public class BtSettingsProvider extends ContentProvider {
    /** The app's bond_state code of a paired device. */
    public static final int BOND_STATE_PAIRED = 2;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"bonddevice".equals(uri.getLastPathSegment())) {
            return null;
        }
        SQLiteDatabase table = SQLiteDatabase.create(null);
        table.execSQL("CREATE TABLE bonddevice (_id INTEGER PRIMARY KEY, address TEXT, name TEXT, bond_state INTEGER)");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                ContentValues row = new ContentValues();
                row.put("address", device.getAddress());
                row.put("name", device.getName());
                row.put("bond_state", BOND_STATE_PAIRED);
                table.insert("bonddevice", null, row);
            }
        }
        return table.query("bonddevice", projection, selection, selectionArgs, null, null, sortOrder);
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
