/*
 * Makes a routine condition that holds while the active network is a connected Wi-Fi network whose
 * access point BSSID appears in param. param is split on ';': the first piece is skipped and each
 * later piece is compared exactly with the BSSID. onEnabled and onDisabled register and
 * unregister, with the event delegation service, a PendingIntent for connectivity-change
 * broadcasts keyed by the tag.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadWifiSelectCondition extends SepPreloadCondition {
    private String TAG = SepPreloadWifiSelectCondition.class.getSimpleName();
    private String KEY_TAG = "tag";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean forSimulation) {
        boolean is = false;
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which leads to the
        // unsatisfied branch below.
        NetworkInfo connectedNetwork = conMgr.getActiveNetworkInfo();

        RoutineLog.d(TAG,
                "CONNECTIVITY_ACTION: "
                        + (connectedNetwork == null ? "null"
                        : String.valueOf(connectedNetwork.getType())
                        + String.valueOf(connectedNetwork
                        .isConnected())));

        RoutineLog.d(TAG + "WATCHER", "wifi CONNECTIVITY_ACTION is catched. checkWifiCondition");

        if (connectedNetwork != null && connectedNetwork.getType() == ConnectivityManager.TYPE_WIFI
                && connectedNetwork.isConnected()) {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            wifiInfo.getSSID();
            // Matching uses the BSSID, so param entries must be in the exact form
            // WifiInfo.getBSSID returns; equals is case-sensitive.
            String ssid = wifiInfo.getBSSID();

            if (TextUtils.isEmpty(param) || TextUtils.isEmpty(ssid)) {
                RoutineLog.d(TAG + "WATCHER", "connect fail : null AP info");
                is = false;
            } else {

                // the first entry of the param is skipped, the rest are BSSIDs
                String[] ssidList = param.split(";");
                // Fewer than two pieces leaves nothing to match; for example,
                // "home;aa:bb:cc:dd:ee:ff" has exactly one candidate.
                if (ssidList == null || ssidList.length < 2) {
                    RoutineLog.d(TAG + "WATCHER", "connect fail : invalid param");
                    is = false;
                } else {
                    int i;
                    // The scan starts at index 1. If nothing matches, i ends equal to
                    // ssidList.length, so i != length means a match was found.
                    for (i = 1; i < ssidList.length; i++) {
                        if (ssidList[i].equals(ssid))
                            break;
                    }
                    if (i != ssidList.length) {
                        is = true;
                    } else {
                        is = false;
                    }
                }
            }
        } else {
            RoutineLog.d(TAG + "WATCHER", "Specific wifi triggerOff is called.");
            is = false;
        }
        if (Constants.DEBUG) {
            RoutineLog.d(TAG, "getResultWithParam: tag=" + tag + " param=" + param
                    + " is=" + is);
        } else {
            RoutineLog.d(TAG, "getResultWithParam: tag=" + tag + " is=" + is);
        }
        return is;
    }

    /**
     * Wraps a non-empty name in double quotes, the form WifiInfo.getSSID uses for UTF-8 names;
     * null or empty input returns null.
     */
    public String getSSIDString(String rawSSID) {
        if (rawSSID == null || TextUtils.isEmpty(rawSSID)) {
            return null;
        }
        return "\"" + rawSSID + "\"";
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onEnabled: ");
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Listens for connectivity changes, so connects and disconnects of the default network
        // both lead to a recheck.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        eventManager.registerIntentFilter(intentFilter, mPendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onDisabled: " + tag);
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // The filter stays registered unless isNeedToUnregister allows removal for this tag; the
        // PendingIntent must match onEnabled's action, class and request code 0.
        if (isNeedToUnregister(context, tag))
            eventManager.unregisterIntentFilter(intentFilter, mPendingIntent);
    }

}
