/*
 * Stand-in for the phone firmware's com.samsung.android.wifi.SemWifiManager (the "sem_wifi"
 * service), its mobile hotspot switch. Plain Android lets only the system turn the hotspot on, so
 * the stand-in keeps the hotspot's state for this process and announces each change with the
 * platform's WIFI_AP_STATE_CHANGED broadcast, as the system does.
 */
package com.samsung.android.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class SemWifiManager {
    private static final String ACTION_WIFI_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    private static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    private static final String EXTRA_PREVIOUS_WIFI_AP_STATE = "previous_wifi_state";

    private static int sApState = WifiManager.WIFI_AP_STATE_DISABLED;

    private final Context mContext;

    public SemWifiManager(Context context) {
        mContext = context;
    }

    public int getWifiApState() {
        synchronized (SemWifiManager.class) {
            return sApState;
        }
    }

    /** @param config the hotspot's settings; null keeps the current ones. */
    public boolean setWifiApEnabled(WifiConfiguration config, boolean enable) {
        int previous;
        int state = enable ? WifiManager.WIFI_AP_STATE_ENABLED : WifiManager.WIFI_AP_STATE_DISABLED;
        synchronized (SemWifiManager.class) {
            previous = sApState;
            sApState = state;
        }
        if (previous != state) {
            mContext.sendBroadcast(new Intent(ACTION_WIFI_AP_STATE_CHANGED)
                    .putExtra(EXTRA_WIFI_AP_STATE, state)
                    .putExtra(EXTRA_PREVIOUS_WIFI_AP_STATE, previous));
        }
        return true;
    }
}
