/*
 * Translates between three kinds of icon value: drawable resource ids, small routine icon codes,
 * and a separate set of preset image codes. getIcon and getIconRsrcId convert small drawable ids
 * to routine codes and back, and getPresetIcon and getPresetIconRsrcId do the same for the main
 * drawables and preset codes. getLabelRsrcId gives a string resource for a routine code, and
 * getWidgetIconRsrcId maps a routine code straight to a main drawable. Every method is a pure
 * switch with a default, so unknown input never throws and lands instead on the generic routines
 * icon or label.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.R;

public class RoutineIconConverter {

    /**
     * Routine icon codes run from 0 to 22 with no gaps. Code 0 is the default and has no case of
     * its own in any switch, so it only arises from the fallbacks. Renumbering a code changes what
     * every method below returns for it.
     */
    public static final int ROUTINE_IC_DEFAULT = 0;
    public static final int ROUTINE_IC_WAKE = 1;
    public static final int ROUTINE_IC_ARRIV_WORK = 2;
    public static final int ROUTINE_IC_SCHOOL = 3;
    public static final int ROUTINE_IC_HEAD_HOME = 4;
    public static final int ROUTINE_IC_HOME = 5;
    public static final int ROUTINE_IC_NIGHT = 6;
    public static final int ROUTINE_IC_CAR = 7;
    public static final int ROUTINE_IC_EXERCISE = 8;
    public static final int ROUTINE_IC_MEETING = 9;
    public static final int ROUTINE_IC_BATTERY = 10;
    public static final int ROUTINE_IC_TRIP = 11;
    public static final int ROUTINE_IC_PARKING = 12;
    public static final int ROUTINE_IC_SAVE_NIGHT = 13;
    public static final int ROUTINE_IC_STRAP = 14;
    public static final int ROUTINE_IC_CROWN = 15;
    public static final int ROUTINE_IC_HEART = 16;
    public static final int ROUTINE_IC_TALK = 17;
    public static final int ROUTINE_IC_ROTATE = 18;
    public static final int ROUTINE_IC_APPLICATION = 19;
    public static final int ROUTINE_IC_SAVE = 20;
    public static final int ROUTINE_IC_DEX = 21;
    public static final int ROUTINE_IC_AIRCOMMAND = 22;

    /**
     * Preset image codes run from 0 to 20 and stop lining up with the routine codes from 13 on.
     * For example, SAVE_NIGHT is 13 as a routine code but 18 as a preset code, and preset 13 is
     * STRAP. Preset codes have no DEX or AIRCOMMAND entry, so a value must go through its own set
     * of methods and never be passed across.
     */
    public static final int PRESET_IMG_ROUTINES = 0;
    public static final int PRESET_IMG_WAKE = 1;
    public static final int PRESET_IMG_ARRIV_WORK = 2;
    public static final int PRESET_IMG_SCHOOL = 3;
    public static final int PRESET_IMG_HEAD_HOME = 4;
    public static final int PRESET_IMG_HOME = 5;
    public static final int PRESET_IMG_NIGHT = 6;
    public static final int PRESET_IMG_CAR = 7;
    public static final int PRESET_IMG_EXERCISE = 8;
    public static final int PRESET_IMG_MEETING  = 9;
    public static final int PRESET_IMG_BATTERY = 10;
    public static final int PRESET_IMG_TRIP = 11;
    public static final int PRESET_IMG_PARKING = 12;
    public static final int PRESET_IMG_STRAP = 13;
    public static final int PRESET_IMG_CROWN = 14;
    public static final int PRESET_IMG_HEART = 15;
    public static final int PRESET_IMG_TALK = 16;
    public static final int PRESET_IMG_SAVE = 17;
    public static final int PRESET_IMG_SAVE_NIGHT = 18;
    public static final int PRESET_IMG_ROTATE = 19;
    public static final int PRESET_IMG_APPLICATION = 20;


    /**
     * Reverse of getIconRsrcId: for each of the 22 small drawables listed,
     * getIconRsrcId(getIcon(id)) gives back id. Any other id, including routines_ic_routines
     * itself, returns ROUTINE_IC_DEFAULT.
     */
    public static int getIcon(int icon) {
        switch(icon) {
            case R.drawable.routines_ic_arriv_work :
                return ROUTINE_IC_ARRIV_WORK;
            case R.drawable.routines_ic_wake :
                return ROUTINE_IC_WAKE;
            case R.drawable.routines_ic_school :
                return ROUTINE_IC_SCHOOL;
            case R.drawable.routines_ic_head_home :
                return ROUTINE_IC_HEAD_HOME;
            case R.drawable.routines_ic_home :
                return ROUTINE_IC_HOME;
            case R.drawable.routines_ic_night :
                return ROUTINE_IC_NIGHT;
            case R.drawable.routines_ic_car :
                return ROUTINE_IC_CAR;
            case R.drawable.routines_ic_exercise :
                return ROUTINE_IC_EXERCISE;
            case R.drawable.routines_ic_meeting :
                return ROUTINE_IC_MEETING;
            case R.drawable.routines_ic_battery :
                return ROUTINE_IC_BATTERY;
            case R.drawable.routines_ic_trip :
                return ROUTINE_IC_TRIP;
            case R.drawable.routines_ic_parking :
                return ROUTINE_IC_PARKING;
            // This drawable yields 13, which read as a preset code would mean STRAP, so the result
            // belongs only with the ROUTINE_IC methods.
            case R.drawable.routines_ic_save_night :
                return ROUTINE_IC_SAVE_NIGHT;
            case R.drawable.routines_ic_strap :
                return ROUTINE_IC_STRAP;
            case R.drawable.routines_ic_crown :
                return ROUTINE_IC_CROWN;
            case R.drawable.routines_ic_heart :
                return ROUTINE_IC_HEART;
            case R.drawable.routines_ic_talk :
                return ROUTINE_IC_TALK;
            case R.drawable.routines_ic_action_rotate :
                return ROUTINE_IC_ROTATE;
            case R.drawable.routines_ic_action_applications :
                return ROUTINE_IC_APPLICATION;
            case R.drawable.routines_ic_save :
                return ROUTINE_IC_SAVE;
            case R.drawable.routines_ic_samsung_dex :
                return ROUTINE_IC_DEX;
            case R.drawable.routines_ic_action_air_command :
                return ROUTINE_IC_AIRCOMMAND;

        }
        // Any id not listed falls through to 0 rather than throwing, so a caller cannot tell an
        // unknown drawable from the default one.
        return ROUTINE_IC_DEFAULT;
    }

    /**
     * Turns a routine code back into its small drawable. Example: getIconRsrcId(7) returns
     * routines_ic_car, while 0, a negative value or anything above 22 returns
     * routines_ic_routines.
     */
    public static int getIconRsrcId(int icon) {
        switch(icon) {
            case ROUTINE_IC_WAKE :
                return R.drawable.routines_ic_wake;
            case ROUTINE_IC_ARRIV_WORK :
                return R.drawable.routines_ic_arriv_work;
            case ROUTINE_IC_SCHOOL :
                return R.drawable.routines_ic_school;
            case ROUTINE_IC_HEAD_HOME :
                return R.drawable.routines_ic_head_home;
            case ROUTINE_IC_HOME :
                return R.drawable.routines_ic_home;
            case ROUTINE_IC_NIGHT :
                return R.drawable.routines_ic_night;
            case ROUTINE_IC_CAR :
                return R.drawable.routines_ic_car;
            case ROUTINE_IC_EXERCISE :
                return R.drawable.routines_ic_exercise;
            case ROUTINE_IC_MEETING :
                return R.drawable.routines_ic_meeting;
            case ROUTINE_IC_BATTERY :
                return R.drawable.routines_ic_battery;
            case ROUTINE_IC_TRIP :
                return R.drawable.routines_ic_trip;
            case ROUTINE_IC_PARKING :
                return R.drawable.routines_ic_parking;
            case ROUTINE_IC_SAVE_NIGHT :
                return R.drawable.routines_ic_save_night;
            case ROUTINE_IC_STRAP :
                return R.drawable.routines_ic_strap;
            case ROUTINE_IC_CROWN :
                return R.drawable.routines_ic_crown;
            case ROUTINE_IC_HEART :
                return R.drawable.routines_ic_heart;
            case ROUTINE_IC_TALK :
                return R.drawable.routines_ic_talk;
            case ROUTINE_IC_ROTATE :
                // ROTATE and APPLICATION use the routines_ic_action_ drawables, so those are the
                // ids getIcon must receive to give codes 18 and 19 back.
                return R.drawable.routines_ic_action_rotate;
            case ROUTINE_IC_APPLICATION :
                return R.drawable.routines_ic_action_applications;
            case ROUTINE_IC_SAVE :
                return R.drawable.routines_ic_save;
            case ROUTINE_IC_DEX :
                return R.drawable.routines_ic_samsung_dex;
            case ROUTINE_IC_AIRCOMMAND :
                return R.drawable.routines_ic_action_air_command;

        }
        // Code 0 and any unlisted value end here, so an unknown code shows the same generic icon
        // as the default.
        return R.drawable.routines_ic_routines;
    }

    /**
     * Gives the string resource for a routine code. Only codes 1 to 17 have their own string; 0
     * and 18 to 22 (ROTATE, APPLICATION, SAVE, DEX, AIRCOMMAND) all return routine_icon_routines.
     * Several strings differ from the constant names: for example, NIGHT gives the sleeping
     * string, SAVE_NIGHT gives the charging string, and STRAP gives the commute string.
     */
    public static int getLabelRsrcId(int icon) {
        switch(icon) {
            case ROUTINE_IC_WAKE :
                return R.string.routine_icon_wake_up;
            case ROUTINE_IC_ARRIV_WORK :
                return R.string.routine_icon_work;
            case ROUTINE_IC_SCHOOL :
                return R.string.routine_icon_school;
            case ROUTINE_IC_HEAD_HOME :
                return R.string.routine_icon_arrow_pointing_house;
            case ROUTINE_IC_HOME :
                return R.string.routine_icon_home;
            case ROUTINE_IC_NIGHT :
                return R.string.routine_icon_sleeping;
            case ROUTINE_IC_CAR :
                return R.string.routine_icon_driving;
            case ROUTINE_IC_EXERCISE :
                return R.string.routine_icon_exercise;
            case ROUTINE_IC_MEETING :
                return R.string.routine_icon_meeting;
            case ROUTINE_IC_BATTERY :
                return R.string.routine_icon_battery_saving;
            case ROUTINE_IC_TRIP :
                return R.string.routine_icon_overseas;
            case ROUTINE_IC_PARKING :
                return R.string.routine_icon_parking;
            case ROUTINE_IC_SAVE_NIGHT :
                return R.string.routine_icon_charging;
            case ROUTINE_IC_STRAP :
                return R.string.routine_icon_commute;
            case ROUTINE_IC_CROWN :
                return R.string.routine_icon_anniversary;
            case ROUTINE_IC_HEART :
                return R.string.routine_icon_love;
            case ROUTINE_IC_TALK :
                return R.string.routine_icon_message;
        }
        return R.string.routine_icon_routines;
    }

    /**
     * Maps a main drawable id to a preset code, the counterpart of getPresetIconRsrcId. Any
     * unlisted id, including routines_ic_main_routines, gives PRESET_IMG_ROUTINES (0).
     */
    public static int getPresetIcon(int icon) {
        switch(icon) {
            case R.drawable.routines_ic_main_arriv_work :
                return PRESET_IMG_ARRIV_WORK;
            case R.drawable.routines_ic_main_wake :
                return PRESET_IMG_WAKE;
            case R.drawable.routines_ic_main_school :
                return PRESET_IMG_SCHOOL;
            case R.drawable.routines_ic_main_head_home :
                return PRESET_IMG_HEAD_HOME;
            case R.drawable.routines_ic_main_home :
                return PRESET_IMG_HOME;
            case R.drawable.routines_ic_main_night :
                return PRESET_IMG_NIGHT;
            case R.drawable.routines_ic_main_car :
                return PRESET_IMG_CAR;
            case R.drawable.routines_ic_main_excercise :
                return PRESET_IMG_EXERCISE;
            case R.drawable.routines_ic_main_meeting :
                return PRESET_IMG_MEETING;
            case R.drawable.routines_ic_main_battery :
                return PRESET_IMG_BATTERY;
            case R.drawable.routines_ic_main_trip :
                return PRESET_IMG_TRIP;
            case R.drawable.routines_ic_main_parking :
                return PRESET_IMG_PARKING;
            case R.drawable.routines_ic_main_save_night :
                return PRESET_IMG_SAVE_NIGHT;
            case R.drawable.routines_ic_main_strap :
                return PRESET_IMG_STRAP;
            case R.drawable.routines_ic_main_crown :
                return PRESET_IMG_CROWN;
            case R.drawable.routines_ic_main_heart :
                return PRESET_IMG_HEART;
            case R.drawable.routines_ic_main_talk :
                return PRESET_IMG_TALK;
            case R.drawable.routines_ic_main_rotate :
                return PRESET_IMG_ROTATE;
            case R.drawable.routines_ic_main_applications :
                return PRESET_IMG_APPLICATION;
            case R.drawable.routines_ic_main_save :
                return PRESET_IMG_SAVE;

        }
        // Preset code 0 is also what any unrecognised drawable turns into.
        return PRESET_IMG_ROUTINES;
    }

    /**
     * Turns a preset code into its main drawable. Example: getPresetIconRsrcId(18) returns
     * routines_ic_main_save_night while 13 returns routines_ic_main_strap; codes outside 1 to 20
     * return routines_ic_main_routines.
     */
    public static int getPresetIconRsrcId(int icon) {
        switch(icon) {
            case PRESET_IMG_WAKE :
                return R.drawable.routines_ic_main_wake;
            case PRESET_IMG_ARRIV_WORK :
                return R.drawable.routines_ic_main_arriv_work;
            case PRESET_IMG_SCHOOL :
                return R.drawable.routines_ic_main_school;
            case PRESET_IMG_HEAD_HOME :
                return R.drawable.routines_ic_main_head_home;
            case PRESET_IMG_HOME :
                return R.drawable.routines_ic_main_home;
            case PRESET_IMG_NIGHT :
                return R.drawable.routines_ic_main_night;
            case PRESET_IMG_CAR :
                return R.drawable.routines_ic_main_car;
            case PRESET_IMG_EXERCISE :
                return R.drawable.routines_ic_main_excercise;
            case PRESET_IMG_MEETING :
                return R.drawable.routines_ic_main_meeting;
            case PRESET_IMG_BATTERY :
                return R.drawable.routines_ic_main_battery;
            case PRESET_IMG_TRIP :
                return R.drawable.routines_ic_main_trip;
            case PRESET_IMG_PARKING :
                return R.drawable.routines_ic_main_parking;
            case PRESET_IMG_STRAP :
                return R.drawable.routines_ic_main_strap;
            case PRESET_IMG_CROWN :
                return R.drawable.routines_ic_main_crown;
            case PRESET_IMG_HEART :
                return R.drawable.routines_ic_main_heart;
            case PRESET_IMG_TALK :
                return R.drawable.routines_ic_main_talk;
            case PRESET_IMG_SAVE_NIGHT :
                return R.drawable.routines_ic_main_save_night;
            case PRESET_IMG_SAVE :
                return R.drawable.routines_ic_main_save;
            case PRESET_IMG_ROTATE :
                return R.drawable.routines_ic_main_rotate;
            case PRESET_IMG_APPLICATION :
                return R.drawable.routines_ic_main_applications;
        }
        // Preset 0 and any value outside 1 to 20 get the generic main image.
        return R.drawable.routines_ic_main_routines;
    }

    /**
     * Takes a routine code, not a preset code, and returns the main drawable for it without a
     * preset conversion first. Example: getWidgetIconRsrcId(13) returns
     * routines_ic_main_save_night, whereas getPresetIconRsrcId(13) would give the strap image.
     */
    public static int getWidgetIconRsrcId (int icon) {
        switch(icon) {
            case ROUTINE_IC_WAKE :
                return R.drawable.routines_ic_main_wake;
            case ROUTINE_IC_ARRIV_WORK :
                return R.drawable.routines_ic_main_arriv_work;
            case ROUTINE_IC_SCHOOL :
                return R.drawable.routines_ic_main_school;
            case ROUTINE_IC_HEAD_HOME :
                return R.drawable.routines_ic_main_head_home;
            case ROUTINE_IC_HOME :
                return R.drawable.routines_ic_main_home;
            case ROUTINE_IC_NIGHT :
                return R.drawable.routines_ic_main_night;
            case ROUTINE_IC_CAR :
                return R.drawable.routines_ic_main_car;
            case ROUTINE_IC_EXERCISE :
                return R.drawable.routines_ic_main_excercise;
            case ROUTINE_IC_MEETING :
                return R.drawable.routines_ic_main_meeting;
            case ROUTINE_IC_BATTERY :
                return R.drawable.routines_ic_main_battery;
            case ROUTINE_IC_TRIP :
                return R.drawable.routines_ic_main_trip;
            case ROUTINE_IC_PARKING :
                return R.drawable.routines_ic_main_parking;
            case ROUTINE_IC_SAVE_NIGHT :
                return R.drawable.routines_ic_main_save_night;
            case ROUTINE_IC_STRAP :
                return R.drawable.routines_ic_main_strap;
            case ROUTINE_IC_CROWN :
                return R.drawable.routines_ic_main_crown;
            case ROUTINE_IC_HEART :
                return R.drawable.routines_ic_main_heart;
            case ROUTINE_IC_TALK :
                return R.drawable.routines_ic_main_talk;
            case ROUTINE_IC_ROTATE :
                return R.drawable.routines_ic_main_rotate;
            case ROUTINE_IC_APPLICATION :
                return R.drawable.routines_ic_main_applications;
            case ROUTINE_IC_SAVE :
                return R.drawable.routines_ic_main_save;
        }
        // Codes 0, 21 (DEX), 22 (AIRCOMMAND) and any out-of-range value end here, since they have
        // no main drawable case.
        return R.drawable.routines_ic_main_routines;
    }
}
