/*
 * Turns string tags into newly built condition and action objects for preloaded routine items. The
 * tag constants fall into two groups: condition tags and action tags. getConditionByTag and
 * getActionByTag each switch on the exact tag and construct one matching instance per call, and
 * they keep no state between calls. Both methods return null for a null, empty or unmatched tag,
 * so every caller has to check the result. The two switches are independent, so a condition tag
 * and an action tag may hold the same string, as "launch_app" and "wifi_on" do, and still resolve
 * to different classes.
 */
package com.samsung.android.app.routines.p_preload;

import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.actions.SepPreloadAirPlaneAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadAodAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadAppSoundAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadAutoRotateAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadWelnetixWakeUpAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadBlueLightFilterAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadBlueToothAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadBrightnessAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadColorAdjustmentAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadDNDAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadDataAutoSyncAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadDialKeySoundAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadLaunchApplicationAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadLockScreenShortcutAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadMediaVolumeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadMobileDataAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadMobileDataOnlyAppAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadMobileNetworkModeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadMultiWindowTrayAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadNavigationSettingAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadNfcAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadNightModeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadNightThemeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadPerformanceModeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadPlayMediaAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadRunASceneAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadSPayHandlerAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadScreenOnAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadScreenResolutionAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadScreenTimeoutAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadScreenZoomAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadSeparateAppSoundAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadSmartAlertAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadSpotifyAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUPSMAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUnlockDeviceAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUrlAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadVibrationAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadVideoEnhancerAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadVolumeAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadWifiAction;
import com.samsung.android.app.routines.p_preload.actions.appclose.SepPreloadAppCloseAction;
import com.samsung.android.app.routines.p_preload.actions.welnetix.SepPreloadWelnetixQuickCommand;
import com.samsung.android.app.routines.p_preload.actions.quick_decline_message.SepPreloadQuickDeclineMessage;
import com.samsung.android.app.routines.p_preload.actions.system.SepPreloadParamSnapAction;
import com.samsung.android.app.routines.p_preload.actions.wellbeing.SepPreloadFocusModeAction;
import com.samsung.android.app.routines.p_preload.conditions.PreloadHomeScreenButtonCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadBatteryPercentCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadBatteryPluggedCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadBluetoothSpecifyConnectedCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadDexModeCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadLaunchAppCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadManualExecution;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadNightThemeCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadReceiveCallCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadRingerModeChangedCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadRuneStonePlaceCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadRuneStoneTimeOccasionCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadTimeCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadWifiOnCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadWifiRssiCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadWifiSelectCondition;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadWiredHeadsetCondition;
import com.samsung.android.app.routines.p_preload.conditions.location.RoutinePluginLocationConditionProvider;

/**
 * factory class for preload sep condition and action.
 */
public class SepPreloadFactory {
    /**
     * Condition tags start here. getConditionByTag compares each value against the whole incoming
     * tag with String.equals, so matching is case-sensitive. A tag such as "Specify_wifi" or
     * "specify_wifi " with a trailing space finds no case and produces null.
     */
    public static final String SEP_CONDITION_SPECIFIC_WIFI_CONNECTED = "specify_wifi";
    public static final String SEP_CONDITION_HEADSET_CONNECTED = "connected_headset";
    public static final String SEP_CONDITION_BATTERY_PLUGGED = "plugged_battery";

