/*
 * Translates between context category names, occasion paths and setting names, all as plain string
 * lookups. A two-way map built once at class load links twelve categories to their paths, so
 * getOccasionPath and getContextValue are inverses of each other. Both return an empty string for
 * empty or unknown input. The switch-based checks cover smaller, fixed subsets of paths and
 * categories and do not match the map exactly: for example, SCHOOL has a path but no occasion
 * category.
 */
package com.samsung.android.app.routines.domainmodel.runestone.util;

import android.text.TextUtils;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public final class RunestoneKeys {
    // Context category to occasion path; the inverse maps a path back to its category.
    static BiMap<String, String> occasionPaths;

    static {
        // HashBiMap rejects a path already bound to another category, so every path must stay
        // unique or class loading fails.
        BiMap<String, String> paths = HashBiMap.create();
        occasionPaths = paths;
        paths.put("WAKEUP", "runestone_time_occasion/context_wake_up");
        occasionPaths.put("WORK", "runestone_time_occasion/context_work_place");
        occasionPaths.put("HOME", "runestone_time_occasion/context_home_place");
        occasionPaths.put("BEFORE_BEDTIME", "runestone_time_occasion/context_before_bed_time");
        occasionPaths.put("PROBABLY_ASLEEP", "runestone_time_occasion/context_probably_asleep");
        occasionPaths.put("CAR", "runestone_time_occasion/context_car_place");
        occasionPaths.put("FOREIGN_COUNTRY", "runestone_time_occasion/context_foreign_country_place");
        occasionPaths.put("SCHOOL", "runestone_time_occasion/context_school_place");
        occasionPaths.put("COMMUTING_TO_WORK", "runestone_time_occasion/context_commuting_to_work");
        occasionPaths.put("COMMUTING_TO_SCHOOL", "runestone_time_occasion/context_commuting_to_school");
        occasionPaths.put("COMMUTING_TO_HOME", "runestone_time_occasion/context_commuting_to_home");
        occasionPaths.put("FINISH_DRIVING", "runestone_time_occasion/context_finish_driving");
    }

    public static String toRunestoneSetting(String setting) {
        // A null setting throws NullPointerException in the switch, and an unmapped setting gives
        // an empty string. For example, mode_ringer becomes volume.
        switch (setting) {
            case "location_mode":
                return "gps_on";
            case "aod_mode":
                return "aod_on";
            case "accelerometer_rotation":
                return "rotation_screen";
            case "blue_light_filter":
                return "blue_light_filter_on";
            case "wifi_on":
                return "wifi_on";
            case "mode_ringer":
                return "volume";
            case "screen_off_timeout":
                return "screen_timeout";
            case "bluetooth_on":
                return "bluetooth_on";
            default:
                return "";
        }
    }

    public static String getOccasionPath(String category) {
        String empty = "";
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the map lookup.
        if (TextUtils.isEmpty(category)) {
            return empty;
        }
        String path = occasionPaths.get(category);
        return path != null ? path : empty;
    }

    public static String getOccasionCategory(String category) {
        // Only seven categories map to an occasion category. SCHOOL, the three commuting
        // categories and FINISH_DRIVING fall to the empty default. A null category throws
        // NullPointerException.
        switch (category) {
            case "WAKEUP":
            case "BEFORE_BEDTIME":
            case "PROBABLY_ASLEEP":
                return "time";
            case "WORK":
            case "HOME":
                return "plugin_gps_location";
            case "FOREIGN_COUNTRY":
                return "manual_execute";
            case "CAR":
                return "specify_bluetooth";
            default:
                return "";
        }
    }

    public static String getContextValue(String path) {
        String empty = "";
        if (TextUtils.isEmpty(path)) {
            return empty;
        }
        // Looks the path up in the inverse view, so runestone_time_occasion/context_home_place
        // gives HOME.
        String category = occasionPaths.inverse().get(path);
        return category != null ? category : empty;
    }

    public static boolean isKnownContextPath(String path) {
        // Accepts exactly the paths of the seven categories that ContextRecord seeds as default
        // rows; the other five mapped paths return false.
        switch (path) {
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_foreign_country_place":
                return true;
            default:
                return false;
        }
    }

    public static boolean isPlaceContext(String path) {
        // The car path is not included here; isCarPlace checks it on its own.
        switch (path) {
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_foreign_country_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_school_place":
                return true;
            default:
                return false;
        }
    }

    public static boolean isCarPlace(String path) {
        // True only for the exact car-place path. A null path throws NullPointerException.
        return path.hashCode() == 221477634 && path.equals("runestone_time_occasion/context_car_place");
    }

    public static boolean hasContextValue(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // True exactly when getContextValue would return a non-empty category.
        return occasionPaths.inverse().get(path) != null;
    }
}
