/*
 * Routine condition that checks whether the device is, or is not, on one of the Wi-Fi networks
 * stored in the condition's param. onEnabled registers a broadcast PendingIntent to
 * SepUnionReceiver for CONNECTIVITY_ACTION through EventDelegation, and onDisabled removes a
 * PendingIntent built the same way. isSatisfied reads the BSSID of the current Wi-Fi connection
 * and tests it against the SpecificWifiNetworkValue parsed from the param. The value's connect
 * direction decides whether a match or a non-match satisfies the condition.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class WifiSelectCondition extends BaseTrigger {

    /**
     * Returns null when there is no active network, when the active network has no Wi-Fi transport
     * (for example, mobile data only), or when WifiManager gives no connection info. Otherwise it
     * returns the BSSID of the access point.
     */
    private String getConnectedWifiBssid(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        RoutineLog.info("SepPreloadWifiSelectConditionWATCHER", "wifi CONNECTIVITY_ACTION is catched. checkWifiCondition");

        Network activeNetwork = connManager.getActiveNetwork();
        if (activeNetwork == null) {
            RoutineLog.info("SepPreloadWifiSelectCondition", "CONNECTIVITY_ACTION: getActiveNetwork is null");
            return null;
        }

        NetworkCapabilities networkCap = connManager.getNetworkCapabilities(activeNetwork);
        RoutineLog.info("SepPreloadWifiSelectCondition",
                "CONNECTIVITY_ACTION: " + ((networkCap == null) ? "null" : networkCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)));

        if (networkCap == null || !networkCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return null;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            RoutineLog.info("SepPreloadWifiSelectCondition", "WIFI_MANAGER: getConnectionInfo is null");
            return null;
        }
        return connectionInfo.getBSSID();
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // An empty param means no network has been chosen yet, so the label shows the "not
        // assigned" text.
        if (TextUtils.isEmpty(param)) {
            return context.getString(StringIds.not_assigned);
        }

        SpecificWifiNetworkValue specificWifiNetworkValue = new SpecificWifiNetworkValue(context, param);
        return specificWifiNetworkValue.describe(context);
    }

    @Override
    public boolean isPositiveParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }
        // A null context is passed because only the direction flag is read here.
        return new SpecificWifiNetworkValue(null, param).isConnectDirection();
    }

    @Override
    public boolean isSatisfied(final Context context, final String tag, final String param, boolean isNegative) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        SpecificWifiNetworkValue conditionRequestValue = new SpecificWifiNetworkValue(context, param);

        boolean isMatched;
        String bssid = getConnectedWifiBssid(context);
        // A null or empty BSSID (not on Wi-Fi) counts as no match.
        if (!TextUtils.isEmpty(bssid)) {
            isMatched = conditionRequestValue.containsBssid(bssid);
        } else {
            isMatched = false;
            RoutineLog.info("SepPreloadWifiSelectConditionWATCHER", "Specific wifi triggerOff is called.");
        }
        RoutineLog.infoWithDetail("SepPreloadWifiSelectCondition", "isSatisfied: tag=" + tag + " is=" + isMatched, "param=" + param);

        // The condition holds when the direction agrees with the match. For example, connect
        // direction with a matching BSSID gives true == true, so it holds. Disconnect direction
        // with no Wi-Fi gives false == false, so it also holds. Disconnect direction while on a
        // listed network gives false == true, so it does not hold.
        return conditionRequestValue.isConnectDirection() == isMatched;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info("SepPreloadWifiSelectCondition", "onDisabled: " + tag);

        // The routine tag is used as the intent action. Because PendingIntent identity ignores
        // extras, each tag gets its own PendingIntent, and this one matches the one onEnabled
        // registered for the same tag.
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent instead
        // of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        if (isAllowed(context, tag)) {
            // The filter must equal the one used in onEnabled so that the delegated listener can
            // be removed.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            EventDelegation.removeIntentFilterListener(context, intentFilter, pendingIntent);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info("SepPreloadWifiSelectCondition", "onEnabled: ");

        // Built the same way as in onDisabled: same action, class and request code 0. This lets
        // the later removal match this registration.
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        EventDelegation.addIntentFilterListener(context, intentFilter, pendingIntent);
    }
}
