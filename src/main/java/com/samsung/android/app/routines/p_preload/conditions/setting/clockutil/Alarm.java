/*
 * Gathers constants for alarm handling: intent action and broadcast names, extra and setting keys,
 * content and resource URIs, request codes, status and result codes, weekly repeat bit flags and
 * snooze lookup tables. None of it has behaviour; callers send or compare these values. So string
 * values must match exactly what the other side uses, and numeric codes must stay distinct within
 * each group. Shared mutable state is possible through the non-final isStopAlarmAlert flag and
 * through the arrays and the list, whose elements can change even though the references are final.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting.clockutil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has no methods or instance fields; every member is a static field read directly as Alarm.NAME.
 */
public class Alarm {
    /**
     * These two action names are bare words without a package-style prefix, unlike the dotted
     * actions below, so they only match code that uses the same bare strings.
     */
    public static final String ACTION_ALARM_SNOOZE = "AlarmSnooze";
    public static final String ACTION_ALARM_STOP_ALERT = "AlarmStopAlert";
    /* new Intent actions */
    public static final String ACTION_ADD_ALARM = "com.sec.android.clockpackage.ADD_ALARM";
    /**
     * Intent matching compares action strings exactly, so each value must stay identical,
     * character for character, to the one the receiving component declares. Renaming a constant
     * changes nothing at runtime, but changing its value stops the match.
     */
    public static final String ACTION_EDIT_ALARM = "com.sec.android.clockpackage.EDIT_ALARM";
    public static final String ACTION_DELETE_ALARM = "com.sec.android.clockpackage.DELETE_ALARM";

    public static final String ACTION_SCLOUD_RESTORE_ALARM = "com.sec.android.clockpackage.SCLOUD_RESTORE_ALARM";
    public static final String ACTION_SET_ALARM = "com.sec.android.clockpackage.SET_ALARM";
    public static final String ACTION_SVOICE_ADD_ALARM_RESULT = "com.sec.android.clockpackage.SVOICE_ADD_ALARM_RESULT";
    public static final String ACTION_DIRECT_EDIT_ALARM = "com.sec.android.clockpackage.DIRECT_EDIT_ALARM";
    public static final String ACTION_DIRECT_ALARM_STOP = "com.samsung.sec.android.clockpackage.DIRECT_ALARM_STOP";

    // BR for Alarm Alert
    public static final String NOTIFY_ALARM_CHANGE = "com.samsung.sec.android.clockpackage.alarm.NOTIFY_ALARM_CHANGE";
    /**
     * Broadcast action names that senders and receivers must share exactly; the two notify-change
     * actions have different prefixes, so a receiver must list each one to get both.
     */
    public static final String NOTIFY_ALARM_CHANGE_WIDGET = "com.sec.android.widgetapp.alarmclock.NOTIFY_ALARM_CHANGE_WIDGET";
    public static final String ALARM_ALERT = "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT";
    public static final String ALARM_STOP = "com.samsung.sec.android.clockpackage.alarm.ALARM_STOP";
    public static final String ALARM_STOP_ALERT_BY_CHANGE = "com.samsung.sec.android.clockpacakge.alarm.ALARM_EDIT_MESSAGE";
    public static final String NOTIFY_ALARM_DIRECTSAVED = "com.samsung.sec.android.clockpackage.alarm.NOTIFY_ALARM_DIRECTSAVED";
    public static final String NOTIFY_ALARM_DELETE_MODE_CHANGE = "com.samsung.sec.android.clockpackage.alarm.NOTIFY_ALARM_DELETE_MODE_CHANGE";
    public static final String ALARM_PAUSE = "com.samsung.sec.android.clockpackage.alarm.ALARM_PAUSE";
    public static final String STOP_FLASH_NOTIFICATION = "com.sec.android.app.clockpackage.STOP_FLASH_NOTIFICATION";
    public static final String ACTION_ALARM_STARTED_IN_ALERT = "com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT";
    public static final String ACTION_ALARM_STARTED_IN_DRIVELINK = "com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_DRIVELINK";
    public static final String ACTION_ALARM_STOPPED_IN_ALERT = "com.samsung.sec.android.clockpackage.alarm.ALARM_STOPPED_IN_ALERT";

