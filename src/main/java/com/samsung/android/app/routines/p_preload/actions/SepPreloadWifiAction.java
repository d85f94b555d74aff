/*
 * Turns Wi-Fi on or off through WifiManager as a routine action, and reports whether it is enabled
 * as "1" or "0".
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadWifiAction extends SepPreloadAction {

    @Override
    public String getCurrentParam(Context context, String configuration) {
        WifiManager wm = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        boolean wifiState = wm.isWifiEnabled();
        return wifiState ? "1" : "0";
    }

    @Override
    public int onAct(Context context, String configuration, String requestParam, boolean previousReuestState) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The value passed to setWifiEnabled is (parameter is "1") XOR previousReuestState. So "1"
        // with false enables, "1" with true disables, and any other parameter, including null,
        // does the reverse.
        if ("1".equals(requestParam)) {
            // ON
            wifiManager.setWifiEnabled(!previousReuestState);
        } else {
            // OFF
            wifiManager.setWifiEnabled(previousReuestState);
        }
        return 1;
    }
}