    /**
     * Every case label in getConditionByTag has to be a distinct string, because Java rejects
     * duplicate constant labels in one switch. A new condition tag that repeats an existing
     * condition value would stop the class compiling. Repeating an action tag's value is allowed
     * because actions use a separate switch.
     */
    public static final String SEP_CONDITION_LOCATION = "plugin_gps_location";
    public static final String SEP_CONDITION_BATTERY_PERCENT = "battery_condition";
    /**
     * Holds the same "launch_app" value as SEP_ACTION_LAUNCH_APPLICATION. The class that comes
     * back depends only on whether the caller asks getConditionByTag or getActionByTag.
     */
    public static final String SEP_CONDITION_APP_LAUNCHING = "launch_app";
    public static final String SEP_CONDITION_RUNESTONE_PLACE = "runestone_current_place";
    /**
     * This value is also the prefix of the context tags below. getConditionByTag does not split or
     * parse that prefix; it compares whole strings. The bare value and each prefixed variant
     * therefore each need their own case label to be recognised.
     */
    public static final String SEP_CONDITION_RUNESTONE_TIME_OCCASION = "runestone_time_occasion";
    public static final String SEP_CONDITION_RECEIVE_CALL = "calling";
    public static final String SEP_CONDITION_MANUAL_EXECUTE = "manual_execute";
    public static final String SEP_CONDITION_DISPLAY_NIGHT_THEME = "condition_night_theme";
    public static final String SEP_CONDITION_SPECIFIC_BLUETOOTH_CONNECTED = "specify_bluetooth";
    public static final String SEP_CONDITION_TIME = "time";
    public static final String SEP_CONDITION_WIFI_RSSI = "wifi_rssi";
    /**
     * Shares the "wifi_on" value with SEP_ACTION_WIFI_ON. getConditionByTag turns it into a
     * SepPreloadWifiOnCondition, while getActionByTag turns the same string into a
     * SepPreloadWifiAction.
     */
    public static final String SEP_CONDITION_WIFI_ON = "wifi_on";
    public static final String SEP_CONDITION_RINGER_MODE = "ringer_mode";
    public static final String SEP_CONDITION_DEX_MODE_ON = "dex_mode_on";
    /**
     * The constant name stays as spelled. getConditionByTag maps the tag it holds to
     * PreloadHomeScreenButtonCondition.
     */
    public static final String SEP_CONDITION_HOME_SCEEN_WIDGET_BUTTON =
            "home_screen_widget_button_condition";

    /**
     * Each context tag is the time-occasion value, a slash, and a context name. Despite the shared
     * prefix, getConditionByTag sends the home, work, school and car tags to
     * SepPreloadRuneStonePlaceCondition and the other nine to
     * SepPreloadRuneStoneTimeOccasionCondition. The prefix alone does not tell which class a
     * context tag builds.
     */
    public static final String SEP_CONDITION_CONTEXT_HOME_PLACE =
            "runestone_time_occasion/context_home_place";
    public static final String SEP_CONDITION_CONTEXT_WORK_PLACE =
            "runestone_time_occasion/context_work_place";
    public static final String SEP_CONDITION_CONTEXT_SCHOOL_PLACE =
            "runestone_time_occasion/context_school_place";
    public static final String SEP_CONDITION_CONTEXT_WAKE_UP =
            "runestone_time_occasion/context_wake_up";
    public static final String SEP_CONDITION_CONTEXT_COMMUTING_TO_WORK =
            "runestone_time_occasion/context_commuting_to_work";
    public static final String SEP_CONDITION_CONTEXT_COMMUTING_TO_SCHOOL =
            "runestone_time_occasion/context_commuting_to_school";
    public static final String SEP_CONDITION_CONTEXT_COMMUTING_TO_HOME =
            "runestone_time_occasion/context_commuting_to_home";
    public static final String SEP_CONDITION_CONTEXT_BEFORE_BED_TIME =
            "runestone_time_occasion/context_before_bed_time";
    public static final String SEP_CONDITION_CONTEXT_ASLEEP =
            "runestone_time_occasion/context_probably_asleep";
    public static final String SEP_CONDITION_CONTEXT_STUDYING =
            "runestone_time_occasion/context_studying";
    /**
     * Example: "runestone_time_occasion/context_car_place" resolves to a
     * SepPreloadRuneStonePlaceCondition. "runestone_time_occasion/context_finish_driving", two
     * constants below, resolves to a SepPreloadRuneStoneTimeOccasionCondition even though both
     * share the same prefix.
     */
    public static final String SEP_CONDITION_CONTEXT_CAR =
            "runestone_time_occasion/context_car_place";
    public static final String SEP_CONDITION_CONTEXT_OVERSEA_TRIP =
            "runestone_time_occasion/context_foreign_country_place";
    public static final String SEP_CONDITION_CONTEXT_PARKING =
            "runestone_time_occasion/context_finish_driving";

    /**
     * Action tags start here and are looked up by getActionByTag. Each value must differ from
     * every other action tag that has a case label, since one switch cannot hold two equal labels.
     * A value may equal a condition tag.
     */
    public static final String SEP_ACTION_AIRPLANE = "airplane_mode_on";
    public static final String SEP_ACTION_BLUETOOTH = "bluetooth_on";
    public static final String SEP_ACTION_GPS = "gps_on";
    public static final String SEP_ACTION_MOBILE_DATA = "mobile_data_on";
    public static final String SEP_ACTION_NFC = "nfc_on";
    /**
     * The stored value "zen_mode_on" is what callers must send, not the constant name.
     * getActionByTag maps it to SepPreloadDNDAction.
     */
    public static final String SEP_ACTION_DO_NOT_DISTURB = "zen_mode_on";
    public static final String SEP_ACTION_UPSM = "upsm_on";
    public static final String SEP_ACTION_SPAY_HANDLER = "spay_setting";