    /**
     * Kept as String rather than Uri, so each use needs Uri.parse or an equivalent before it can
     * go to a ContentResolver.
     */
    public static final String ALARM_DEFAULT_RINGTONE_URI = "content://media/internal/audio/media/48";
    public static final String ALARM_SETTING_RINGTONE_FOR_DIRECT_BOOT = "content://settings/system/alram_sound";
    public static final String VIBRATION_PROVIDER = "content://com.android.settings.personalvibration.PersonalVibrationProvider";

    /**
     * The value of each key is the key itself, so the code that puts an extra and the code that
     * reads it must agree on the exact text.
     */
    public static final String ALERT_ALARM_ID = "alertAlarmID";

    public static final String ALARM_WELNETIX_BRIEFING_DATA = "com.samsung.sec.android.clockpackage.alarm.ALARM_WELNETIX_BRIEFING_DATA";

    // Keys
    public static final String BDISMISS = "bDismiss";

    public static final String IMPENDING_ALARM = "com.samsung.sec.android.clockpackage.alarm.IMPENDING_ALERT";

    public static final String ALARM_DATA = "com.samsung.sec.android.clockpackage.alarm.ALARM_DATA";
    /**
     * Keys for per-alarm settings; changing a value means anything stored or sent under the old
     * text is no longer found.
     */
    public static final String ALARM_VIBRATION_PATTERN = "vibration_pattern";
    public static final String ALARM_VOLUME_VALUE = "alarm_volume_value";
    public static final String ALARM_WORKING_VALUE = "alarm_working_value";
    public static final String ALARM_INCREASE_VOLUME = "alarm_increasing_volume";
    public static final String ALARM_SILENT_RINGTONE = "alarm_silent_ringtone";
    public static final String ALARM_SOUND_OFF_OPTION = "alarm_sound_off_option";

    public static final String ALARM_ID = "com.samsung.sec.android.clockpackage.alarm.ALARM_ID";
    public static final String ALARM_VIBRATION_NAME = "vibration_name";
    public static final String ALARM_TYPE = "alarm_type";
    public static final String ALARM_SAVE_MSG = "save_msg";

    public static final String ALARM_HIGHLIGHT_SET = "alarm_highlight_set";
    public static final String ALARM_HIGHLIGHT_POPUP = "alarm_highlight_popup";

    public static final String ALARM_FROM_ALARM_HUN = "FROM_ALARM_HUN";

    /**
     * Alert type codes are 0, 1 and 2; ALERT_TYPE_ALERT, declared further down, holds the 1
     * between IGNORE and NOTIFICATION_ONLY.
     */
    public static final int ALERT_TYPE_IGNORE = 0;
    public static final int ALERT_TYPE_NOTIFICATION_ONLY = 2;
    public static final String ACTION_ALARM_NOTIFICATION_TOUCH = "com.sec.android.app.clockpackage.alarm.ACTION_ALARM_NOTIFICATION_TOUCH";
    public static final String ACTION_ALARM_NOTIFICATION_CLEAR = "com.samsung.sec.android.clockpackage.alarm.ALARM_NOTIFICATION_CLEAR";
    public static final String ACTION_ALARM_NOTIFICATION_CLEAR_SNOOZE_ALL = "com.samsung.sec.android.clockpackage.alarm.ALARM_NOTIFICATION_CLEAR_SNOOZE_ALL";
    public static final String ACTION_ALARM_NOTIFICATION_CLEAR_SNOOZE_ALL_COVERSTATE = "com.samsung.sec.android.clockpackage.alarm.ALARM_NOTIFICATION_CLEAR_SNOOZE_ALL_COVERSTATE";
    public static final String ACTION_ALARM_NOTIFICATION_DISMISS = "com.samsung.sec.android.clockpackage.alarm.ALARM_NOTIFICATION_DISMISS";
    public static final String ACTION_ALARM_NOTIFICATION_DISMISS_COVERSTATE = "com.samsung.sec.android.clockpackage.alarm.ALARM_NOTIFICATION_DISMISS_COVERSTATE";

