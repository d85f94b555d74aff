/*
 * Reports whether the connected Wi-Fi signal is weak enough, meaning its bar level is at or below
 * the level chosen by the user. The condition only applies when Wi-Fi is switched on, the active
 * network is a connected Wi-Fi network and WifiManager reports connection info; isValid returns -2
 * when any of these fails and 1 otherwise. A param from 1 to 4 is a bar level, while a larger
 * value is treated as a ratio and converted to a level through WifiSignalUtil. onEnabled asks
 * EventDelegation to send RSSI-change and network-state broadcasts to SepUnionReceiver through a
 * PendingIntent, and onDisabled removes that same filter.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.action.BaseTrigger;

public class SepPreloadWifiRssiCondition extends BaseTrigger {

    /**
     * Returns null only when getConnectionInfo gives no info; otherwise the reading from
     * WifiInfo.getRssi is returned as is.
     */
    private Integer getCurrentRssi(Context context) {
        Integer rssiValue = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "WIFI_MANAGER: getConnectionInfo is null");
            return null;
        }
        rssiValue = wifiInfo.getRssi();
        return rssiValue;
    }

    /**
     * Same WIFI_ON check as the on/off condition: 1 or 2 mean on, and a missing setting means off.
     */
    private boolean isWifiOn(Context context) {
        boolean isWifiOn = false;
        try {
            int status = SettingsWrapper.getGlobalIntOrThrow(context.getContentResolver(), Settings.Global.WIFI_ON);
            // 1: enabled, 2: enabled while in airplane mode
            if (status == 1 || status == 2) {
                isWifiOn = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "isSatisfied: setting not found");
        }
        return isWifiOn;
    }

    @Override
    public String getLabelParams(Context context, String tag,  String param, boolean isNegative) {
        // Delegated to the config dialog so the saved label and the dialog's text are built the
        // same way.
        return SepPreloadWifiRssiLevelConfigActivity.getLevelLabel(context, param);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {

        boolean result = false;
        if (!isWifiOn(context)) {
            // Turning Wi-Fi off also removes the stored pref_key_wifi_rssi value before reporting
            // not satisfied.
            Pref.removeSharedPrefsData(context, "pref_key_wifi_rssi");
            return result;
        }

        if (!isWifiConnected(context)) {
            return result;
        }
        int targetLevel = NumberUtils.parseInteger(param, 1);
        // For example, a param of 60 is turned into an RSSI with levelToRssi(60, 100), and that
        // RSSI into a bar level, before comparing.
        if (isRatioParam(targetLevel)) {
            // if param is signal ratio, change to signal bar level.
            targetLevel = WifiSignalUtil.getSignalLevel(context, WifiSignalUtil.levelToRssi(targetLevel, 100));
            RoutineLog.info("SepPreloadWifiRssiCondition", "convert rssi ratio to signal level. " + targetLevel);
        }
        Integer rssi = getCurrentRssi(context);
        if (rssi == null) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "WIFI_MANAGER: RSSI value is null");
            return result;
        }
        // The current RSSI goes through the same getSignalLevel conversion as a ratio target, so
        // both sides of the comparison are bar levels.
        int signalLevel = WifiSignalUtil.getSignalLevel(context, rssi);
        RoutineLog.info("SepPreloadWifiRssiCondition", "isSatisfied, level : " + signalLevel + ", paramValue : " + targetLevel);
        // With target 2, levels 1 and 2 satisfy the condition. isNegative is not used here.
        return (signalLevel <= targetLevel) ? true : result;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Only the Wi-Fi state, connection and RSSI are checked here; the param is never
        // inspected.
        if (!isWifiOn(context)) {
            RoutineLog.warn("SepPreloadWifiRssiCondition", "isValid: wifi is disabled. not available");
            return -2;
        }
        if (!isWifiConnected(context)) {
            RoutineLog.warn("SepPreloadWifiRssiCondition", "isValid: wifi is not connected. not available");
            return -2;
        } else if (getCurrentRssi(context) == null) {
            RoutineLog.warn("SepPreloadWifiRssiCondition", "isValid: Rssi value is null");
            return -2;
        }

        return 1;
    }

    @Override
    public void onDisabled(Context context, String action, String param, Bundle data) {
        Intent intent = new Intent(action);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(tag, action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must match the PendingIntent built in onEnabled (same action, receiver and request code
        // 0) so the listener can be found for removal.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Removal depends on isAllowed, while onEnabled registers without that check.
        if (isAllowed(context, action)) {
            // Holds the same two actions as the filter registered in onEnabled.
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            EventDelegation.removeIntentFilterListener(context, filter, pIntent);
        }
    }

    @Override
    public void onEnabled(Context context, String action, String param, Bundle data) {
        RoutineLog.info("SepPreloadWifiRssiCondition", "onEnabled - tag : " + action + ", param : " + param);
        Intent intent = new Intent(action);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(tag, action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        EventDelegation.addIntentFilterListener(context, filter, pIntent);
    }

    /**
     * True only when the active network is Wi-Fi and connected; with mobile data as the active
     * network this returns false even if Wi-Fi is on.
     */
    boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "isWifiConnected: no connection info");
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_WIFI) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "isWifiConnected: not wifi type=" + info.getType());
            return false;
        }
        if (!info.isConnected()) {
            RoutineLog.info("SepPreloadWifiRssiCondition", "isWifiConnected: not connected");
            return false;
        }
        return true;
    }

    /**
     * Values above 4, the number of bar levels, are read as a signal ratio rather than a level;
     * e.g. 3 is a level and 50 is a ratio.
     */
    private boolean isRatioParam(int param) {
        if (param > 4) {
            return true;
        } else {
            return false;
        }
    }
}
