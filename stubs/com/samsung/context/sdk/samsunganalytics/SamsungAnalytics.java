// Stand-in for the phone maker's analytics SDK (com.samsung.context.sdk.samsunganalytics), which no
// registry serves: it accepts the configuration and every log, and sends nothing anywhere.
package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;

import java.util.Map;
import java.util.Set;

public class SamsungAnalytics {
    private static final SamsungAnalytics INSTANCE = new SamsungAnalytics();

    public static void setConfiguration(Application application, Configuration configuration) {
    }

    public static SamsungAnalytics getInstance() {
        return INSTANCE;
    }

    /** Accepted and dropped; returns 0 as the SDK does for a log it took. */
    public int sendLog(Map<String, String> log) {
        return 0;
    }

    public void registerSettingPref(Map<String, Set<String>> settingPrefs) {
    }
}
