/*
 * Condition for context and place events; whether it holds is decided by
 * RuneStoneManager.checkCurrentContext with param. The tag
 * "runestone_time_occasion/context_car_place" is handled specially. Its label is an
 * automatic-context prefix plus the known car names, and enabling it registers a Bluetooth
 * receiver routed to RuneStoneReceiver. Enabling may also set the
 * "pref_key_ruenstone_car_bt_enable" flag. Any other tag is labelled with the address AddressUtils
 * saved for that tag. Car names are cached in a static field shared by every instance.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.BluetoothManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.receiver.RuneStoneReceiver;
import com.samsung.android.app.routines.util.AddressUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class SepPreloadRuneStonePlaceCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadRuneStonePlaceCondition.class.getSimpleName();
    /**
     * Joined car names, or null when they are not yet loaded or no account is logged in. getLabel
     * is the only code that sets or clears it.
     */
    private static String sCacheCarName;

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isManualExecution) {
        RoutineLog.d(TAG, "getLabelParam tag=" + tag + ",param=" + param);
        if ("runestone_time_occasion/context_car_place".equals(tag)) {
            String scenePrefix = context.getString(R.string.context_condition_enabled_lable_automatic);
            String label = getLabel(context, tag);
            // An empty or null label shows just the prefix. Otherwise the result is the prefix,
            // ":", and the joined car names.
            return TextUtils.isEmpty(label) ? scenePrefix : (scenePrefix + ":" + label);
        } else {
            return AddressUtils.getInstance(context).getSavedAddress(tag);
        }
    }

    private String getLabel(Context context, String tag) {
        if ("runestone_time_occasion/context_car_place".equals(tag)) {
            if (!TipCardUtils.checkSamsungAccountLoggedIn(context)) {
                // The cache is dropped when no account is logged in, so names are loaded again
                // after a later login.
                sCacheCarName = null;
                return sCacheCarName;
            }

            // Names load only while the cache is null. A null or empty list leaves the cache null,
            // so the next call asks RuneStoneManager again. Names are joined with the comma string
            // resource and a space, for example "A", comma, space, "B".
            if (sCacheCarName == null) {
                ArrayList<String> carNameList = RuneStoneManager.getInstance(context).getCarName();
                if (!ArrayUtils.isEmpty(carNameList)) {
                    StringBuffer sb = null;
                    for (String name : carNameList) {
                        if (sb == null) {
                            sb = new StringBuffer();
                        } else {
                            sb.append(context.getString(R.string.comma));
                            sb.append(" ");
                        }
                        sb.append(name);
                    }
                    sCacheCarName = sb.toString();
                }
            }
            return sCacheCarName;
        } else {
            return AddressUtils.getInstance(context).getSavedAddress(tag);
        }
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        // A null param is rejected with IllegalArgumentException before any lookup.
        if (param == null) {
            throw new IllegalArgumentException("param is null.");
        }
        RoutineLog.d(TAG, "isSatisfied tag =" + tag + ",param = " + param);
        return RuneStoneManager.getInstance(context).checkCurrentContext(param);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        if ("runestone_time_occasion/context_car_place".equals(tag)) {
            IntentFilter intentFilter = new IntentFilter();
            // Both A2DP connection-state changes and ACL disconnects are delivered to
            // RuneStoneReceiver for this tag.
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            BluetoothManager.getInstance(context).registerBroadcastReceiver(context, tag,
                    intentFilter, RuneStoneReceiver.class);
            boolean isTPOContextExist = RuneStoneManager.getInstance(context)
                    .isTPOContextExist("CAR");
            // The flag is written as the string "true" only when a "CAR" context exists; otherwise
            // it is left untouched.
            if (isTPOContextExist) {
                Utils.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable",
                        String.valueOf(true));
            }
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
        // Unlike onEnabled, this is not limited to the car-place tag. Any tag that passes
        // isNeedToUnregister unregisters the Bluetooth receiver and removes the flag.
        if (isNeedToUnregister(context, tag)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            BluetoothManager.getInstance(context).unRegisterBroadcastReceiver(context, tag,
                    intentFilter, RuneStoneReceiver.class);
            Utils.removeSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable");
        }
    }
}
