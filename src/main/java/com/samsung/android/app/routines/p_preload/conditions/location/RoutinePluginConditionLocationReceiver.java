/*
 * Handles geofence broadcasts for the location condition. For a matching intent it records the
 * fence's enter or exit state in shared preferences, keyed by geofence id, and stores any reported
 * coordinates with a timestamp. It then notifies observers of the condition provider URI that the
 * state changed. Exit events are dropped while power saving is on and the screen is off; in that
 * case nothing is stored and no change is notified.
 */
package com.samsung.android.app.routines.p_preload.conditions.location;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class RoutinePluginConditionLocationReceiver extends BroadcastReceiver {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Must match the action the condition provider puts on the geofence PendingIntent; any other
     * action is ignored.
     */
    private static final String SLOCATION_ACTION = "com.samsung.android.routineplugin.sloaction_action";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(SLOCATION_ACTION.equals(action)) {
            // _id is the geofence id put on the intent when monitoring started; it is -1 when
            // absent, which skips the state write below.
            int id = intent.getIntExtra("_id",-1);
            int dir = intent.getIntExtra("transition", -1);
            // block exit event in PSM while the screen is off
            if (dir == 0 && isPSMModeOn(context) && isScreenOff(context)) {
                RoutineLog.d(TAG, "onReceive: geofence exit by PSM");
                return;
            }

            Location loc = intent.getExtras() != null ? (Location)intent.getExtras().get("location") : null;
            RoutineLog.d(TAG, "onReceiver: action=" + action + " id=" + id + " dir=" + dir);
            if(id >= 0) {
                // Transition 1 is stored as state 1, and every other value, including -1, as state
                // 2. With _id 7 and transition 1, pref_key_geofence_state_7 becomes "1", which is
                // the value a non-rebuilding isSatisfied looks for.
                if(dir == 1) {
                    Utils.putSharedPrefsData(context, "pref_key_geofence_state_" + id, String.valueOf(1));
                } else {
                    Utils.putSharedPrefsData(context, "pref_key_geofence_state_" + id, String.valueOf(2));
                }
            }
            if(loc != null) {
                // Stored as lat;lng;epochMillis.
                Utils.putSharedPrefsData(context, "pref_key_location_set", loc.getLatitude() + ";" + loc.getLongitude() + ";" + System.currentTimeMillis());
            } else {
                RoutineLog.d(TAG, "onReceiver: no location info");
            }

            // notify location state change
            ContentResolver cr = context.getContentResolver();
            cr.notifyChange(Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/plugin_gps_location"), null);

        }
    }

    private boolean isPSMModeOn(Context context) {
        // Reads the global low_power setting; a missing setting gives -1 and counts as off.
        int psm = Settings.Global.getInt(context.getContentResolver(), "low_power", -1);
        RoutineLog.d(TAG, "isPSMModeOn: " + psm);
        return psm == 1;
    }

    private boolean isScreenOff(Context context) {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isInteractive();
    }
}