    public static final String SEP_ACTION_VIBRATOR = "vibration";
    public static final String SEP_ACTION_KEYBOARD_VIBRATION = "keyboard_vibration";

    public static final String SEP_ACTION_VOLUME = "volume";
    /**
     * "sound" builds a SepPreloadAppSoundAction in getActionByTag. The neighbouring "volume" and
     * "media_volume" build SepPreloadVolumeAction and SepPreloadMediaVolumeAction, so the three
     * sound-related tags never share a class.
     */
    public static final String SEP_ACTION_PLAY_SOUND = "sound";
    public static final String SEP_ACTION_MEDIA_VOLUME = "media_volume";

    public static final String SEP_ACTION_SCREEN_ON = "screen_on";
    public static final String SEP_ACTION_BRIGHTNESS = "brightness";
    public static final String SEP_ACTION_AOD = "aod_on";
    /**
     * The value "rotation_screen" is worded differently from the constant name. getActionByTag
     * matches the value and returns a SepPreloadAutoRotateAction.
     */
    public static final String SEP_ACTION_AUTO_ROTATE = "rotation_screen";
    public static final String SEP_ACTION_SCREEN_TIMEOUT = "screen_timeout";
    public static final String SEP_ACTION_FONT_SIZE = "font_size";

    public static final String SEP_ACTION_DOLBY_ATMOS = "dolby_atmos";
    public static final String SEP_ACTION_LAUNCH_APPLICATION = "launch_app";

    public static final String SEP_ACTION_HOTSPOT = "hotspot_on";
    public static final String SEP_ACTION_FLASH = "flash";
    public static final String SEP_ACTION_WELNETIX_WAKE_UP = "welnetix_voice_wake_up_on";
    public static final String SEP_ACTION_URL = "connect_url";
    public static final String SEP_ACTION_SCREEN_RESOLUTION = "screen_resolution";
    public static final String SEP_ACTION_BLUE_LIGHT_FILTER = "blue_light_filter_on";
    public static final String SEP_ACTION_VIDEO_ENHANCER = "video_enhancer";
    public static final String SEP_ACTION_DATA_AUTO_SYNC = "data_auto_sync";
    public static final String SEP_ACTION_PERFORMANCE_MODE = "specific_performance_mode";
    public static final String SEP_ACTION_DOWNLOAD_BOOSTER = "download_booster";

    public static final String SEP_ACTION_WIFI_ON = "wifi_on";
    public static final String SEP_ACTION_WELNETIX_QUICK_COMMAND = "welnetix_quick_command";

    public static final String SEP_ACTION_SCREEN_ZOOM = "screen_zoom";

    public static final String SEP_ACTION_NOTIFICATION_READER = "notification_tts";

    public static final String SEP_ACTION_SPOTIFY = "spotify_playlist";
    /**
     * Unlike most action tags, this value carries a "preload_" prefix. getActionByTag still
     * matches it as one exact string and builds a SepPreloadAppCloseAction.
     */
    public static final String SEP_ACTION_CLOSE_APP = "preload_close_app";

    public static final String SEP_ACTION_PACKAGE_DATA_CLEARED = "package_data_cleared";
    public static final String SEP_ACTION_MOBILE_NETWORK_MODE_SETTING = "mobile_network_mode_setting";

    public static final String SEP_ACTION_SMART_ALERT = "smart_alert";
    /**
     * The value "trust_lock" is worded differently from the constant name, so a caller sending
     * "unlock_device" gets null. Only "trust_lock" yields a SepPreloadUnlockDeviceAction.
     */
    public static final String SEP_ACTION_UNLOCK_DEVICE = "trust_lock";
    public static final String SEP_ACTION_DASHBOARD_WIDGET = "dashboard_widget";
    public static final String SEP_ACTION_COLOR_ADJUSTMENT = "color_adjustment";
    public static final String SEP_ACTION_PLAY_MEDIA = "play_media";
    public static final String SEP_ACTION_SEPARATE_APP_SOUND = "separate_app_sound";
    public static final String SEP_ACTION_INSTANT_SESSION = "instant_session";
    public static final String SEP_ACTION_MOBILE_DATA_ONLY_APP = "mobile_data_only_app";
    public static final String SEP_ACTION_SNAP_PARAMS = "snap_params";

