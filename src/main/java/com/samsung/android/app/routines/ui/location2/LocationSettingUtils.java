/*
 * Opens location-related system and account screens as new activities. Each method builds its own
 * intent, sets a flag and either an action or an explicit component, then starts it right away, so
 * none of them keeps state. Every method needs a non-null context. The context may be a
 * non-activity one, because each intent carries FLAG_ACTIVITY_NEW_TASK. If no installed app
 * handles the intent, startActivity throws ActivityNotFoundException, and these methods do not
 * catch it.
 */
package com.samsung.android.app.routines.ui.location2;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;

public final class LocationSettingUtils {

    public static void openSamsungAccountPlaces(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.samsung.android.samsungaccount.action.OPEN_PLACES");
        context.startActivity(intent);
    }

    public static void openLocationAccuracySettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Targets a fixed package and activity class rather than an action, so this only resolves
        // where that exact component is installed.
        intent.setClassName("com.google.android.gms",
                "com.google.android.gms.location.settings.LocationAccuracyActivity");
        context.startActivity(intent);
    }

    public static void openLocationScanningSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.LOCATION_SCANNING_SETTINGS");
        context.startActivity(intent);
    }

    public static void openLocationSourceSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Turns the place uri into optional category and key extras through RuneStoneManager, and
     * always sets edit_mode to true before launching.
     */
    public static void startSamsungAccountSetLocation(Context context, String uri) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.sems.action.preference.setlocation");
        RuneStoneManager.getInstance(context).getPlaceAddress(uri);
        String category = RuneStoneManager.getInstance(context).toCategoryCode(uri);
        String key = RuneStoneManager.getInstance(context).getPlaceKey(uri);
        // Only attaches a category when one was resolved. Integer.parseInt throws
        // NumberFormatException if the category text is not a plain integer, and in that case no
        // activity is started.
        if (!TextUtils.isEmpty(category)) {
            RoutineLog.info("LocationSettingUtils", "startSamsungAccountSetLocation, category exist");
            intent.putExtra("place_category", Integer.parseInt(category));
        }
        if (!TextUtils.isEmpty(key)) {
            RoutineLog.info("LocationSettingUtils", "startSamsungAccountSetLocation, key exist");
            intent.putExtra("place_key", key);
        }
        intent.putExtra("edit_mode", true);
        context.startActivity(intent);
    }
}