    // alarm notification chinese action
    public static final String ACTION_ALARM_NOTIFICATION_CHINA_DB_UPDATE = "com.sec.android.app.clockpackage.alarm.ACTION_ALARM_NOTIFICATION_CHINA_DB_UPDATE";
    public static final String ACTION_ALARM_NOTIFICATION_CHINA_DB_NO_UPDATE = "com.sec.android.app.clockpackage.alarm.ACTION_ALARM_NOTIFICATION_CHINA_DB_NO_UPDATE";
    public static final String EXTRA_VALUE_ALARM_DELETE = "delete_tts";
    public static final String EXTRA_VALUE_ALARM_REQUEST_DATA = "request_tts";

    public static final String EXTRA_WELNETIX_ALARM_ID = "com.samsung.android.welnetix.intent.extra.WELNETIX_ALARM_ID";

    public static final float MAX_VOLUME_SCALE = 1.f;


    public static final long ALARM_ALERT_COUNT_DOWN_INTERVAL_RATIO = 4L;

    public static final String ACTION_THEME_APPLY = "com.samsung.android.theme.themecenter.THEME_APPLY";

    public static final String ACTION_FONT_SIZE_CHANGED = "com.samsung.settings.FONT_SIZE_CHANGED";

    /**********************
     * Values for Constants
     **********************/
    public static final int ALARM_ACTIVE = 1;
    /**
     * ALARM_ACTIVE is 1 and ALARM_INACTIVE is 0; any other stored value matches neither constant.
     */
    public static final int ALARM_INACTIVE = 0;
    /**
     * Both use -1 to mean not known, so a real id or time of -1 could not be told apart from the
     * unknown case.
     */
    public static final int UNKNOWN_ID = -1;
    public static final int UNKNOWN_TIME = -1;

    // Welnetix Briefing
    public static final int BRIEFING_TYPE_NONE_VOICE = 0;
    /**
     * Briefing types run from 0 to 3 with no gaps, starting with the none-voice type at 0 on the
     * line above.
     */
    public static final int BRIEFING_TYPE_READ_TIME_ALOUD = 1;
    public static final int BRIEFING_TYPE_WELNETIX_VOICE = 2;
    public static final int BRIEFING_TYPE_CELEBRITY_VOICE = 3;
    /**
     * Fixed at false, so any branch guarded by this flag never runs unless the value is edited.
     */
    public static final boolean TEST_WELNETIX_BRIEFING_ALERT = false;

    public static final String EXTRA_WAV_PLAY_TIME = "play_time";
    public static final String EXTRA_PCM_URI = "uri";
    public static final String EXTRA_PCM_PATH = "absolute_path";
    public static final String EXTRA_TTS_URI_PENDING_INTENT = "com.samsung.android.welnetix.intent.extra.TTS_URI_PENDING_INTENT";
    public static final String EXTRA_TTS_URI_ACTION = "com.samsung.android.welnetix.intent.extra.TTS_URI_ACTION";
    public static final String EXTRA_TTS_SPOKEN_TEXT = "spoken_text";

    public static final String EXTRA_WEATHER_CP_LINK = "weather_cp_link";
    public static final String EXTRA_WEATHER_CONDITION_CODE = "conditions_code";
    public static final String EXTRA_WELNETIX_BRIEFING_SCHEDULE = "com.samsung.android.welnetix.intent.extra.WELNETIX_BRIEFING_SCHEDULE";
    public static final String EXTRA_WELNETIX_BRIEFING_NEWS = "com.samsung.android.welnetix.intent.extra.WELNETIX_BRIEFING_NEWS";
    public static final int UNKNOWN_WEATHER_CODE = 999;

