/*
 * Holds the string tags that identify recommended and preset routines, plus the package and action
 * names used by the air command preset, and collects most of these tags in one ordered list.
 */
package com.samsung.android.app.routines.recommend;

import java.util.ArrayList;
import java.util.Arrays;

public class RecommendConstant {
    public static final String AIRCOMMAND_ACTION_AIRCOMMAND_OPEN_WITH_PEN = "aircommand_open_with_pen";
    public static final String AIRCOMMAND_PACKAGENAME = "com.samsung.android.service.aircommand";
    public static final String PRESET_TAG_AIRCOMMAND = "preset_aircommand";
    public static final String PRESET_TAG_AOD_ON_CHARGING = "preset_aod_on_charging";
    public static final String PRESET_TAG_ARRIVING_AT_SCHOOL = "preset_arriving_at_school";
    public static final String PRESET_TAG_AUTO_ROTATE = "preset_auto_rotate";
    /**
     * Its value equals the recommended go_to_bed tag, so the two tags compare equal.
     */
    public static final String PRESET_TAG_GOODNIGHT = "go_to_bed";
    public static final String PRESET_TAG_HEADING_HOME = "preset_heading_home";
    public static final String PRESET_TAG_MEETING_AT_WORK = "preset_meeting_at_work";
    public static final String PRESET_TAG_PRESET_COMMUTING = "preset_commuting";
    public static final String PRESET_TAG_SAMSUNG_DEX = "preset_samsung_dex";
    public static final String PRESET_TAG_SPECIFIC_APP = "preset_specific_app";
    public static final String RECOMMENDED_TAG_DRIVING = "drive";
    /**
     * A mutable ArrayList in a public static field, so a change made through it is seen by every
     * reader. It repeats the literal tag values instead of referring to the constants, so renaming
     * a tag means editing both places. It holds fifteen entries, including go_to_bed once and
     * preset_workout, but not preset_samsung_dex.
     */
    public static final ArrayList<String> RECOMMENDED_TAG_LIST = new ArrayList<>(Arrays.asList("wake_up", "get_to_work", "home", "go_to_bed", "batter_saving_at_sleeping", "drive", "preset_commuting", "preset_heading_home", "preset_arriving_at_school", "preset_aod_on_charging", "preset_meeting_at_work", "preset_workout", "preset_auto_rotate", "preset_specific_app", "preset_aircommand"));
    public static final String RECOMMENDED_TAG_GOOD_MORING = "wake_up";
    public static final String RECOMMENDED_TAG_HOME = "home";
    public static final String RECOMMENDED_TAG_SAVE_BATTERY_AT_NIGHT = "batter_saving_at_sleeping";
    public static final String RECOMMENDED_TAG_WORK = "get_to_work";
    public static final String RECOMMENDED_TAG_WORKOUT = "preset_workout";
}
