/*
 * Converts between a Wi-Fi RSSI in dBm and a signal-bar level.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.BuildVersionCheck;

public class WifiSignalUtil {
    public static int getSignalLevel(Context context, int rssi) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The single-argument calculateSignalLevel exists only from Android R. On older releases
        // the method returns 0 instead of calling it.
        if(!BuildVersionCheck.isAtLeastSdk(Build.VERSION_CODES.R)){
            RoutineLog.error("WifiUtil", "calculateSignalLevelByRssi() : should call in R OS and above. Return 0 for prevent exception");
            return 0;
        }
        return wifiManager.calculateSignalLevel(rssi);
    }

    public static int levelToRssi(int level, int numLevels) {
        // A linear map from level 0 to -100 dBm and from the top level to -55 dBm, with the cast
        // truncating toward zero. For example, level 2 of 5 gives 2*45/4 = 22.5, truncated to 22,
        // minus 100 = -78. numLevels must be greater than 1.
        return (int) ((float) level * 45.0F / (float) (numLevels - 1)) - 100;
    }
}