    /**
     * TYPE_INVALID is -1, outside the day types 1 and 2, so a failed lookup is never mistaken for
     * either of them.
     */
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_HOLIDAY = 1;
    public static final int TYPE_WORKING_DAY = 2;

    /**
     * Launch modes run from 0 to 3 with NORMAL first; a switch over them needs a case or a default
     * for each value.
     */
    public static final int LAUNCH_MODE_NORMAL = 0;
    public static final int LAUNCH_MODE_WIDGET = 1;
    public static final int LAUNCH_MODE_SIMPLE_WIDGET = 2;
    public static final int LAUNCH_MODE_FROM_OTHER_APP = 3;

    /**
     * Request codes counting up from 10008, so the six derived codes are 10009 to 10014. They do
     * not collide with REQUEST_PHONE_RINGTONE (10004) or REQUEST_SOUND_PICKER_RINGTONE (10006). A
     * new code must avoid 10008 to 10014, or onActivityResult could not tell the requests apart.
     */
    public static final int REQUEST_ALARM_SNOOZE = 10008;
    public static final int REQUEST_ALARM_VIBRATION = REQUEST_ALARM_SNOOZE + 1;
    public static final int REQUEST_ALARM_HOLIDAY_KOR = REQUEST_ALARM_SNOOZE + 2;
    public static final int REQUEST_ALARM_WELNETIX_BRIEFING = REQUEST_ALARM_SNOOZE + 3;
    public static final int REQUEST_ALARM_BACKGROUND_MUSIC = REQUEST_ALARM_SNOOZE + 4;
    public static final int REQUEST_ALARM_CELEBRITY_VOICE = REQUEST_ALARM_SNOOZE + 5;
    public static final int REQUEST_ALARM_WELNETIX_VOICE = REQUEST_ALARM_SNOOZE + 6;

    public static final int REQUEST_PHONE_RINGTONE = 10004;
    public static final int REQUEST_SOUND_PICKER_RINGTONE = 10006;
    /* Values for REPEAT_TYPE */
    public static final int ALARM_AT_WEEKLY = 5;
    /**
     * ALARM_AT_ONCE is 1 and ALARM_AT_WEEKLY is 5; no constant here names the values 2 to 4.
     */
    public static final int ALARM_AT_ONCE = 1;

    /**
     * Mode strings compared by value; the direct variants are separate values, not suffixes that
     * callers add to the base modes.
     */
    public static final String ALARM_CREATE = "alarm_create";
    public static final String ALARM_CREATE_DIRECT = "alarm_create_direct";
    public static final String ALARM_EDIT = "alarm_edit";
    public static final String ALARM_EDIT_DIRECT = "alarm_edit_direct";

    public static final int ALERT_TYPE_ALERT = 1;

    public static final String ACTION_ALARM_VIEWALARM = "com.samsung.sec.android.clockpackage.alarm.ALARM_VIEWALARM";
    /**
     * Each weekday has its own 4-bit slot, from Saturday at bit 0 to Sunday at bit 24. Days
     * combine with bitwise OR and are tested with AND. Example: Monday plus Friday is (1 << 20) |
     * (1 << 4) = 0x100010, and AND with REPEAT_FLAG_WED gives 0, so Wednesday is not set.
     */
    public static final int REPEAT_FLAG_SAT = 1 << 0;
    public static final int REPEAT_FLAG_FRI = 1 << 4;
    public static final int REPEAT_FLAG_THU = 1 << 8;
    public static final int REPEAT_FLAG_WED = 1 << 12;
    public static final int REPEAT_FLAG_TUE = 1 << 16;
    public static final int REPEAT_FLAG_MON = 1 << 20;
    public static final int REPEAT_FLAG_SUN = 1 << 24;
    /**
     * Sunday comes first, so the Calendar day minus 1 is the index of its flag: Calendar.MONDAY is
     * 2 and REPEAT_DAYS[1] is REPEAT_FLAG_MON. The elements can be reassigned through this public
     * array, which would change the mapping for every reader.
     */
    public static final int[] REPEAT_DAYS = new int[] {REPEAT_FLAG_SUN, REPEAT_FLAG_MON, REPEAT_FLAG_TUE, REPEAT_FLAG_WED, REPEAT_FLAG_THU, REPEAT_FLAG_FRI, REPEAT_FLAG_SAT};
    public static final int ALARM_SNOOZE = 2;