    public static final String SEP_ACTION_RUN_A_SCENE = "run_a_scene";
    public static final String SEP_ACTION_INPUT_HARD_KEY = "hard_key";
    public static final String SEP_ACTION_LOCKSCREEN_SHORTCUT = "lockscreen_shortcut";
    public static final String SEP_ACTION_DIAL_KEYPAD_TONES = "dialing_keypad_tones";
    public static final String SEP_ACTION_KEYBOARD_SOUND = "keyboard_sound";
    public static final String SEP_ACTION_DISPLAY_NIGHT_THEME = "action_night_theme";
    public static final String SEP_ACTION_NIGHT_MODE = "night_mode";
    public static final String SEP_ACTION_NAVIGATION_SETTING = "navigation_setting";
    public static final String SEP_ACTION_MULTI_WINDOW_TRAY = "multi_window_tray";
    public static final String SEP_ACTION_FOCUS_MODE = "routine_focus_mode";
    public static final String SEP_ACTION_QUICK_DECLINE_MESSAGE = "quick_decline_message";


    /**
     * Builds a new condition object for the tag on every call. Two calls with "time" return two
     * distinct SepPreloadTimeCondition instances, so callers share no state through this method.
     * The declared return type is SepPreloadCondition, so every class constructed below, including
     * RoutinePluginLocationConditionProvider, has to be assignable to it for the class to compile.
     */
    public static SepPreloadCondition getConditionByTag(String tag) {
        // The guard is needed because a switch on a null String throws NullPointerException.
        // TextUtils.isEmpty treats both null and "" as empty, so either input returns null here
        // instead of failing.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Starts as null so that a tag matching no case passes through the switch unchanged and
        // comes back as null. The switch has no default branch to catch unknown tags.
        SepPreloadCondition condition = null;
        // Every branch ends in break, except the grouped labels that deliberately share one
        // constructor. Without a break, control would fall into the next branch and replace the
        // object just built.
        switch (tag) {
            case SEP_CONDITION_SPECIFIC_WIFI_CONNECTED:
                condition = new SepPreloadWifiSelectCondition();
                break;
            case SEP_CONDITION_HEADSET_CONNECTED:
                condition = new SepPreloadWiredHeadsetCondition();
                break;
            case SEP_CONDITION_BATTERY_PLUGGED:
                condition = new SepPreloadBatteryPluggedCondition();
                break;
            case SEP_CONDITION_BATTERY_PERCENT:
                condition = new SepPreloadBatteryPercentCondition();
                break;
            case SEP_CONDITION_LOCATION:
                condition = new RoutinePluginLocationConditionProvider();
                break;
            case SEP_CONDITION_APP_LAUNCHING:
                condition = new SepPreloadLaunchAppCondition();
                break;
            case SEP_CONDITION_RECEIVE_CALL:
                condition = new SepPreloadReceiveCallCondition();
                break;
            case SEP_CONDITION_MANUAL_EXECUTE:
                condition = new SepPreloadManualExecution();
                break;
            case SEP_CONDITION_DISPLAY_NIGHT_THEME:
                condition = new SepPreloadNightThemeCondition();
                break;
            case SEP_CONDITION_SPECIFIC_BLUETOOTH_CONNECTED:
                condition = new SepPreloadBluetoothSpecifyConnectedCondition();
                break;
            case SEP_CONDITION_TIME:
                condition = new SepPreloadTimeCondition();
                break;
            case SEP_CONDITION_WIFI_RSSI:
                condition = new SepPreloadWifiRssiCondition();
                break;
            case SEP_CONDITION_WIFI_ON:
                condition = new SepPreloadWifiOnCondition();
                break;
            case SEP_CONDITION_RINGER_MODE:
                condition = new SepPreloadRingerModeChangedCondition();
                break;
            case SEP_CONDITION_DEX_MODE_ON:
                condition = new SepPreloadDexModeCondition();
                break;
            // Five labels share this branch: the bare place tag and the home, work, school and car
            // context tags. All of them produce the same class, so the returned object alone does
            // not show which of these tags was passed in.
            case SEP_CONDITION_RUNESTONE_PLACE:
            case SEP_CONDITION_CONTEXT_HOME_PLACE:
            case SEP_CONDITION_CONTEXT_WORK_PLACE:
            case SEP_CONDITION_CONTEXT_SCHOOL_PLACE:
            case SEP_CONDITION_CONTEXT_CAR:
                condition = new SepPreloadRuneStonePlaceCondition();
                break;
            // Ten labels share this branch: the bare time-occasion tag and nine context tags, from
            // wake-up through the trip abroad. A new context tag added to the constants above goes
            // to whichever of these two groups it is listed under.
            case SEP_CONDITION_RUNESTONE_TIME_OCCASION:
            case SEP_CONDITION_CONTEXT_WAKE_UP:
            case SEP_CONDITION_CONTEXT_COMMUTING_TO_WORK:
            case SEP_CONDITION_CONTEXT_COMMUTING_TO_SCHOOL:
            case SEP_CONDITION_CONTEXT_COMMUTING_TO_HOME:
            case SEP_CONDITION_CONTEXT_BEFORE_BED_TIME:
            case SEP_CONDITION_CONTEXT_ASLEEP:
            case SEP_CONDITION_CONTEXT_STUDYING:
            case SEP_CONDITION_CONTEXT_PARKING:
            case SEP_CONDITION_CONTEXT_OVERSEA_TRIP:
                condition = new SepPreloadRuneStoneTimeOccasionCondition();
                break;
            // The last case in the switch. A tag added after it needs its own break, or nothing
            // follows and the value stays as assigned.
            case SEP_CONDITION_HOME_SCEEN_WIDGET_BUTTON:
                condition = new PreloadHomeScreenButtonCondition();
                break;
        }
        // Returns either a fresh instance or null. Null covers both the empty-tag case and an
        // unrecognised tag, so a caller cannot tell the two apart from the result.
        return condition;
    }

