/*
 * Makes a routine condition that holds while Wi-Fi is on and the signal level, on a scale of 0 to
 * 99, is below the level given in param. The RSSI comes from a value cached in shared preferences
 * when one is present, otherwise from the current connection. The cache is removed whenever Wi-Fi
 * is found off. onEnabled and onDisabled register and unregister, with the event delegation
 * service, a PendingIntent for RSSI-change broadcasts keyed by the tag.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadWifiRssiLevelConfigActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadWifiRssiCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadWifiRssiCondition.class.getSimpleName();

    /**
     * Shared-preferences key for a cached RSSI value; when present it overrides the live reading.
     */
    public static final String PREF_KEY_WIFI_RSSI = "pref_key_wifi_rssi";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean forSimulation) {
        boolean is = false;
        boolean isWifiEnabled = isWifiEnabled(context);

        // With Wi-Fi off the cached value is cleared, so it cannot be used once Wi-Fi returns.
        if (!isWifiEnabled) {
            Utils.removeSharedPrefsData(context, PREF_KEY_WIFI_RSSI);
            return false;
        }

        // The live reading is taken first and replaced when a cached value exists.
        int rssi = getRssi(context);
        String rssiStr = Utils.getSharedPrefsData(context, PREF_KEY_WIFI_RSSI);

        if (rssiStr != null) {
            rssi = Integer.parseInt(rssiStr);
        }

        // calculateSignalLevel maps rssi to one of 100 levels, 0 to 99. param is read on the same
        // scale: with param "40", the condition holds only at levels 0 to 39. forSimulation is not
        // consulted.
        int rssiLevel = WifiManager.calculateSignalLevel(rssi, 100);
        // A null or non-numeric param makes Integer.parseInt throw NumberFormatException here.
        int rssiParamLevel = Integer.parseInt(param);

        if (rssiLevel < rssiParamLevel)
            is = true;
        else {
            is = false;
        }

        return is;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);

        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with the tag as action; onDisabled rebuilds the identical intent to match
        // this PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);
        eventManager.registerIntentFilter(intentFilter, mPendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle conditionSetting) {
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);

        // The filter is removed only when the inherited isNeedToUnregister allows it for this tag.
        if (isNeedToUnregister(context, tag))
            eventManager.unregisterIntentFilter(intentFilter, mPendingIntent);
    }

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isNot) {
        return SepPreloadWifiRssiLevelConfigActivity.getLabel(context, param);
    }

    /**
     * A missing WIFI_ON setting counts as off; values 1 and 2 count as on.
     */
    private boolean isWifiEnabled(Context context) {
        boolean isWifiEnabled = false;
        try {
            int result = Settings.Global.getInt(
                    context.getContentResolver(),
                    Settings.Global.WIFI_ON);
            // 1: enabled, 2: enabled while in airplane mode
            if (result == 1 || result == 2) {
                isWifiEnabled = true;
            } else {
                isWifiEnabled = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.d(TAG, "isSatisfied: setting not found");
        }
        return isWifiEnabled;
    }

    @SuppressWarnings("deprecation")
    private int getRssi(Context context) {

        // Reads the RSSI from the connection info of the current Wi-Fi connection.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getRssi();
    }
}
