/*
 * Launches one settings screen by intent action and translates between several string vocabularies
 * used by routines: TPO context keys from TpoContextContract, "runestone_time_occasion/..."
 * condition tags, routine tags, condition and action tags, and system setting names. Every member
 * is static and stateless. The three launchers differ only in the page extra, the task flag and
 * how a result is returned. The translators are plain String switches, so a null argument throws
 * NullPointerException, and an unknown one falls through to a fallback: an empty string, false, or
 * null for getTpoNameByRoutineTag and getActionParamByPrefSettingValue. A typical chain has
 * getActionTagByPrefSetting turn a setting name into an action tag, which
 * getActionParamByPrefSettingValue then turns into a parameter string.
 */
package com.samsung.android.app.routines.runestone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.util.AodUtils;
import com.samsung.android.app.routines.util.TipCardUtils;

public class RuneStoneUtils {
    private static final String ACTION_RUBIN_CS_SETTINGS = "com.samsung.android.rubin.CS_SETTINGS";
    /**
     * Key of the int extra that selects the page; each launcher puts exactly one of the three page
     * values below under it.
     */
    private static final String EXTRA_RUBIN_TARGET_PAGE = "targetPage";
    private static final int VALUE_RUBIN_PAGE_MAIN = 1;
    private static final int VALUE_RUBIN_SUPPORTED_APPS_PAGE = 2;
    private static final int VALUE_RUBIN_DATA_MANAGEMENT_PAGE_SI = 4;

