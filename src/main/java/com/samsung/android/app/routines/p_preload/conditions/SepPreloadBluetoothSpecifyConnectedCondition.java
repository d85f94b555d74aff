/*
 * Condition that holds when a chosen Bluetooth device, given by address in param, is connected.
 * isSatisfied first asks BluetoothManager for the live state and then falls back to an address
 * string saved in shared preferences. onEnabled registers the same set of Bluetooth and gear
 * connection actions through BluetoothManager for SepUnionReceiver. onDisabled removes them and
 * clears the saved address, but only when isNeedToUnregister allows it.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHidHost;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.BluetoothManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadBluetoothSpecifyConnectedCondition extends SepPreloadCondition {

    private static final String TAG = SepPreloadBluetoothSpecifyConnectedCondition.class.getSimpleName();
    private static final String KEY_TAG = "tag";
    private static final String ACTION_GEAR_CONNECTION_STATE_CHANGED = "com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED";
    /**
     * Shared preference key for the stored address string that isSatisfiedInternal checks.
     */
    private static final String PREF_SPECIFY_BT_ADDRESS = "pref_key_specify_bt_address";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNot) {
        // With no address there is nothing to match, so the condition fails whatever isNot is.
        if (param == null) {
            RoutineLog.d(TAG, "isSatisfied: No valid param ");
            return false;
        }
        /* check current status */
        if (BluetoothManager.getInstance(context).isConnected(param)) {
            return true;
        } else {
            return isSatisfiedInternal(context, param);
        }
    }

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isNot) {
        // An empty address gets the not-assigned label instead of the base label.
        if (TextUtils.isEmpty(param)) {
            return context.getString(R.string.not_assigned);
        } else {
            return super.getLabelParam(context, tag, param, isNot);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle extra) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        // Covers ACL disconnect, adapter on/off, the A2DP, headset and HID host profile changes,
        // and the gear connection action, so every change reaches the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHidHost.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(ACTION_GEAR_CONNECTION_STATE_CHANGED);

        BluetoothManager.getInstance(context).registerBroadcastReceiver(context, tag,
                intentFilter, SepUnionReceiver.class);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle extra) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);

        // The saved address is cleared only together with the receiver, so it stays while any
        // routine still uses the tag.
        if (isNeedToUnregister(context, tag)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothHidHost.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(ACTION_GEAR_CONNECTION_STATE_CHANGED);

            BluetoothManager.getInstance(context).unRegisterBroadcastReceiver(context, tag,
                    intentFilter, SepUnionReceiver.class);
            Utils.removeSharedPrefsData(context, PREF_SPECIFY_BT_ADDRESS);
        }
    }

    /**
     * Substring match on the stored string: if it holds "AA:BB:CC:DD:EE:FF" among other text,
     * param "AA:BB:CC:DD:EE:FF" matches. A missing preference gives false.
     */
    private boolean isSatisfiedInternal(Context context, String param) {
        String address = Utils.getSharedPrefsData(context, PREF_SPECIFY_BT_ADDRESS);
        if (address == null) {
            RoutineLog.d(TAG, "isSatisfiedInternal: No bluetooth address saved.");
            return false;
        } else if (address.contains(param)) {
            return true;
        } else {
            return false;
        }
    }
}
