/*
 * Static helpers and a process-wide singleton that track Bluetooth devices for routines.
 * Per-device A2DP status and semicolon-joined string lists are kept in preferences through Pref.
 * isConnected combines a reflective BluetoothDevice.isConnected call with that stored A2DP status
 * for audio-sink devices. getBondedDevices reads bonded devices from a settings content provider
 * and tags each one with isConnected. register/unregisterBroadcast build matching PendingIntents
 * and hand them to EventDelegation.
 */
package com.samsung.android.app.routines.domainmodel.support.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.SemBluetoothUuid;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BluetoothManager {

    private static final String LOG_TAG = "BluetoothManager";

    /**
     * The application context set in the constructor, used by getBondedDevices for its content
     * query.
     */
    private Context context = null;


    /**
     * Parcelable snapshot of one device. connected is kept as an int, 1 or 0, so it parcels with
     * writeInt.
     */
    public static class BluetoothDeviceInfo implements Parcelable {
        String address;
        String name;
        int connected = 0;

        /**
         * Must read in the same order that writeToParcel writes: address, name, connected.
         */
        protected BluetoothDeviceInfo(Parcel in) {
            address = in.readString();
            name = in.readString();
            connected = in.readInt();
        }

        public BluetoothDeviceInfo(String address, String name, boolean connected) {
            this.address = address;
            this.name = name;
            this.connected = connected ? 1 : 0;
        }

        public static final Creator<BluetoothDeviceInfo> CREATOR = new Creator<BluetoothDeviceInfo>() {
            @Override
            public BluetoothDeviceInfo createFromParcel(Parcel in) {
                return new BluetoothDeviceInfo(in);
            }

            @Override
            public BluetoothDeviceInfo[] newArray(int size) {
                return new BluetoothDeviceInfo[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public boolean isConnected() {
            return connected != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(name);
            dest.writeInt(connected);
        }
    }

    /**
     * Created on the first getInstance call and then reused, so the context passed on later calls
     * is ignored.
     */
    private static BluetoothManager instance = null;

    private BluetoothManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the preference stored under "A2DP_CONNECTED_STATUS_KEY" plus the address. It returns
     * "Unknown" when the address is empty or nothing non-empty is stored, so the result is never
     * null or empty.
     */
    public static String getA2dpStatus(Context context, String btAddress) {
        String value = "Unknown";
        if (TextUtils.isEmpty(btAddress)) {
            return value;
        }
        value = Pref.getSharedPrefsData(context, "A2DP_CONNECTED_STATUS_KEY" + btAddress);
        if (TextUtils.isEmpty(value)) {
            value = "Unknown";
        }
        return value;
    }

    /**
     * Splits the stored value on ";" and drops empty pieces. For example, "a;;b" gives [a, b], and
     * a null stored value gives an empty list.
     */
    public static ArrayList<String> getStoredList(Context context, String key) {
        String retrievedValue = Pref.getSharedPrefsData(context, key);
        ArrayList<String> storedList = new ArrayList<>();
        if (retrievedValue != null) {
            String[] tempArray = retrievedValue.split(";");
            for (int i = 0; i < tempArray.length; i++) {
                if (TextUtils.isEmpty(tempArray[i])) {
                    continue;
                }
                storedList.add(tempArray[i]);
            }
        }
        return storedList;
    }

    public static BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager(context);
        }
        return instance;
    }

    /**
     * Returns true only when the device's advertised UUIDs include the audio-sink UUID. A null
     * device returns false.
     */
    public static boolean isAudioSink(BluetoothDevice btDevice) {
        if (btDevice == null) {
            RoutineLog.info(LOG_TAG, "btDevice is null. Cannot identify AudioSink.");
            return false;
        } else {
            boolean isAudioSink = SemBluetoothUuid.isUuidPresent(btDevice.getUuids(), SemBluetoothUuid.AUDIO_SINK);

            if (!isAudioSink) {
                RoutineLog.info(LOG_TAG, "btDevice is not AudioSink device");
                return false;
            }
            return true;
        }
    }

    /**
     * Invokes isConnected through reflection. Any exception, such as a missing adapter, a
     * malformed address or a missing method, is logged and treated as not connected.
     */
    private static boolean isDeviceConnected(String address) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            return (boolean) device.getClass().getMethod("isConnected").invoke(device);
        } catch (Exception e) {
            RoutineLog.error(LOG_TAG, e.getMessage());
        }
        return false;

    }

    /**
     * A device that is not connected gives false. A connected non-audio-sink gives true. A
     * connected audio sink gives its stored A2DP status: "false" gives false, "true" gives true,
     * and anything else, including "Unknown", gives true.
     */
    public static boolean isConnected(Context context, String address) {
        boolean isConnected = isDeviceConnected(address);
        if (isConnected) {
            BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);

            if (isAudioSink(btDevice)) {
                // Check A2dp connected or not
                String btA2dpStatus = getA2dpStatus(context, address);
                boolean isA2dpConnected;

                // btA2dpStatus is never null here, because getA2dpStatus replaces empty or missing
                // values with "Unknown".
                switch (btA2dpStatus) {
                    case "true":
                    case "false":
                        isA2dpConnected = Boolean.parseBoolean(btA2dpStatus);
                        RoutineLog.info(LOG_TAG, "isConnectedInternal: A2DP connected status : " + btA2dpStatus);
                        break;
                    default:
                        // Without a stored A2DP status the device counts as connected
                        RoutineLog.error(LOG_TAG, "isConnectedInternal: A2DP connected status Missing");
                        isA2dpConnected = true;
                }

                isConnected = isA2dpConnected;
                return isConnected;
            } else
                return true;
        } else
            return false;
    }

    /**
     * Stores the text "true" or "false", which is exactly what isConnected's switch accepts. An
     * empty address is ignored.
     */
    public static void setA2dpStatus(Context context, String btAddress, Boolean connected) {
        if (TextUtils.isEmpty(btAddress)) {
            return;
        }
        Pref.putSharedPrefsData(context, "A2DP_CONNECTED_STATUS_KEY" + btAddress, Boolean.toString(connected));
    }

    /**
     * Joins the items with ";" and no trailing separator, so [a, b] becomes "a;b" and an empty
     * list becomes "". An item that itself contains ";" comes back from getStoredList as several
     * items.
     */
    public static void saveList(Context context, ArrayList<String> storedList, String key) {
        StringBuffer tempBuffer = new StringBuffer();
        for (int i = 0; i < storedList.size(); i++) {
            if (i != 0) {
                tempBuffer.append(";");
            }
            tempBuffer.append(storedList.get(i));
        }
        Pref.putSharedPrefsData(context, key, tempBuffer.toString());
    }

    /**
     * Queries the provider for rows whose bond_state is 1, 2 or 4, ordered by bond_state
     * descending. Each row costs one isConnected check. On an exception, the devices collected so
     * far are returned.
     */
    public List<BluetoothDeviceInfo> getBondedDevices() {
        List<BluetoothDeviceInfo> devices = new ArrayList<>();
        Uri uri = Uri.parse("content://com.samsung.bt.btservice.btsettingsprovider/bonddevice");

        String[] projection = { "address","name" };
        // try-with-resources closes the cursor even if the loop throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                                                                "bond_state== 1 OR bond_state== 4 OR bond_state== 2",
                                                                null, "bond_state DESC")) {
            if (cursor != null) {
                RoutineLog.info(LOG_TAG, "Query result : " + cursor.getCount());
                try {
                    // On an empty cursor, isAfterLast is immediately true, so the loop body never
                    // runs.
                    cursor.moveToFirst();
                    while (cursor.isAfterLast() == false) {
                        String addr = cursor.getString(cursor.getColumnIndex("address"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));

                        devices.add(new BluetoothDeviceInfo(addr, name, BluetoothManager.isConnected(context, addr)));

                        cursor.moveToNext();
                    }
                } catch (Exception e) {
                    RoutineLog.error(LOG_TAG, "exception : " + e);
                }
            } else {
                RoutineLog.info(LOG_TAG, "no devices");
            }

        } catch (Exception e) {
            RoutineLog.error(LOG_TAG, "Query exception : " + e);
        }
        return devices;
    }


    /**
     * Returns true only for a connection-state intent carrying a device, with state
     * STATE_CONNECTED, whose link reports encrypted. A missing state extra defaults to 0 and
     * yields false.
     */
    public boolean isEncryptedConnectionIntent(Intent intent) {
        BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int btState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);


        if (btDevice == null) {
            RoutineLog.info(LOG_TAG, "btDevice is null. Cannot identify bluetooth connection.");
            return false;
        }
        switch (btState) {
            case BluetoothProfile.STATE_CONNECTED:

                boolean isEncrypted = isEncrypted(btDevice);
                if (isEncrypted) {
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * Calls the isEncrypted method reflectively, and any failure leaves the result false.
     */
    public boolean isEncrypted(BluetoothDevice device) {
        boolean isEncrypted = false;

        try {
            Method m = BluetoothDevice.class.getMethod("isEncrypted", new Class[0]);
            if (m != null) {
                isEncrypted = (boolean) m.invoke(device, new Object[0]);
            }
        } catch (Exception e) {
            RoutineLog.info(LOG_TAG, "Exception : " + e.toString());
        }

        return isEncrypted;
    }
    /**
     * Builds an explicit intent to cls with the action and a "tag" extra, then wraps it in a
     * broadcast PendingIntent with request code 0 for EventDelegation.
     */
    public void registerBroadcast(Context context, String action, IntentFilter intentFilter, Class<?> cls) {
        Intent intent = new Intent(action);
        intent.setClass(context, cls);
        intent.putExtra("tag", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        EventDelegation.addIntentFilterListener(context, intentFilter, pendingIntent);
    }

    /**
     * Must rebuild the same intent as registerBroadcast. PendingIntent matching compares action,
     * component and request code but not extras, so passing the same action and cls here finds the
     * registered entry.
     */
    public void unregisterBroadcast(Context context, String action, IntentFilter intentFilter, Class<?> cls) {
        Intent intent = new Intent(action);
        intent.setClass(context, cls);
        intent.putExtra("tag", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        EventDelegation.removeIntentFilterListener(context, intentFilter, pendingIntent);
    }
}
