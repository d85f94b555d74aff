package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The phone's Wi-Fi service gives a signal level of 0..4 bars for an RSSI; Robolectric's WifiManager
 * has no service behind that call (always 0), so the tests let it compute the bars on the platform's
 * five-level scale (-100 dBm and below: 0, -55 dBm and above: 4, linear between).
 */
@Implements(WifiManager.class)
public class PhoneWifiSignal extends ShadowWifiManager {
    @Implementation
    protected int calculateSignalLevel(int rssi) {
        if (rssi <= -100) {
            return 0;
        }
        if (rssi >= -55) {
            return 4;
        }
        return (rssi + 100) * 4 / 45;
    }
}