    public static final String IMPENDING_WELNETIX_BRIEFING_ALERT = "com.samsung.sec.android.clockpackage.alarm.IMPENDING_WELNETIX_BRIEFING_ALERT";
    public static final String EXTRA_WELNETIX_ALARM_TIME = "com.samsung.android.welnetix.intent.extra.WELNETIX_ALARM_TIME";
    public static final String EXTRA_WELNETIX_ALARM_TIME_INT = "com.samsung.android.welnetix.intent.extra.WELNETIX_ALARM_TIME_INT";
    public static final String EXTRA_WELNETIX_ALARM_TIMESTAMP = "com.samsung.android.welnetix.intent.extra.WELNETIX_ALARM_TIMESTAMP";

    public static final String ACTION_WELNETIX_ALARM = "com.samsung.android.welnetix.intent.action.WELNETIX_ALARM";
    public static final String ACTION_REQUEST_SHOW_WEATHER_ICON = "com.samsung.android.welnetix.intent.action.REQUEST_SHOW_WEATHER_ICON";
    public static final String ACTION_RECEIVE_WELNETIX_ALARM = "com.sec.android.app.clockpackage.intent.action.RECEIVE_WELNETIX_ALARM";
    public static final String ACTION_RESPONSE_WELNETIX_ALARM = "com.sec.android.app.clockpackage.intent.action.RESPONSE_WELNETIX_ALARM";

    /**
     * Fixed at true, so a check on this flag always passes unless the value is edited.
     */
    public static final boolean ALARM_SNOOZE_ACTIVATE = true;

    /**
     * android.resource URIs name raw resources inside another package, so they only resolve when
     * that package is installed and still has resources with these names.
     */
    public static final String PATH_WELNETIX_BACKGROUND_SUNNY = "android.resource://com.sec.android.app.clockpackage/raw/sunny_clear_hot_warm";
    public static final String PATH_WELNETIX_BACKGROUND_RAIN = "android.resource://com.sec.android.app.clockpackage/raw/rain";
    public static final String PATH_WELNETIX_BACKGROUND_SNOW = "android.resource://com.sec.android.app.clockpackage/raw/snow";
    public static final String PATH_WELNETIX_BACKGROUND_THUNDER = "android.resource://com.sec.android.app.clockpackage/raw/thunder";
    public static final String PATH_WELNETIX_BACKGROUND_CLOUDY = "android.resource://com.sec.android.app.clockpackage/raw/fog_cloudy";
    public static final String PATH_WELNETIX_BACKGROUND_WINDY = "android.resource://com.sec.android.app.clockpackage/raw/windy_cold";
    public static final String PATH_WELNETIX_BACKGROUND_DEFAULT_SOUND = "android.resource://com.sec.android.app.clockpackage/raw/default_sound";

    public static final String PACKAGE_CHINA_HOLIDAY_PROVIDER = "com.sec.android.providers.chinaholiday";

    public static final String RESTORE_ALARM = "com.sec.android.intent.action.REQUEST_RESTORE_ALARM";
    public static final String BACKUP_ALARM = "com.sec.android.intent.action.REQUEST_BACKUP_ALARM";

    // view calendar setting
    public static final String ACTION_VIEW_CALENDAR_SETTING = "com.sec.android.intent.calendar.setting";

    public static final int ALARM_DEFAULT_VOLUME = 11;
    public static final int VOLUME_INDEX_15 = 15;
    public static final boolean isDevelopmentMode = false;

