/*
 * Routine action that turns Wi-Fi on or off through WifiManager, with "1" meaning on and
 * isNegative inverting the request.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.samsung.android.app.routines.action.AbstractAction;

public class WifiAction extends AbstractAction {
    @Override
    public String getCurrentParam(Context context, String tag) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled() ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // "1" enables Wi-Fi unless isNegative is set. Any other param disables it unless
        // isNegative is set, so "0" with isNegative turns Wi-Fi on.
        if ("1".equals(param)) {
            wifiManager.setWifiEnabled(!isNegative);
        } else {
            wifiManager.setWifiEnabled(isNegative);
        }
        // Returns 1 whatever setWifiEnabled reported.
        return 1;
    }
}