    /**
     * Requests page 2 when TipCardUtils.isCSMasterIcsEnabled returns true and page 1 otherwise,
     * then starts the screen in a new task.
     */
    public static void startCSActivity(Context context) {
        final Intent intent = new Intent(ACTION_RUBIN_CS_SETTINGS);
        // Android refuses to start an activity from a non-Activity Context, such as an application
        // or service context, unless FLAG_ACTIVITY_NEW_TASK is set; this flag lets any Context be
        // passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TipCardUtils.isCSMasterIcsEnabled(context)) {
            intent.putExtra(EXTRA_RUBIN_TARGET_PAGE, VALUE_RUBIN_PAGE_MAIN);
        } else {
            intent.putExtra(EXTRA_RUBIN_TARGET_PAGE, VALUE_RUBIN_SUPPORTED_APPS_PAGE);
        }
        context.startActivity(intent);
    }

    /**
     * Always requests page 4 and skips the isCSMasterIcsEnabled check that the other two launchers
     * make.
     */
    public static void startRuneStoneDataManagementActivity(Context context) {
        final Intent intent = new Intent(ACTION_RUBIN_CS_SETTINGS);
        intent.putExtra(EXTRA_RUBIN_TARGET_PAGE, VALUE_RUBIN_DATA_MANAGEMENT_PAGE_SI);
        context.startActivity(intent);
    }

    /**
     * Makes the same page choice as startCSActivity, but the result comes back to the activity's
     * onActivityResult with requestCode. No NEW_TASK flag is added because Android cancels the
     * result at once for an activity launched into a new task.
     */
    public static void startCSActivityForResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(ACTION_RUBIN_CS_SETTINGS);
        if (!TipCardUtils.isCSMasterIcsEnabled(activity)) {
            intent.putExtra(EXTRA_RUBIN_TARGET_PAGE, VALUE_RUBIN_PAGE_MAIN);
        } else {
            intent.putExtra(EXTRA_RUBIN_TARGET_PAGE, VALUE_RUBIN_SUPPORTED_APPS_PAGE);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True for seven tags. The school tag is not among them although isLocationContextCondition
     * accepts it, so "runestone_time_occasion/context_school_place" gives false here and true
     * there.
     */
    public static boolean isContextCondition(String tag) {
        switch (tag) {
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_foreign_country_place": {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the car-place tag matches; every other non-null tag, including the empty string, gives
     * false.
     */
    public static boolean isCarContextCondition(String tag) {
        switch (tag) {
            case "runestone_time_occasion/context_car_place": {
                return true;
            }
        }

        return false;
    }

    /**
     * Accepts the four place tags for work, home, school and foreign country; the wake-up,
     * bedtime, asleep and car tags give false.
     */
    public static boolean isLocationContextCondition(String tag) {
        switch (tag) {
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_school_place":
            case "runestone_time_occasion/context_foreign_country_place": {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps twelve TPO context keys to their condition tags, and any other key, such as
     * "OUT_AND_ABOUT", leaves the empty string. The case labels compile only because the
     * TpoContextContract fields are constant string literals.
     */
    public static String getTagNameByTPO(String tpoCategory) {
        String resultTag = "";

        switch (tpoCategory) {
            case TpoContextContract.TPO_CONTEXT_WAKEUP:
                resultTag = "runestone_time_occasion/context_wake_up";
                break;

            case TpoContextContract.TPO_CONTEXT_WORK:
                resultTag = "runestone_time_occasion/context_work_place";
                break;

            case TpoContextContract.TPO_CONTEXT_HOME:
                resultTag = "runestone_time_occasion/context_home_place";
                break;

            case TpoContextContract.TPO_CONTEXT_BEFORE_BEDTIME:
                resultTag = "runestone_time_occasion/context_before_bed_time";
                break;

            case TpoContextContract.TPO_CONTEXT_PROBABLY_ASLEEP:
                resultTag = "runestone_time_occasion/context_probably_asleep";
                break;

            case TpoContextContract.TPO_CONTEXT_CAR:
                resultTag = "runestone_time_occasion/context_car_place";
                break;

            case TpoContextContract.TPO_CONTEXT_FOREIGN_COUNTRY:
                resultTag = "runestone_time_occasion/context_foreign_country_place";
                break;

            case TpoContextContract.TPO_CONTEXT_SCHOOL:
                resultTag = "runestone_time_occasion/context_school_place";
                break;

            case TpoContextContract.TPO_CONTEXT_COMMUTING_TO_WORK:
                resultTag = "runestone_time_occasion/context_commuting_to_work";
                break;

            case TpoContextContract.TPO_CONTEXT_COMMUTING_TO_SCHOOL:
                resultTag = "runestone_time_occasion/context_commuting_to_school";
                break;

            case TpoContextContract.TPO_CONTEXT_COMMUTING_TO_HOME:
                resultTag = "runestone_time_occasion/context_commuting_to_home";
                break;

            case TpoContextContract.TPO_CONTEXT_FINISH_DRIVING:
                resultTag = "runestone_time_occasion/context_finish_driving";
                break;
        }

        return resultTag;
    }

    /**
     * Reverses getTagNameByTPO for seven tags only. The school, commuting and finish-driving tags
     * give the empty string, so "WORK" survives a round trip through both methods but "SCHOOL"
     * comes back as "".
     */
    public static String getTPONameByTag(String tag) {
        String tpoName = "";

        switch (tag) {
            case "runestone_time_occasion/context_wake_up":
                tpoName = TpoContextContract.TPO_CONTEXT_WAKEUP;
                break;

            case "runestone_time_occasion/context_work_place":
                tpoName = TpoContextContract.TPO_CONTEXT_WORK;
                break;

            case "runestone_time_occasion/context_home_place":
                tpoName = TpoContextContract.TPO_CONTEXT_HOME;
                break;

            case "runestone_time_occasion/context_before_bed_time":
                tpoName = TpoContextContract.TPO_CONTEXT_BEFORE_BEDTIME;
                break;

            case "runestone_time_occasion/context_probably_asleep":
                tpoName = TpoContextContract.TPO_CONTEXT_PROBABLY_ASLEEP;
                break;

            case "runestone_time_occasion/context_car_place":
                tpoName = TpoContextContract.TPO_CONTEXT_CAR;
                break;

            case "runestone_time_occasion/context_foreign_country_place":
                tpoName = TpoContextContract.TPO_CONTEXT_FOREIGN_COUNTRY;
                break;
        }

        return tpoName;
    }

    /**
     * Unlike the other lookups, an unknown routine tag returns null rather than an empty string,
     * so callers must check for null. "get_to_work" and "preset_meeting_at_work" both give the
     * WORK key.
     */
    public static String getTpoNameByRoutineTag(String tag) {
        switch (tag) {
            case "get_to_work":
            case "preset_meeting_at_work":
                return TpoContextContract.TPO_CONTEXT_WORK;
            case "wake_up":
                return TpoContextContract.TPO_CONTEXT_WAKEUP;
            case "batter_saving_at_sleeping":
                return TpoContextContract.TPO_CONTEXT_PROBABLY_ASLEEP;
            case "drive":
                return TpoContextContract.TPO_CONTEXT_CAR;
            case "preset_commuting":
                return TpoContextContract.TPO_CONTEXT_COMMUTING_TO_WORK;
            case "preset_heading_home":
                return TpoContextContract.TPO_CONTEXT_COMMUTING_TO_HOME;
            case "preset_arriving_at_school":
                return TpoContextContract.TPO_CONTEXT_SCHOOL;
            case "preset_workout":
                return TpoContextContract.TPO_CONTEXT_OUT_AND_ABOUT;
        }

        return null;
    }

    /**
     * Returns the condition tag that a TPO context takes the place of. Wake-up, before-bedtime and
     * probably-asleep give "time", work and home give "plugin_gps_location", and car gives
     * "specify_bluetooth". Other keys, such as SCHOOL or FOREIGN_COUNTRY, give the empty string.
     */
    public static String getConditionToBeReplaced(String tpoCategory) {
        String resultPref = "";

        switch (tpoCategory) {
            case TpoContextContract.TPO_CONTEXT_WAKEUP:
                resultPref = "time";
                break;

            case TpoContextContract.TPO_CONTEXT_WORK:
            case TpoContextContract.TPO_CONTEXT_HOME:
                resultPref = "plugin_gps_location";
                break;

            case TpoContextContract.TPO_CONTEXT_BEFORE_BEDTIME:
            case TpoContextContract.TPO_CONTEXT_PROBABLY_ASLEEP:
                resultPref = "time";
                break;

            case TpoContextContract.TPO_CONTEXT_CAR:
                // Specific car bluetooth
                resultPref = "specify_bluetooth";
                break;
        }

        return resultPref;
    }

    /**
     * Translates a setting name to an action tag. "wifi_on" and "bluetooth_on" pass through
     * unchanged, and an unknown name gives the empty string.
     */
    public static String getActionTagByPrefSetting(String prefTip) {
        switch(prefTip) {
            case "location_mode":
                return "gps_on";
            case "aod_mode":
                return "aod_on";
            case "accelerometer_rotation":
                return "rotation_screen";
            case "wifi_on":
                return "wifi_on";
            case "mode_ringer":
                return "volume";
            case "screen_off_timeout":
                return "screen_timeout";
            case "blue_light_filter":
                return "blue_light_filter_on";
            case "bluetooth_on":
                return "bluetooth_on";
        }

        return "";
    }

    /**
     * Builds the parameter string for an action tag from a setting value; context is read only in
     * the rotation and AOD cases. Tags without a case return null, including "wifi_on",
     * "bluetooth_on" and "blue_light_filter_on", which getActionTagByPrefSetting can produce.
     */
    public static String getActionParamByPrefSettingValue(Context context, String tag, int prefValue) {
        switch (tag) {
            case "gps_on":
                // Only the value 3 maps to "1"; any other value, for example 2, maps to "0".
                return prefValue == 3? "1" : "0";
            case "volume":
                // The value is passed through as decimal text, so 30000 becomes "30000";
                // screen_timeout works the same way.
                return String.valueOf(prefValue);
            case "screen_timeout":
                return String.valueOf(prefValue);
            case "rotation_screen":
                // Joins the value with Settings.System.USER_ROTATION, which is read with 0 as the
                // default when unset. A value of 1 with no stored rotation gives "1;0".
                return prefValue + ";" + Settings.System.getInt(context.getContentResolver(),
                        Settings.System.USER_ROTATION, 0);
            case "aod_on":
                // Joins three fields with ';': the value, then the AOD display mode and the screen
                // orientation from AodUtils.
                return prefValue + ";" + AodUtils.getAODDisplayMode(context) + ";" + AodUtils.getAODScreenOrientation(context);
            default:
                return null;

        }
    }

    /**
     * Gets the action for the "volume" tag from SepPreloadFactory and asks it for its current
     * "volume" parameter.
     */
    private static String getCurVolume(Context context) {
        return SepPreloadFactory.getActionByTag("volume").getCurrentParam(context, "volume");
    }
}
