/*
 * Holds the string and int constants the routines code shares: intent actions, extra, bundle and
 * preference keys, parameter separators and numeric codes, grouped into nested static classes by
 * area. Most are compile-time constants that Java copies into each class that reads them, so a
 * changed value needs those classes rebuilt and no longer matches data or intents carrying the old
 * one. Four fields are instead computed once at class initialization: three debug flags and the
 * history size that depends on one of them.
 */
package com.samsung.android.app.routines.util;

import android.os.Build;
import android.os.Debug;
import android.os.SystemProperties;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class Constants {
    public static final String WELNETIX_ROUTINES_PACKAGE_NAME = "com.samsung.android.app.routines";
    /**
     * The two keys differ only in the final ACTION or CONDITION segment, so swapping the constants
     * still gives a well-formed key of the other kind; the same holds for the two update actions
     * below.
     */
    public static final String ACTION_META            = "com.samsung.android.SDK.routine.meta.ACTION";
    public static final String CONDITION_META         = "com.samsung.android.SDK.routine.meta.CONDITION";
    public static final String ACTION_RESET           = "com.samsung.android.routine.reset";
    public static final String ACTION_THEME_APPLY     = "com.samsung.android.theme.themecenter.THEME_APPLY";
    public static final String ACTION_KEYGUARD_STATE_UPDATE = "com.samsung.keyguard.KEYGUARD_STATE_UPDATE";
    public static final String ACTION_ANIMATING_ACTION = "com.samsung.systemui.statusbar.ANIMATING";

    public static final String ACTION_META_INTENT       = "com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE";
    public static final String CONDITION_META_INTENT    = "com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE";
    /**
     * Disable and enable differ in one word of the action string, so matching must compare the
     * whole value.
     */
    public static final String BR_ACTION_DISABLE_ROUTINE_SERVICE = "com.samsung.android.SDK.routine.intent.ACTION_DISABLE_ROUTINE_SERVICE";
    public static final String BR_ACTION_ENABLE_ROUTINE_SERVICE = "com.samsung.android.SDK.routine.intent.ACTION_ENABLE_ROUTINE_SERVICE";

    public static final int LATEST_VER          = 1;
    public static final String DEMO_CONFIG_FAVORITE_APPS = "routine_demo_favorite_apps";

    // Config Parameters
    public static final String EXTRA_CONFIG_PARAMS            = "intent_params";
    public static final String EXTRA_CONFIG_LABEL_PARAMS      = "label_params";

    // Config Param splitor
    public static final String CONFIG_PARAM_GROUP_SPLITOR     = "%";
    /**
     * The five separators are distinct single characters; percent, semicolon, ampersand and hash
     * are taken literally when handed to String.split as a regex.
     */
    public static final String CONFIG_PARAM_SPLITOR           = ";";
    public static final String CONFIG_PARAM_SECOND_SPLITOR    = "&";
    public static final String CONFIG_PARAM_THIRD_SPLITOR     = "#";
    /**
     * The caret is a regex anchor, so String.split with it matches a position rather than the
     * character; a literal split on it needs Pattern.quote or an escape.
     */
    public static final String CONFIG_PARAM_GROUP_SECOND_SPLITOR = "^";

    /**
     * CropImageUtils.getFlowTranslationY writes its own literal 50 instead of this constant, so
     * changing this value leaves that offset unchanged.
     */
    public static final int MAX_NUMBER_OF_ROUTINES = 50;

    private static final String RO_DEBUG_LEVEL = "ro.debug_level";
    private static final String DEBUG_LEVEL_MID = "0x494d";

    /**
     * Read once when the class initializes, with "0" as the default when the property is unset;
     * only the exact value "1" turns it on, and later property changes take effect only in a new
     * process.
     */
    public static final boolean DEBUG_SEC_LEVEL  = ("1".equals(SystemProperties.get("persist.log.seclevel","0"))) ? true : false;
    /**
     * True when SemApiWrapper.isProductDev() returns true or the log level flag above is on; also
     * fixed at class initialization, and it sizes RoutineContentProvider.HISTORY_DB_SIZE.
     */
    public static final boolean DEBUG = (SemApiWrapper.isProductDev() || DEBUG_SEC_LEVEL) ? true : false;
    /**
     * Only the "eng" and "userdebug" build types set it, so any other type such as "user" leaves
     * it false; it does not depend on DEBUG.
     */
    public static final boolean DEBUG_BUILD = ("eng".equals(Build.TYPE)
            || "userdebug".equals(Build.TYPE)) ? true : false;

    /**
     * Android user id 0, the system user that owns the device.
     */
    public static final int USER_OWNER = 0;

    public static final String ROUTINE_PREV_SETTINGS = "routine_priv_settings";

    /**
     * APPLICATION_TYPE 0 and SHORTCUT_TYPE 1 form one pair of codes; no other int is defined for
     * this pair.
     */
    public static final int APPLICATION_TYPE              = 0;
    public static final int SHORTCUT_TYPE                   = 1;

    /**
     * OFF, ON and STOP use 0 to 2, and UNKNOWN is -1 so it cannot collide with a real state; a
     * test such as value > 0 would count STOP as on.
     */
    public static final int ROUTINE_TOGGLE_OFF        = 0;
    public static final int ROUTINE_TOGGLE_ON         = 1;
    public static final int ROUTINE_TOGGLE_STOP       = 2;
    public static final int ROUTINE_TOGGLE_UNKNOWN    = -1;

    /**
     * The trailing underscore is part of the value, unlike most keys around it, so any key formed
     * by appending to it carries the underscore before the suffix.
     */
    public static final String ROUTINE_TOGGLE_SHARED_PREFS = "routine_toggle_shared_prefs_";
    public static final String ROUTINE_PREV_ACTION_VALUE_SHARED_PREFS = "routine_prev_action_value_shared_prefs";
    public static final String ROUTINE_ACTION_VALID_STATE_CHANGED_PREFS = "routine_action_state_changed_";
    public static final String ROUTINE_SA_STATUS_SHARED_PREFS = "routine_sa_status_shared_prefs";

    /**
     * The value WATCHER, not the constant name, is what appears as the tag in log output.
     */
    public static final String ROUTINE_LOG_PRINTER_TAG                  = "WATCHER";

    public static final String PREF_KEY_LAST_MUSIC_PLAYER_PARAM         = "last_music_player_param";
    public static final String PREF_KEY_LAST_MUSIC_PLAYER_TIMESTAMP     = "last_music_player_timestamp";
    public static final String PREF_KEY_SEPCIFY_BT_ADDRESS              = "pref_key_specify_bt_address";
    /**
     * The stored value spells the word differently from the constant name; the value is what
     * identifies the entry, so renaming the constant is harmless but editing the string is not.
     */
    public static final String PREF_KEY_RUNESTONE_CAR_BT_A2DP_ENABLE    = "pref_key_ruenstone_car_bt_enable";

    public static final String PREF_KEY_RESUME_PACKAGE_NAME             = "condition_launch_app_data_resume_pkg";
    public static final String PREF_KEY_WATCHED_APP_ALL_PARAM           = "condition_launch_app_all_param";

    // Preference Keys
    public static final String PREFERENCE_KEY_WIDGET_IDS                = "routine_widget_ids";
    public static final String PREFERENCE_KEY_GEOFENCE_IDS              = "routine_geofence_ids";
    public static final String PREFERENCE_KEY_TIME_CONDITION_IDS        = "routine_time_condition_ids";
    public static final String PREFERENCE_KEY_DECLINE_MESSAGE           = "routine_decline_messages";
    public static final String PREFERENCE_KEY_WIFI_CONDITION_IDS        = "routine_wifi_condition_instance_ids";
    public static final String PREFERENCE_KEY_BOOT_TIME                 = "boot_time";
    public static final String PREFERENCE_KEY_RUNNING_FACE_WIDGET_IDS   = "running_face_widget_ids";
    public static final String PREFERENCE_KEY_PENDING_ACTION_TO_SCREEN_OFF = "pending_action_to_screen_off";
    public static final String PREFERENCE_KEY_TRUST_AGENT_SERVICE_CALLED_BEFORE_SERVICE_STARTED = "routine_trust_agent_service_key";
    public static final String PREFERENCE_KEY_JOB_SERVICE_STATE         = "pref_job_service_state";

    public static final String PREF_SHOW_BADGE                          = "SHOW_BADGE";
    public static final String PREF_KEY_UPDATE_NOTI_TIME                = "update_noti_time";
    public static final String PREF_KEY_LOCATION_SET                       = "pref_key_location_set";
    public static final String PREF_KEY_LOCATION_GEOFENCE_STATE         = "pref_key_geofence_state_";
    public static final String PREF_KEY_LOCATION_ENTERED_GEOFENCE_PARAM = "pref_key_geofence_enter_param";
    public static final String PREF_KEY_AGREE_PROVIDE_LOCATION_INFORMATION = "agree_provide_location_information";
    public static final String PREF_KEY_LOG_LOCATION_PERMISSION         = "pref_log_location_permission_state";
    /**
     * An intent action string, not a preference key, despite its place among them; it uses the
     * same action namespace as the tile actions further down.
     */
    public static final String ACTION_STOP_RUNNING_ITEM                 = "com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM";
    public static final String PREFERENCE_KEY_MAIN_TAB_INDEX            = "main_tab_index";
    public static final String PREFERENCE_KEY_IS_PREADDED_ITEM          = "is_preadded_item";
    public static final String PREF_KEY_SLEEP_CONTEXT_EXPIRED_TIME      = "sleep_expired_time";

    /**
     * Kept as a String, so it compares with the text form of a mobile country code via equals, not
     * with an int.
     */
    public static final String MCC_CHINA = "460";
    public static final String SPOTIFY_PACKAGE_NAME = "com.spotify.music";


    //phone receiver
    public static final String ACTION_EMERGENCY_STATE_CHANGED            = "com.samsung.intent.action.EMERGENCY_STATE_CHANGED";
    /**
     * Emergency mode codes are 2, 3 and 5 with gaps; a value outside these three matches no
     * constant here.
     */
    public static final int EMERGENCY_MODE_ENABLING                    = 2;
    public static final int EMERGENCY_MODE_ENABLED                     = 3;
    public static final int EMERGENCY_MODE_DISABLED                    = 5;

    public static final String EXTRA_DATA                   = "data";

    public static final String PREFERENCE_KEY_DISPLAY_NIGHT_THEME= "display_night_theme";
    public static final String PREFERENCE_KEY_ICON_COLOR_ORDER= "icon_tray_color_order";


    /**
     * The switch-change constant's value ends in TILE_SWITCH_CLICK, so senders and receivers must
     * use the value rather than infer it from the name.
     */
    public static final String BR_ACTION_ROUTINE_TILE_CLICK = "com.samsung.android.app.routine.TILE_CLICK";
    public static final String BR_ACTION_ROUTINE_TILE_SWITCH_CHANGE = "com.samsung.android.app.routine.TILE_SWITCH_CLICK";
    public static final String EXTRA_PACKAGE_NAME           = "package_name";
    /**
     * These three values equal the RoutineContentProvider bundle tags routine_id,
     * action_instance_id and condition_instance_id, so a bundle written with one set of constants
     * reads back with the other.
     */
    public static final String EXTRA_ROUTINE_ID             = "routine_id";
    public static final String EXTRA_ACTION_INST_ID         = "action_instance_id";
    public static final String EXTRA_CONDITION_INST_ID      = "condition_instance_id";
    public static final String EXTRA_TAG                    = "tag";


    /**
     * The concatenation of two literals is itself a compile-time constant, so it inlines like the
     * other strings; the result is a fully qualified class name, package plus class.
     */
    public static final String CLASS_LAUNCH_MAIN_ACTIVITY   = "com.samsung.android.app.routines"
                                                                     + ".settings.RoutineLaunchActivityDummy";
    public static final String SETTING_PACKAGE_NAME          = "com.android.settings";

    public static final String ACTION_EXPIRED_TIME     = "com.samsung.android.app.routines.ACTION_EXPIRED_TIME";

    public static final String DELETE_CONDIION_TAG     = "delete_condition_tag";
    public static final String ROUTINE_LOCATION_PLUGIN_TAG     = "plugin_gps_location";
    public static final String ACTION_EDGE_LIGHTING_TAG = "edge_lighting";
    public static final String START_EDGE_LIGHTING = "start_edge_lighting";
    public static final String STOP_EDGE_LIGHTING = "stop_edge_lighting";

    /**
     * The constant is named ROUTINE_V2 but its stored value is routine_enable; lookups go by the
     * value.
     */
    public static final String ROUTINE_V2          = "routine_enable";
    public static final String ROUTINE_HISTORY_PAGE_ON   = "history_page_on";
    public static final String ROUTINE_HISTORY_PAGE_EASTER_EGG   = "routine_history_view";
    public static final String SETTINGS_SECURE_ROUTINE_ENABLED = "settings_secure_routine_enabled";

    public static final String ACTION_CONDITION_STATE_CHANGED = "com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED";
    public static final String ACTION_ROUTINE_TRUST_REGRANT = "com.samsung.android.app.routines.trust.grant";
    public static final String ACTION_ROUTINE_PACKAGE_CHANGED = "com.samsung.android.rotine.ACTION_PACKAGE_CHANGED";
    public static final String ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION = "com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION";
    public static final String ACTION_METADATA_LOADING_COMPLETE = "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE";

    /**
     * Loading states are plain strings with no encoded order, so progress checks compare them with
     * equals; init, start and complete are the only three defined.
     */
    public static final String META_DATA_LOADING_START = "start";
    public static final String META_DATA_LOADING_COMPLETE = "complete";
    public static final String META_DATA_LOADING_INIT = "init";



    public static final String UPDATE_PREFERENCE = "update_preference_routines";
    public static final String UPDATE_TIME = "update_time";
    public static final String VERSION_CODE = "version_code";
    /**
     * UPDATE_AVAILABLES is a string key, while UPDATE_AVAILABLE further down is the int code 0, a
     * near-identical name for a different kind of value.
     */
    public static final String UPDATE_AVAILABLES = "update_available";
    public static final String UPDATE_POPUP_SHOW_STATE = "update_popup_show";

    public static final String  PREFERENCE_KEY_META_DATA_LOADING_STATE = "routine_meta_data_loading_statue";

    /**
     * Result codes 0, 2 and 3; no constant here uses 1, and the declaration order runs opposite to
     * the values.
     */
    public static final int REQUEST_ACT = 3;
    public static final int NET_ERROR = 2;
    public static final int UPDATE_AVAILABLE = 0;

    public static final int SEP_VERSION_FOR_ONE_UI_2_1 = 110100;

    public static final String EXTRA_INPUT_TYPES = "input_types";
    public static final String EXTRA_INPUT_DATAS = "input_datas";
    /**
     * Camel case, unlike the snake-case extras around it; the key matches only with this exact
     * spelling.
     */
    public static final String EXTRA_DISMISS_IF_INSECURE = "dismissIfInsecure";
    public static final String EXTRA_UNSUPPORT_CONDITION = "unsupport_condition";
    public static final String EXTRA_UNSUPPORT_ACTION = "unsupport_action";
    public static final String EXTRA_IS_RECOVERY = "is_recovery";
    public static final String EXTRA_IS_NEGATIVE = "is_negative";

    public static final String EXTRA_PARAM = "param";
    public static final String EXTRA_ROUTINE_LABEL = "routine_label";
    /**
     * Same string as Android's BaseColumns._ID column name.
     */
    public static final String EXTRA_ID = "_id";
    /**
     * Equal to RoutineContentProvider.BUNDLE_TAG_IS_ENABLED, so either constant reads the same
     * bundle entry.
     */
    public static final String EXTRA_IS_ENABLED = "is_enabled";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_RETURN = "return";
    public static final String EXTRA_ALL_PARAM = "all_param";
    public static final String EXTRA_USER_MANUAL_POSITION_KEY = "user_manual_position";
    public static final String EXTRA_LOCKSCREEN_APP_SHORTCUT_OTHER_SIDE_COMPONENT = "other_side_component";

    public static final String PREF_METALOADER_FINISHED = "pref_metaloader_finished";

    /**
     * Two independent code groups share this holder: sources APPWIDGET to WIDGET_UNLOCK use 0 to 3
     * and states LIST to EMPTY use 0 to 2, so an int alone does not say which group it belongs to.
     */
    public static class Dashboard {
        public static final String TAG_ROUTINE_INFO_BUNDLE = "routine_info_bundle";
        public static final String  FROM = "dashboard_from";
        public static final String  STATE = "dashboard_state";
        public static final String IS_NEED_TO_HIDE = "is_need_to_hide_widget";

        public static final int APPWIDGET = 0;
        public static final int NOTIFICATION = 1;
        public static final int APPLICATION = 2;
        public static final int WIDGET_UNLOCK = 3;

        public static final int LIST = 0;
        public static final int MAIN = 1;
        public static final int EMPTY = 2;
    }

    /**
     * Category values need not echo the constant names: CATEGORY_TIME_AND_PLACE stores just time.
     */
    public static class RoutineConditionConstants{
        public static final String CATEGORY_DEVICE_EVENT    = "device_event";
        public static final String CATEGORY_DEVICE_STATE    = "device_state";
        public static final String CATEGORY_TIME_AND_PLACE  = "time";
        public static final String CATEGORY_MANUAL_EXECUTION= "manual_execution";
		public static final String CATEGORY_CONTEXT_AWARNESS= "context_awareness";
    }

    public static class RoutineContentProvider {
        /**
         * Computed at class initialization from DEBUG, giving 100 when DEBUG is true and 50
         * otherwise; reading it initializes Constants first.
         */
        public static final int HISTORY_DB_SIZE = DEBUG ? 100 : 50;
        public static final String  BUNDLE_TAG_CONDITION_INSTANCE_ID        = "condition_instance_id";
        public static final String  BUNDLE_TAG_ACTION_INSTANCE_ID           = "action_instance_id";
        public static final String  BUNDLE_TAG_ROUTINE_ID                   = "routine_id";
        public static final String  BUNDLE_TAG_ACTION_INSTANCE_EXTRA_VALUE  = "extra_value";
        public static final String  BUNDLE_TAG_TOGGLE_STATE                 = "toggle_state";
        public static final String  BUNDLE_TAG_PACKAGENAME                  = "packagename";
        public static final String  BUNDLE_TAG_BE_ACTIVATED                 = "be_activated";
        public static final String  BUNDLE_TAG_IS_ENABLED                   = "is_enabled";
        /**
         * The one camel-case tag in this group; bundle lookups must use isExist exactly.
         */
        public static final String  BUNDLE_TAG_IS_EXIST                     = "isExist";
        public static final String  BUNDLE_TAG_ACTION_TAG_NAME              = "tag_name";
        public static final String  BUNDLE_TAG_LOG_CONTENT                  = "log_content";
        public static final String  BUNDLE_TAG_IS_MANUAL                    = "is_manual";
        public static final String  BUNDLE_TAG_SUPPORTED_FEATURE            = "supported_feature";
        public static final String  BUNDLE_TAG_WIDGET_ID                    = "widget_id";

    }

    /**
     * A nested holder with one constant, reached as Constants.RoutineBroadcastReceiver; it is a
     * separate type from any top-level class with the same simple name.
     */
    public static class RoutineBroadcastReceiver {
        public static final String BUNDLE_KEY_RECOMMEND_TAG = "recommend_tag";
    }

    public static class RoutineManagerServiceImpl {
        public static final String BR_ACTION_ROUTINE_DB_UPDATED = "com.samsung.android.app.routine.intent.ACTION_ROUTINE_DB_UPDATED";
    }

    /**
     * Tags are compared by value, and some values differ from their names: PRESET_ARRIVING_AT_WORK
     * stores preset_arriving_at_school, and GET_TO_WORK, DRIVE, WAKE_UP and
     * BATTER_SAVING_AT_SLEEPING lack the preset_ prefix.
     */
    public static class ROUTINE_TAG {
        public static final String GET_TO_WORK = "get_to_work";
        public static final String DRIVE = "drive";
        public static final String PRESET_ARRIVING_AT_WORK = "preset_arriving_at_school";
        public static final String WAKE_UP = "wake_up";
        public static final String PRESET_AIRCOMMAND = "preset_aircommand";
        public static final String PRESET_HEADING_HOME = "preset_heading_home";
        public static final String PRESET_CHARGING = "preset_aod_on_charging";
        public static final String BATTER_SAVING_AT_SLEEPING = "batter_saving_at_sleeping";
        public static final String PRESET_COMMUTING = "preset_commuting";
        public static final String PRESET_MEETING_AT_WORK = "preset_meeting_at_work";
        public static final String PRESET_WORKOUT = "preset_workout";
    }

    public static class Action {
        public static class BlueLightFilter {
            public static final String BLUE_FILTER_DB_NAME_MDNIE   = "blue_light_filter";
            public static final String BLUE_FILTER_DB_NAME_READ_HW = "screen_mode_setting";
            public static final String BLUE_FILTER_DB_NAME_READ_SW = "sw_screen_mode_setting";
            public static final String SEC_PRODUCT_FEATURE_COMMON_CONFIG_READING_MODE = "SEC_PRODUCT_FEATURE_COMMON_CONFIG_READING_MODE";
            public static final String SEC_PRODUCT_FEATURE_COMMON_SUPPORT_MDNIE_BLUE_FILTER = "SEC_PRODUCT_FEATURE_COMMON_SUPPORT_MDNIE_BLUE_FILTER";
            public static final String SEC_FLOATING_FEATURE_SYSTEMUI_CONFIG_READING_MODE = "SEC_FLOATING_FEATURE_SYSTEMUI_CONFIG_READING_MODE";
            public static final String SEC_FLOATING_FEATURE_COMMON_CONFIG_MDNIE_MODE = "SEC_FLOATING_FEATURE_COMMON_CONFIG_MDNIE_MODE";

            /**
             * 0x1000 has a single bit set, so it can be tested against a flag word with a bitwise
             * AND.
             */
            public static final int MDNIE_SUPPORT_BLUE_FILTER = 0x1000;
            /**
             * Mode codes READING_HW_MODE 0, READING_SW_MODE 1 and MDNITE_MODE 2, with INVALID -1
             * outside that range.
             */
            public static final int MDNITE_MODE = 2;
            public static final int READING_HW_MODE = 0;
            public static final int READING_SW_MODE = 1;
            public static final int INVALID = -1;
        }
        public static class Edge {
            public static final String EDGE_PACKAGE_NAME    = "com.samsung.android.app.cocktailbarservice";
            public static final String EDGE_TAG             = "edge_panel";
        }

    }

    public static class SamsungMembers {
        /**
         * A custom-scheme URI, not a web link; an intent built from it resolves only when an
         * installed app registers that scheme.
         */
        public static final String URI = "voc://view/contactUs";
        public static final String SUPPORT_PKGNAME = "com.samsung.android.voc";
        public static final String FEEDBACK_TYPE = "ask";
        public static final String APP_ID = "YOUR_APP_ID";
        /**
         * Declared long so it compares directly with a long version code without narrowing.
         */
        public static final long SUPPORT_PKG_MIN_VER = 170001000;
    }

    public static class RadioButton {
        /**
         * Plain ints with no unit attached; any conversion to pixels happens where they are used.
         */
        public static final int HEIGHT     = 56;
        public static final int PADDING_TOP     = 10;
        public static final int PADDING_BOTTOM = 10;
        public static final int PADDING_LEFT  = 18;
        public static final int TEXT_SIZE  = 18;
    }

    public static class BreakPoinRange {
        /**
         * Width limits ascend 479, 599, 684, 959, 1919, but declaration order puts 684 after 959,
         * so a chain of range checks must follow value order, not this listing.
         */
        public static final int BREAKPOIN_RANGE_MIN_HEIGHT = 411;
        public static final int BREAKPOIN_RANGE_WIDTH_PHONE = 479;
        public static final int BREAKPOIN_RANGE_WIDTH_PHONE_LANDSCAPE = 599;
        public static final int BREAKPOIN_RANGE_WIDTH_TAP  = 959;
        public static final int BREAKPOIN_RANGE_WIDTH_PHONE_WINNER = 684;

        public static final int BREAKPOIN_RANGE_WIDTH_DEX = 1919;
    }

    public static class RoutineUI {
        public static final String ROUTINE = "routine";
        /**
         * Two independent code groups: where a screen was started from uses 0 to 2 and the start
         * type uses 0 to 4, so the same int means different things in each.
         */
        public static final int BUNDLE_VALUE_START_BY_ROUTINE_SETTINGS = 0;
        public static final int BUNDLE_VALUE_START_BY_DASHBOARD = 1;
        public static final int BUNDLE_VALUE_START_BY_IMPORT = 2;

        public static final int BUNDLE_VALUE_START_NEW = 0;
        public static final int BUNDLE_VALUE_START_UPDATE = 1;
        public static final int BUNDLE_VALUE_START_RECOMMEND = 2;
        public static final int BUNDLE_VALUE_START_NEW_MANUAL = 3;
        public static final int BUNDLE_VALUE_START_IMPORT = 4;

        /**
         * Exception ids run 0 to 6 without gaps, with 0 as the initial value.
         */
        public static final int EXCEPTION_ID_INIT = 0;
        public static final int EXCEPTION_ID_SAMSUNG_ACCOUNT_SIGNED_OUT = 1;
        public static final int EXCEPTION_ID_RUNESTONE_OFF = 2;
        public static final int EXCEPTION_ID_CUSTOMIZATION_SERVICE_LOCATION_OFF = 3;
        public static final int EXCEPTION_ID_RUNESTONE_CONDITION_CHANGED = 4;
        public static final int EXCEPTION_ID_LOCATION_CONTEXT_RECOGNIZED = 5;
        public static final int EXCEPTION_ID_ADAPTIVE_POWER_SAVING_ON = 6;

        /**
         * Bundle tags in upper case, unlike most keys in this file;
         * TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI keeps the TAG_ prefix inside its value while the
         * others drop it.
         */
        public static final String TAG_ROUTINE_ID = "ROUTINE_ID";
        public static final String TAG_NAME = "NAME";
        public static final String TAG_DETAIL_START_TYPE = "DETAIL_START_TYPE";
        public static final String TAG_DETAIL_START_OBJECT = "DETAIL_START_OBJECT";
        public static final String TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI = "TAG_RECOMMEND_ITEM_FROM_PROMOTION_NOTI";
        public static final String TAG_RECOMMEND_ITEM_NAME_ALREADY_USED = "RECOMMEND_ITEM_NAME_ALREADY_USED";

        public static final String TAG_ACTION_PACKAGE_NAME_AND_TAG = "PACKAGE_TAG";
        public static final String TAG_BANNED_PACKAGE_NAME_AND_TAG = "BANNED_PACKAGE_TAG";

        public static final String TAG_CONDITION = "CONDITION";
        public static final String TAG_ACTION = "ACTION";
        public static final String TAG_ICON_LAYOUT_COLOR = "ICON_LAYOUT_COLOR";
    }
}
