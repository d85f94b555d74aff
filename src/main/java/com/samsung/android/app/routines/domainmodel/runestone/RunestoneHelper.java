/*
 * Static helpers that turn a setting key and its status into a stored string, read enabled context
 * keys and place addresses from RuneStoneManager, and open external settings screens.
 * isPendingRecommendation combines the enabled map with hasPlaceSet, and openRubinSettings picks
 * its target page from RunestoneServiceStatus.
 */
package com.samsung.android.app.routines.domainmodel.runestone;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.aod.AodUtils;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;

import java.util.ArrayList;
import java.util.List;

public class RunestoneHelper {
    /**
     * Builds a string per key: "rotation_screen" with status 1 and stored rotation 0 gives "1;0";
     * "aod_on" appends display mode and orientation after the status; "gps_on" gives "1" only when
     * status is 3; "screen_timeout" and "volume" give the status alone. Any other key yields null.
     */
    public static String getSettingValue(Context context, String key, int status) {
        switch (key) {
            case "rotation_screen":
                return status + ";" + Settings.System
                        .getInt(context.getContentResolver(), Settings.System.USER_ROTATION,
                                0);
            case "aod_on":
                return status + ";" + AodUtils.getAodDisplayMode(context) + ";"
                        + AodUtils.getAodScreenOrientation(context);
            case "gps_on":
                return status == 3 ? "1" : "0";
            case "screen_timeout":
            case "volume":
                return String.valueOf(status);
        }

        return null;
    }

    /**
     * Collects the keys mapped to true, in the map's own iteration order.
     */
    public static List<String> getEnabledKeys(Context context) {
        List<String> enabledKeys = new ArrayList<>();
        RuneStoneManager.getInstance(context).getValidTpoMap()
                .forEach((key, enabled) -> {
                    if (enabled) {
                        enabledKeys.add(key);
                    }
                });

        return enabledKeys;
    }

    /**
     * Only the three place keys can report true, and only when RuneStoneManager returns a
     * non-empty address; an empty or null address counts as unset.
     */
    public static boolean hasPlaceSet(Context context, String key) {
        switch (key) {
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_school_place":
                return !TextUtils.isEmpty(
                        RuneStoneManager.getInstance(context).getPlaceAddress(key));
            default:
                return false;
        }
    }

    /**
     * True only when the key carries a context value, appears in the valid map, is mapped to
     * false, and has no place set; a key absent from the map returns false rather than treating
     * null as disabled.
     */
    public static boolean isPendingRecommendation(Context context, String key) {
        if (!RunestoneKeys.hasContextValue(key)) {
            return false;
        }

        Boolean isEnable = RuneStoneManager.getInstance(context)
                .getValidTpoMap().get(key);
        if (isEnable == null) {
            return false;
        }

        return !isEnable && !hasPlaceSet(context, key);
    }

    public static void openRubinSettings(Context ct) {
        Intent intent = new Intent("com.samsung.android.rubin.CS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target page depends on the sharing flag: 1 when it is off or could not be read, 2
        // when it is on.
        if (!RunestoneServiceStatus.isIcsEnabled(ct)) {
            intent.putExtra("targetPage", 1);
        } else {
            intent.putExtra("targetPage", 2);
        }

        ct.startActivity(intent);
    }

    public static void openRubinPersonalizationSettings(Context ct) {
        Intent intent = new Intent("com.samsung.android.rubin.CS_SETTINGS");
        intent.putExtra("targetPage", 4);
        ct.startActivity(intent);
    }
}
