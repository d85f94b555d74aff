/*
 * Bluetooth helpers for routines: delegated broadcast registration, device state checks and stored
 * address lists. Registration goes through the "semeventdelegator" system service, which receives
 * an intent filter plus a broadcast PendingIntent aimed at a caller-given receiver class, so the
 * service fires the receiver when a matching event occurs. Connection and encryption are read by
 * reflection on BluetoothDevice, and isBluetoothDeviceStateConnected combines a broadcast's state
 * extra with the encryption check. Address lists live in shared preferences as one
 * semicolon-joined string per key. getInstance keeps one lazily created instance that holds only
 * the application context.
 */
package com.samsung.android.app.routines.p_preload;

import android.bluetooth.SemBluetoothUuid;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothUuid;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class BluetoothManager {
    private static final String TAG = "BluetoothManager";

    public static final String ACTION_BLUETOOTH_HID_HOST_CONNECTION_STATE_CHANGED =
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";
    public static final String ACTION_SEC_SPP_CONNECTION_STATE_CHANGED =
            "com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED";
    private static final String KEY_TAG = "tag";

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static BluetoothManager sInstance;
    private Context mContext;

    private BluetoothManager(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // an activity or service.
        mContext = context.getApplicationContext();
    }

    public static BluetoothManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BluetoothManager(context);
        }

        return sInstance;
    }

    /**
     * The receiver later gets an intent whose action and "tag" extra both equal receiverTag, so
     * one receiver class can tell several registrations apart.
     */
    public void registerBroadcastReceiver(Context context,
                                          String receiverTag,
                                          IntentFilter intentFilter,
                                          Class<?> receiver) {
        SemEventDelegationManager semEventDelegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(receiverTag);
        intent.setClass(context, receiver);
        intent.putExtra(KEY_TAG, receiverTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and an action equal to the tag mean each tag maps to one PendingIntent
        // per receiver class. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        semEventDelegationManager.registerIntentFilter(intentFilter, pendingIntent);
    }

    /**
     * Must rebuild the intent exactly as registerBroadcastReceiver did (same action, class and
     * request code) so that the PendingIntent matches the registered one and the service can drop
     * it.
     */
    public void unRegisterBroadcastReceiver(Context context,
                                            String receiverTag,
                                            IntentFilter intentFilter,
                                            Class<?> receiver) {
        SemEventDelegationManager semEventDelegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(receiverTag);
        intent.setClass(context, receiver);
        intent.putExtra(KEY_TAG, receiverTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        semEventDelegationManager.unregisterIntentFilter(intentFilter, pendingIntent);
    }

    public boolean isConnected(String address) {
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        try {
            // isConnected is not public API, so it is called by reflection
            Method method = bluetoothDevice.getClass().getMethod("isConnected");

            boolean result = (boolean) method.invoke(bluetoothDevice);

            return result;

        } catch (Exception e) {
            RoutineLog.e(TAG, e.getMessage());
        }
        // Any reflection failure is logged and reported as not connected.
        return false;
    }

    /**
     * Joins entries with ';', for example ["A", "B"] is stored as "A;B". An empty list stores an
     * empty string, and the new value overwrites whatever the key held.
     */
    public static void setBtAddressList(Context context, ArrayList<String> list, String key) {
        StringBuffer addressList = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                addressList.append(";");
            }
            addressList.append(list.get(i));
        }

        Utils.putSharedPrefsData(context, key, addressList.toString());
    }

    public static ArrayList<String> getBtAddressList(Context context, String key) {
        String addressListString = Utils.getSharedPrefsData(context, key);
        ArrayList<String> btAddressList = new ArrayList<>();

        if (addressListString != null) {
            // Splitting "A;;B" gives "A", "", "B". The empty middle entry is skipped below, so the
            // result is [A, B].
            String[] arAddressList = addressListString.split(";");
            for (int i = 0; i < arAddressList.length; i++) {
                if (!TextUtils.isEmpty(arAddressList[i])) {
                    btAddressList.add(arAddressList[i]);
                }
            }
        }
        return btAddressList;
    }

    /**
     * Returns false when the method cannot be found or invoked, so a device counts as encrypted
     * only when the call itself returns true.
     */
    public boolean isEncrypted(BluetoothDevice btDevice) {
        boolean isConnected = false;
        try {
            Method encryptedCheckMethod = BluetoothDevice.class.getMethod("isEncrypted");
            if (encryptedCheckMethod != null) {
                isConnected = (boolean) encryptedCheckMethod.invoke(btDevice);
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "Exception : " + e.toString());
        }
        return isConnected;
    }

    public boolean isBluetoothDeviceStateConnected(Intent intent) {
        BluetoothDevice btDevice =
                (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // If the extra is missing, the default 0 is not STATE_CONNECTED, so the method returns
        // false.
        int connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);

        if (btDevice == null) {
            RoutineLog.d(TAG, "btDevice is null. Cannot identify bluetooth connection.");
            return false;
        }

        if (connectionState != BluetoothAdapter.STATE_CONNECTED) {
            return false;
        }

        // A device reported as connected still fails here unless isEncrypted returns true.
        if (!isEncrypted(btDevice)) {
            return false;
        }

        return true;
    }

    /**
     * Checks the device's advertised service UUIDs for the audio sink UUID. A null device is
     * logged and treated as not a sink.
     */
    public static boolean isAudioSinkBtdevice(BluetoothDevice btDevice) {
        if (btDevice == null) {
            RoutineLog.d(TAG, "btDevice is null. Cannot identify AudioSink.");
            return false;
        }

        ParcelUuid[] uuidList = btDevice.getUuids();
        if (SemBluetoothUuid.isUuidPresent(uuidList, SemBluetoothUuid.AUDIO_SINK)) {
            return true;
        }

        RoutineLog.d(TAG, "btDevice is not AudioSink device");
        return false;
    }
}
