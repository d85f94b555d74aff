/*
 * Handles geofence transition broadcasts for the location condition. For a valid id, it stores the
 * enter or exit state per geofence in shared preferences. It then saves the broadcast's location
 * and notifies the builtin condition plugin_gps_location. GeofenceDiagLogger keeps static,
 * process-wide timestamps per transition and geofence id. It sends a diagnostic report when the
 * same transition repeats for a geofence within ten seconds, at most once per calendar day. For a
 * valid id, any transition other than enter or exit stops processing before the location is saved
 * or the condition is notified.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.location;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger;
import com.samsung.android.app.routines.aod.WifiScanKt;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.SettingsWrapper;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RoutinePluginConditionLocationReceiver extends BroadcastReceiver {

    private static class GeofenceDiagLogger {
        /**
         * Keys are "GEOFENCE_UNKNOWN" or "<transition>_<id>", and each value is the last time that
         * key was seen. Being static, the map lasts as long as the process and is shared by every
         * receiver call.
         */
        private static final HashMap<String, Timestamp> lastTimestamps = new HashMap<>();
        /**
         * Holds the yyyyMMdd of the last report, or 0 until one is sent.
         */
        private static int lastDay = 0;

        @SuppressLint("DefaultLocale")
        private static String formatDuration(long duration, boolean seconds_only) {
            long ms_hours = TimeUnit.MILLISECONDS.toHours(duration);
            long ms_minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
            long ms_seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
            long ms_milliseconds = TimeUnit.MILLISECONDS.toMillis(duration) % 1000;
            if (seconds_only)
                return String.format("%02d.%03d", ms_seconds, ms_milliseconds);
            else
                return String.format("%02d:%02d:%02d.%03d", ms_hours, ms_minutes, ms_seconds, ms_milliseconds);
        }

        private static int currentDay() {
            Date date = new Date();
            // Returns the date as yyyyMMdd. lastDay starts at 0 and so never matches
            // before the first report.
            return Integer.parseInt( new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(date));
        }

        private static void reportSlowTransition(Context context, int transition, String transition_key, Timestamp now){
            boolean gpsOn = false;
            boolean wifiOn = false;

            // A missing setting reads as -1 and so counts as off.
            gpsOn = SettingsWrapper.getGlobalInt(context.getContentResolver(), "assisted_gps_enabled", -1) == 1;
            wifiOn = !WifiScanKt.isWifiScanAlwaysDisabled(context);
            String last_unknown_duration_string = "None";
            // Reports "None" until a GEOFENCE_UNKNOWN transition has been recorded.
            if (lastTimestamps.containsKey("GEOFENCE_UNKNOWN")){
                last_unknown_duration_string = formatDuration(
                                    now.getTime() - lastTimestamps.get("GEOFENCE_UNKNOWN").getTime(), false);
            }

            // The lookup for transition_key always finds an entry here: the caller checked for it
            // and has not yet overwritten it. Duration is therefore the gap since the previous
            // identical transition.
            DiagMonLogger.reportCustomEvent(context, new Throwable("LocationCustomDiagReport"),
                    "Direction: " + transition +
                            ", Duration: " + formatDuration(now.getTime() - lastTimestamps.get(transition_key).getTime(), true) +
                            ", Last Unknown Duration: " + last_unknown_duration_string +
                            ", assisted_gps_enabled: " + gpsOn +
                            ", wifi_scan_always: " + wifiOn +
                            ", LocationServiceAvailable: " + LocationUtils.isLocationEnabled(context)
            );
            lastDay = currentDay();
        }

        public static void recordTransition(Context context, int transition, int id) {
            // After a report, every transition is ignored until the date changes. This
            // limits reports to one per day.
            if (lastDay == currentDay()) {
                return;
            }

            switch (transition) {
                case 0
                        :  // GEOFENCE_UNKNOWN
                    lastTimestamps.put( "GEOFENCE_UNKNOWN",
                            new Timestamp(System.currentTimeMillis()));
                    break;
                case 1
                        :  // GEOFENCE_ENTER
                case 2
                        :  // GEOFENCE_EXIT
                    String transition_key = transition + "_" + id;
                    Timestamp now = new Timestamp(System.currentTimeMillis());
                    if (lastTimestamps.containsKey(transition_key)){
                        // Example: an enter for id 3 at time t and again at t+4000 ms uses key
                        // "1_3"; since 4000 < 10000, a report with Duration "04.000" is sent.
                        if (now.getTime() - lastTimestamps.get(transition_key).getTime() < 10000){
                            reportSlowTransition(context, transition, transition_key, now);
                        }
                    }
                    // Stored after the check so that the comparison above uses the previous time;
                    // repeats more than ten seconds apart only refresh the entry.
                    lastTimestamps.put(transition_key, now);
                    break;
                // Any other transition value records nothing.
                default: return;
            }
        }
    }

    @Override
    public void onReceive(Context paramContext, Intent paramData) {
        String paramAction = paramData.getAction();

        if ("com.samsung.android.routineplugin.sloaction_action".equals(paramAction)) {
            // A missing id or transition defaults to -1; a negative id skips both the diagnostics
            // and the state write.
            int id = paramData.getIntExtra("_id", -1);
            int dir = paramData.getIntExtra("transition", -1);
            // The location is read from the extras under "location"; if there are no extras, it
            // stays null.
            Location location = paramData.getExtras() != null ? (Location)paramData.getExtras().get("location") : null;

            RoutineLog.debug("RoutinePluginConditionLocationReceiver", "onReceiver: action="+paramAction +" id=" + id + " dir=" + dir);

            if (id >= 0) {
                // Called before the switch, so the diagnostics see every transition of a valid id,
                // including the ones the switch then rejects.
                GeofenceDiagLogger.recordTransition(paramContext, dir, id);

                switch (dir) {
                    case 1:
                        // Stores 1 for enter and 2 for exit under a key for each geofence id.
                        Pref.putSharedPrefsData(paramContext, "pref_key_geofence_state_" + id, String.valueOf(1));
                        break;
                    case 2:
                        Pref.putSharedPrefsData(paramContext, "pref_key_geofence_state_" + id, String.valueOf(2));
                        break;
                    default:
                        // Other directions return here, which skips the location save and the
                        // condition notification.
                        return;
                }
            }

            if (location != null) {
                // Saved as "latitude;longitude;epochMillis".
                Pref.putSharedPrefsData(paramContext, "pref_key_location_set", location.getLatitude() + ";" + location.getLongitude() + ";" + System.currentTimeMillis());
            } else {
                RoutineLog.debug("RoutinePluginConditionLocationReceiver", "onReceiver: no location info");
            }

            // Reached by every broadcast that gets past the switch, including those with a
            // negative id or no location.
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(paramContext, "plugin_gps_location");
        }
    }
}