    public static final int MAX_PLAY_COUNT = 59;

    /**
     * Add-alarm results: the positive values 1 to 3 cover success and the same or similar alarm
     * cases, and the negative values -1 and -2 are the two failures, so the sign alone splits
     * them.
     */
    public static final int ADD_ALARM_SUCCESS = 1;
    public static final int ADD_ALARM_EXIST_SAME_ALARM = 2;
    public static final int ADD_ALARM_UPDATE_SIMILAR_ALARM = 3;
    public static final int ADD_ALARM_FAIL_MEMORY_FULL = -2;
    public static final int ADD_ALARM_FAIL_UNKNOWN = -1;

    /**
     * Has the same value, -2, as ADD_ALARM_FAIL_MEMORY_FULL, so a comparison against either one
     * also matches the other.
     */
    public static final int MaxCountAlarm = -2;
    public static final int ALARM_NAME_MAX_SIZE = 20;

    public static final int ALARM_COUNT_MAX = 50;
    /**
     * Alarm types run from 0 to 3 with no gaps. ALARM_TYPE_MAX is an alias of ALARM_TYPE_VOICE, so
     * a range check from 0 to ALARM_TYPE_MAX stays right only if a new last type also updates this
     * alias.
     */
    public static final int ALARM_TYPE_SOUND = 0;
    public static final int ALARM_TYPE_VIBRATE = 1;
    public static final int ALARM_TYPE_SOUND_AND_VIB = 2;
    public static final int ALARM_TYPE_VOICE = 3;
    public static final int ALARM_TYPE_MAX = ALARM_TYPE_VOICE;
    /**
     * Indexes into the tables below: duration index 1 picks 5 from ALARM_SNOOZE_DURATION_TABLE and
     * repeat index 2 picks 3 from ALARM_SNOOZE_COUNT_TABLE. Editing a table changes what these
     * defaults mean.
     */
    public static final int ALARM_DEFAULT_SNOOZE_DURATION_INDEX = 1;
    public static final int ALARM_DEFAULT_SNOOZE_REPEAT_INDEX = 2;
    /* For the SILENT Mode ringtone */
    public static final int ALARM_SILENT_RINGTONE_INDEX = -2;

    /**
     * Non-final static that starts at true; any code in the process can change it, and it starts
     * at true again after the process restarts because nothing stores it.
     */
    public static boolean isStopAlarmAlert = true;
    public static final int ALARM_VIBRATION_DEFAULT_PATTERN = 50035;
    /**
     * Two parallel five-entry tables; any index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ALARM_SNOOZE_DURATION_TABLE = new int[]{3, 5, 10, 15, 30};
    public static final int[] ALARM_SNOOZE_COUNT_TABLE = new int[]{1, 2, 3, 5, 10};
    /**
     * Reads the last count entry, 10, while the class initializes, so it must stay declared below
     * ALARM_SNOOZE_COUNT_TABLE. Because it comes from an array element it is not a compile-time
     * constant and cannot be a switch case label.
     */
    public static final int CONTINUOUSLY = ALARM_SNOOZE_COUNT_TABLE[4];
    /**
     * A modifiable ArrayList copied from the seven paths in declaration order, so index 0 is the
     * sunny path and index 6 the default sound. An add or remove through this shared reference is
     * seen by every reader.
     */
    public static final ArrayList<String> ALARM_WELNETIX_BACKGROUND = new ArrayList<>(Arrays.asList(
            PATH_WELNETIX_BACKGROUND_SUNNY,
            PATH_WELNETIX_BACKGROUND_RAIN,
            PATH_WELNETIX_BACKGROUND_SNOW,
            PATH_WELNETIX_BACKGROUND_THUNDER,
            PATH_WELNETIX_BACKGROUND_CLOUDY,
            PATH_WELNETIX_BACKGROUND_WINDY,
            PATH_WELNETIX_BACKGROUND_DEFAULT_SOUND
    ));
}