    /**
     * Works like getConditionByTag but for actions: one new SepPreloadAction per call, chosen by
     * exact, case-sensitive tag. Unlike the condition switch, every action case here has its own
     * single label, so no two tags produce the same class.
     */
    public static SepPreloadAction getActionByTag(String tag) {
        // Needed for the same reason as in getConditionByTag: switching on a null String would
        // throw, so null and "" both return null here first.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Left null when no case matches, and there is no default branch. Any tag outside the
        // labels below, including an action tag sent in a different case, ends up returned as
        // null.
        SepPreloadAction action = null;
        switch (tag) {
            // The order of the cases has no effect on the result, because the labels are unique
            // strings and each branch assigns once and then breaks.
            case SEP_ACTION_AIRPLANE:
                action = new SepPreloadAirPlaneAction();
                break;
            case SEP_ACTION_BLUETOOTH:
                action = new SepPreloadBlueToothAction();
                break;
            case SEP_ACTION_MOBILE_DATA:
                action = new SepPreloadMobileDataAction();
                break;
            case SEP_ACTION_NFC:
                action = new SepPreloadNfcAction();
                break;
            case SEP_ACTION_DO_NOT_DISTURB:
                action = new SepPreloadDNDAction();
                break;
            case SEP_ACTION_UPSM:
                action = new SepPreloadUPSMAction();
                break;
            case SEP_ACTION_VOLUME:
                action = new SepPreloadVolumeAction();
                break;
            case SEP_ACTION_MEDIA_VOLUME:
                action = new SepPreloadMediaVolumeAction();
                break;
            case SEP_ACTION_PLAY_SOUND:
                action = new SepPreloadAppSoundAction();
                break;
            case SEP_ACTION_VIBRATOR:
                action = new SepPreloadVibrationAction();
                break;
            case SEP_ACTION_BRIGHTNESS:
                action = new SepPreloadBrightnessAction();
                break;
            case SEP_ACTION_SCREEN_ON:
                action = new SepPreloadScreenOnAction();
                break;
            case SEP_ACTION_AOD:
                action = new SepPreloadAodAction();
                break;
            case SEP_ACTION_AUTO_ROTATE:
                action = new SepPreloadAutoRotateAction();
                break;
            case SEP_ACTION_SCREEN_TIMEOUT:
                action = new SepPreloadScreenTimeoutAction();
                break;
            // "launch_app" here builds a SepPreloadLaunchApplicationAction. The same string passed
            // to getConditionByTag builds a SepPreloadLaunchAppCondition instead.
            case SEP_ACTION_LAUNCH_APPLICATION:
                action = new SepPreloadLaunchApplicationAction();
                break;
            case SEP_ACTION_WELNETIX_WAKE_UP:
                action = new SepPreloadWelnetixWakeUpAction();
                break;
            case SEP_ACTION_URL:
                action = new SepPreloadUrlAction();
                break;
            case SEP_ACTION_SCREEN_RESOLUTION:
                action = new SepPreloadScreenResolutionAction();
                break;
            case SEP_ACTION_BLUE_LIGHT_FILTER:
                action = new SepPreloadBlueLightFilterAction();
                break;
            case SEP_ACTION_VIDEO_ENHANCER:
                action = new SepPreloadVideoEnhancerAction();
                break;
            case SEP_ACTION_DATA_AUTO_SYNC:
                action = new SepPreloadDataAutoSyncAction();
                break;
            case SEP_ACTION_PERFORMANCE_MODE:
                action = new SepPreloadPerformanceModeAction();
                break;
            // "wifi_on" here builds a SepPreloadWifiAction, which is the action counterpart of the
            // SepPreloadWifiOnCondition that getConditionByTag builds from the same string.
            case SEP_ACTION_WIFI_ON:
                action = new SepPreloadWifiAction();
                break;
            case SEP_ACTION_PLAY_MEDIA:
                action = new SepPreloadPlayMediaAction();
                break;
            case SEP_ACTION_SCREEN_ZOOM:
                action = new SepPreloadScreenZoomAction();
                break;
            case SEP_ACTION_SPAY_HANDLER:
                action = new SepPreloadSPayHandlerAction();
                break;
            case SEP_ACTION_SNAP_PARAMS:
                action = new SepPreloadParamSnapAction();
                break;
            case SEP_ACTION_SMART_ALERT:
                action = new SepPreloadSmartAlertAction();
                break;
            case SEP_ACTION_UNLOCK_DEVICE:
                action = new SepPreloadUnlockDeviceAction();
                break;
            case SEP_ACTION_SEPARATE_APP_SOUND:
                action = new SepPreloadSeparateAppSoundAction();
                break;
            case SEP_ACTION_MOBILE_DATA_ONLY_APP:
                action = new SepPreloadMobileDataOnlyAppAction();
                break;
            case SEP_ACTION_COLOR_ADJUSTMENT:
                action = new SepPreloadColorAdjustmentAction();
                break;
            case SEP_ACTION_RUN_A_SCENE:
                action = new SepPreloadRunASceneAction();
                break;
            // The class name lacks the Action suffix, but it is assigned to a SepPreloadAction
            // variable, so it has to be a subtype of SepPreloadAction.
            case SEP_ACTION_WELNETIX_QUICK_COMMAND:
                action = new SepPreloadWelnetixQuickCommand();
                break;
            case SEP_ACTION_LOCKSCREEN_SHORTCUT:
                action = new SepPreloadLockScreenShortcutAction();
                break;
            case SEP_ACTION_NAVIGATION_SETTING:
                action = new SepPreloadNavigationSettingAction();
                break;
            case SEP_ACTION_DIAL_KEYPAD_TONES:
                action = new SepPreloadDialKeySoundAction();
                break;
            case SEP_ACTION_DISPLAY_NIGHT_THEME:
                action = new SepPreloadNightThemeAction();
                break;
            case SEP_ACTION_NIGHT_MODE:
                action = new SepPreloadNightModeAction();
                break;
            case SEP_ACTION_MULTI_WINDOW_TRAY:
                action = new SepPreloadMultiWindowTrayAction();
                break;
            case SEP_ACTION_FOCUS_MODE:
                action = new SepPreloadFocusModeAction();
                break;
            // Like the quick-command class above, SepPreloadQuickDeclineMessage must be assignable
            // to SepPreloadAction to compile here.
            case SEP_ACTION_QUICK_DECLINE_MESSAGE:
                action = new SepPreloadQuickDeclineMessage();
                break;

            // These three cases sit after a blank line but belong to the same switch. Any new case
            // added near them needs its own break, otherwise control would fall through into the
            // next branch.
            case SEP_ACTION_SPOTIFY:
                action = new SepPreloadSpotifyAction();
                break;
            case SEP_ACTION_CLOSE_APP:
                action = new SepPreloadAppCloseAction();
                break;
            case SEP_ACTION_MOBILE_NETWORK_MODE_SETTING:
                action = new SepPreloadMobileNetworkModeAction();
                break;
        }
        // Returns the built action, or null for an empty or unmatched tag. Callers must check for
        // null before using the result.
        return action;
    }
}
