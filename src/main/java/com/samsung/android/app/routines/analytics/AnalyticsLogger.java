/*
 * Sends app analytics through the Samsung Analytics SDK singleton and keeps a few values in shared
 * preferences for it. setConfiguration has to run first: it configures the SDK, registers the
 * preference keys and stores the context that the debug toast path reads. Each insert method
 * builds a screen-view or event log, adds only the non-null parts and sends it. insertScreenLog
 * and insertEventLogWithValue also echo the log as a toast when DebugFlags.DEBUG is on and a
 * system setting is positive. saveStatusInt writes into the preference file whose keys
 * registerSharedPreferences declares to the SDK.
 */
package com.samsung.android.app.routines.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.features.SamsungExperienceChecker;
import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsLogger {
    public static final Long LONG_ONE = 1L;
    public static final Long LONG_ZERO = 0L;
    /**
     * Filled with four event key names in setConfiguration, and appended to each time that method
     * runs, so a second call adds the same four names again.
     */
    private static final ArrayList<String> enabledEventKeys = new ArrayList();
    /**
     * Application context set at the end of setConfiguration and null until then; with
     * DebugFlags.DEBUG on, showLoggingToast reaches it through isLoggingCheckEnabled.
     */
    private static Context context;

    public static void insertScreenLog(String screenID) {
        RoutineLog.debug("SALogger", "insertScreenLog... screenID : " + screenID);
        LogBuilders.ScreenViewBuilder screenbuilder = new LogBuilders.ScreenViewBuilder();
        screenbuilder.setScreenView(screenID);
        // The toast carries only the screen ID, for example "SA Logging screenID: S1", and is
        // shown before the log is sent.
        showLoggingToast(screenID, null, null, null);
        SamsungAnalytics.getInstance().sendLog(screenbuilder.build());
    }

    /**
     * Null arguments are left off the builder, and the map is attached whole as the event's
     * dimensions; unlike insertEventLogWithValue, this path shows no toast.
     */
    public static void insertEventLogWithMap(String screenID, String eventID, Map<String, String> customDimen) {
        RoutineLog.debug("SALogger", "insertEventLog... screenID:" + screenID + ", eventID:" + eventID + ", customDimen:" + customDimen);
        LogBuilders.EventBuilder eventbuilder = new LogBuilders.EventBuilder();
        if (screenID != null) {
            eventbuilder.setScreenView(screenID);
        }
        if (eventID != null) {
            eventbuilder.setEventName(eventID);
        }
        if (customDimen != null) {
            eventbuilder.setDimension(customDimen);
        }
        SamsungAnalytics.getInstance().sendLog(eventbuilder.build());
    }

    public static void insertEventLog(String screenID, String eventID, String key1, String value1) {
        RoutineLog.debug("SALogger", "insertEventLog... screenID:" + screenID + ", eventID:" + eventID + ", key1:" + key1 + ", value1:" + value1);
        LogBuilders.EventBuilder eventbuilder = new LogBuilders.EventBuilder();
        if (screenID != null) {
            eventbuilder.setScreenView(screenID);
        }
        if (eventID != null) {
            eventbuilder.setEventName(eventID);
        }
        // The single-entry dimension map is built only when both key and value are non-null; if
        // either is null the event goes out with no dimensions.
        if (!(key1 == null || value1 == null)) {
            Map<String, String> custom = new HashMap();
            custom.put(key1, value1);
            eventbuilder.setDimension(custom);
        }
        SamsungAnalytics.getInstance().sendLog(eventbuilder.build());
    }

    /**
     * The details text is sent under the fixed dimension key "det", and value becomes the event's
     * numeric value.
     */
    public static void insertEventLogWithValue(String screenID, String eventID, String details, Long value) {
        RoutineLog.debug("SALogger", "insertEventLog... screenID:" + screenID + ", eventID:" + eventID + ", detail:" + details + ", value:" + value);
        LogBuilders.EventBuilder eventbuilder = new LogBuilders.EventBuilder();
        if (screenID != null) {
            eventbuilder.setScreenView(screenID);
        }
        if (eventID != null) {
            eventbuilder.setEventName(eventID);
        }
        if (details != null) {
            Map<String, String> custom = new HashMap();
            custom.put("det", details);
            eventbuilder.setDimension(custom);
        }
        if (value != null) {
            eventbuilder.setEventValue(value);
        }
        showLoggingToast(screenID, eventID, details, value);
        SamsungAnalytics.getInstance().sendLog(eventbuilder.build());
    }

    private static boolean isLoggingCheckEnabled() {
        // If the setting is absent the default -1 applies, so the check stays off; only a value
        // above zero turns it on.
        return Settings.System.getInt(context.getContentResolver(), "sa_logging_check_state", -1) > 0;
    }

    /**
     * The content is built step by step: screenID "S1", eventID null, details null and value 5
     * give "SA Logging screenID: S1 value: 5".
     */
    public static void showLoggingToast(String screenID, String eventID, String details, Long value) {
        String content;
        if (DebugFlags.DEBUG && isLoggingCheckEnabled()) {
            if (eventID != null) {
                content = "SA Logging screenID: " + screenID + " eventID: " + eventID;
            } else {
                content = "SA Logging screenID: " + screenID;
            }
            if (details != null) {
                content = content + " detail: " + details;
            }
            if (value != null) {
                content = content + " value: " + value;
            }
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void saveStatusInt(Context context, String eventID, int value) {
        // Mode 0 is Context.MODE_PRIVATE, and apply() writes in the background; the file name
        // matches the one registered with the SDK in registerSharedPreferences.
        SharedPreferences.Editor editor = context.getSharedPreferences("routine_sa_status_shared_prefs", 0).edit();
        editor.putInt(eventID, value);
        editor.apply();
    }

    private static void registerSharedPreferences() {
        RoutineLog.debug("SALogger", "registerSharedPreferences");
        LogBuilders.SettingPrefBuilder configBuilder = new LogBuilders.SettingPrefBuilder();
        configBuilder.addKey("routine_sa_status_shared_prefs", "2001");
        // Adds the 100 keys "2100" through "2199": i = 0 gives 2100 and i = 99 gives 2199.
        for (int i = 0; i < 100; i++) {
            configBuilder.addKey("routine_sa_status_shared_prefs", String.valueOf(i + 2100));
        }
        configBuilder.addKey("routine_sa_status_shared_prefs", "11001");
        configBuilder.addKey("routine_sa_status_shared_prefs", "12000");
        configBuilder.addKey("routine_sa_status_shared_prefs", "13004");
        configBuilder.addKey("routine_sa_status_shared_prefs", "13003");
        configBuilder.addKey("routine_sa_status_shared_prefs", "13005");
        configBuilder.addKey("routine_sa_status_shared_prefs", "13006");
        configBuilder.addKey("routine_sa_status_shared_prefs", "13007");
        configBuilder.addKey("routine_sa_status_shared_prefs", "14009");
        configBuilder.addKey("routine_sa_status_shared_prefs", "14010");
        configBuilder.addKey("routine_sa_status_shared_prefs", "14031");
        // Every key above is registered in a single call against the one preference file name.
        SamsungAnalytics.getInstance().registerSettingPref(configBuilder.build());
    }

    public static void setConfiguration(Application application) {
        RoutineLog.debug("SALogger", "setConfiguration start");
        Configuration configBuilder = new Configuration();
        configBuilder.setTrackingId("TRACKING_ID_PLACEHOLDER");
        // The float version is cut to an int, so 11.5 becomes "11", and a device without the
        // feature sends "-1".
        configBuilder.setVersion(String.valueOf((int) SamsungExperienceChecker.getExperienceVersion(application.getApplicationContext())));
        configBuilder.setAlwaysRunningApp(true);
        configBuilder.enableAutoDeviceId();
        // The SDK must be configured before registerSharedPreferences calls
        // SamsungAnalytics.getInstance() below.
        SamsungAnalytics.setConfiguration(application, configBuilder);
        enabledEventKeys.add("specify_wifi");
        enabledEventKeys.add("specify_bluetooth");
        enabledEventKeys.add("plugin_gps_location");
        enabledEventKeys.add("connect_url");
        registerSharedPreferences();
        context = application.getApplicationContext();
        RoutineLog.debug("SALogger", "setConfiguration done");
    }
}
