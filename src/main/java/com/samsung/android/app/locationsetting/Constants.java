/*
 * Gathers shared compile-time values in one holder so that separate parts of the app agree on
 * them. The values cover request and result codes for activity round trips, intent actions and
 * extra keys, shared-preference names and keys, location, geofence and sound defaults, and numeric
 * codes grouped in nested classes for sorting, search, swipe state and edge status. Every field is
 * static final and none holds mutable state. Primitive and String fields with constant
 * initializers are inlined into callers at compile time, while the Uri fields are built when the
 * class is first initialized.
 */
package com.samsung.android.app.locationsetting;

import android.net.Uri;

/**
 * Holds no instance state and is used only through its static members. Nested classes keep small
 * values such as 0 or 1, which repeat across groups, apart by name.
 */
public class Constants {
	
	// Request Code
	public static final int REQ_PICK_LOCATION					= 1;
	public static final int REQ_PICK_CAR_EVENT					= 2;
	public static final int REQ_CREATE_UNIFIED_PROFILE			= 4;
	public static final int REQ_SA_LOGIN						= 5000; // Request to Sign in with Samsung Account
	public static final int REQ_SA_LOGIN_MY_PROFILE				= 6000;
	/**
	 * The two introduction result codes are the next integers after this request code, 5418 and
	 * 5419. They stay apart from the platform's RESULT_OK and RESULT_CANCELED values, -1 and 0.
	 */
	public static final int REQUEST_INTRODUCTION_SCREEN_LAUNCH	= 5417; // Request to launch Introduction screen
	public static final int REQUEST_SOUND_PICKER_RINGTONE 		= 8; // Request to open sound picker
	public static final int INTRODUCTION_SCREEN_COMPLETED_RESULT_CODE 		= 5418; // Introduction is completed where from launched
	public static final int INTRODUCTION_SCREEN_NOT_COMPLETED_RESULT_CODE 	= 5419; // Introduction is not completed where from launched
	/**
	 * Access token requests use the consecutive block 7000 to 7003, apart from the sign-in codes
	 * 5000 and 6000, so a result handler can tell them apart by the exact code.
	 */
	public static final int REQUEST_CODE_SA_ACCESS_TOKEN			= 7000;
	public static final int REQUEST_CODE_SA_ACCESS_TOKEN_WITH_SYNC_SWITCH			= 7001;
	public static final int REQUEST_CODE_SA_ACCESS_TOKEN_WITH_START_SYNC_PAGE		= 7002;
	public static final int REQUEST_CODE_SA_ACCESS_TOKEN_WITH_START_SYNC_START_SYNC_PAGE	= 7003;

    /**
     * Intent actions match by exact string, so a changed value here no longer reaches a component
     * still declared with the old spelling.
     */
    public static final String ACTION_LOCAL_FULL_ALERT_STOP	= "com.samsung.android.app.reminder.alarm.ACTION_LOCAL_FULL_ALERT_STOP";
    public static final String ACTION_ADD_LOCATION_REMINDER	= "com.samsung.android.app.reminder.action.addLocationReminder";

	/**
	 * The widget click values share one prefix and differ only in the last segment, which keeps
	 * each click kind a distinct string.
	 */
	public static final String EXTRA_ITEM_ID 						= "com.samsung.android.app.reminder.widget.ID";
	public static final String EXTRA_FOCUS_ITEM					= "focusItem";
	public static final String CLICK_SETTINGS					= "com.samsung.android.app.reminder.widget.SETTINGS";
	public static final String CLICK_ADD						= "com.samsung.android.app.reminder.widget.ADD";
	public static final String CLICK_ITEM						= "com.samsung.android.app.reminder.widget.ITEM";
	public static final String CLICK_LIST						= "com.samsung.android.app.reminder.widget.SELECT";
	public static final String CLICK_TITLE						= "com.samsung.android.app.reminder.widget.TITLE";

	public static final String ACTION_SEARCH_VIEW				= "com.samsung.android.app.reminder.action.ReminderSearchListView";
	public static final String ACTION_FINISH_MAIN_ACTIVITY		= "com.samsung.android.app.reminder.action.FINISH_MAIN_ACTIVITY";
	public static final String ACTION_DETAIL_VIEW				= "com.samsung.android.app.reminder.action.ReminderDetailView";
	public static final String DETAIL_VIEW_URI_PATH				= "viewdetail";
	/**
	 * These reuse platform broadcast actions verbatim rather than defining new ones, so they must
	 * keep the exact spelling the system sends.
	 */
	public static final String ACTION_TIME_SET					= "android.intent.action.TIME_SET";
	public static final String ACTION_WALLPAPER_CHANGED			= "android.intent.action.WALLPAPER_CHANGED";
	
	/**
	 * Sender and receiver must use the same key constant. A key absent from an intent reads back
	 * as the default passed to the getter, for example false from getBooleanExtra(key, false).
	 */
	public static final String EXTRA_SETTINGS_TURN_ON_SYNC		= "settings_turn_on_sync";
	public static final String EXTRA_SETTINGS_IMPORT_TASK			= "settings_import_task";
	public static final String EXTRA_SETTINGS_HIGHLIGHT_PREFERENCE_KEY = "settings_my_profile";
	public static final String EXTRA_COMPLETE_IMPORT_TASK			= "complete_import_task";
    public static final String EXTRA_LAUNCH_REMINDER_FROM_TASK 		= "launch_reminder_from_task";
    public static final String EXTRA_SETTINGS_FROM_SYNC_BLOCK_GDPR = "from_sync_block_gdpr";
    public static final String EXTRA_NEED_CURRENT_LOCATION		= "needCurrentLocation";
    public static final String EXTRA_LOCATION_BUNDLE			= "locationBundle";
    public static final String EXTRA_TRANSITION_TYPE			= "transitionType";
    public static final String EXTRA_UNIFIED_PROFILE_TYPE		= "unifiedProfileType";
    public static final String EXTRA_PLACE_NAME					= "placeName";
    public static final String EXTRA_LOCATION_REPEAT			= "locationRepeat";
    public static final String EXTRA_CREATE_PARKING 			= "createParking";
    public static final String EXTRA_FROM_HERE 					= "fromHere";	// "from here" widget action
	public static final String EXTRA_UTTERANCE					= "utterance";
    public static final String EXTRA_KEY_PLACE_CATEGORY 		= "place_category";
	public static final String EXTRA_KEY_PLACE_ACTION 			= "place_action";
    public static final String EXTRA_SAVED_WITHOUT_LOCATION     = "savedWithoutLocation";

    /**
     * Latitude and longitude travel as two separate entries, so a reader takes each coordinate
     * from its own key.
     */
    public static final String RET_KEY_REMINDER_ID				= "reminder_id";
    public static final String RET_KEY_LOCATION_RESULT 			= "location_result";
    public static final String RET_KEY_LOCATION_TRANSITION 		= "transition";
    public static final String RET_KEY_LOCATION_PREV_TRANSITION	= "prev_transition";
    public static final String RET_KEY_LOCATION_ADDRESS 		= "address";
    public static final String RET_KEY_LOCALE_ADDRESS 			= "locale_address";
    public static final String RET_KEY_LOCATION_LOCALITY 		= "locality";
    public static final String RET_KEY_LOCATION_POI 			= "poi";
    public static final String RET_KEY_LOCATION_LATITUDE 		= "latitude";
    public static final String RET_KEY_LOCATION_LONGITUDE 		= "longitude";
    public static final String RET_KEY_LOCATION_UPNAME 			= "up_name";
    public static final String RET_KEY_LOCATION_UPTYPE 			= "up_type";
    public static final String RET_KEY_OCCASION_RESULT 			= "occasion_result";
    public static final String RET_KEY_OCCASION_TRANSITION 		= "occasion_transition";
    /**
     * The Bluetooth device name and its address are kept under separate keys, so one can be read
     * without the other.
     */
    public static final String RET_KEY_OCCASION_CAR_BT_NAME 	= "car_bt_name";
    public static final String RET_KEY_OCCASION_CAR_BT_ADDRESS 	= "car_bt_address";

    public static final String NEW_REMINDER_UUID_RESULT 		= "new_reminder_id";
    public static final String DETAIL_VIEW_FROM					= "is_from";
    public static final String FROM_AOD							= "FromAod";
    public static final String DETAIL_VIEW_FROM_CALENDAR		= "is_from_calendar";
    public static final String AOD_REMINDER_UUID				= "Aod_Uuid";

	public static final String ACTION_MOBILE_SERVICE_PROFILE_PLACE_CHANGED = "com.samsung.android.mobileservice.ACTION_PLACE_CHANGED";
	public static final String ACTION_MOBILE_SERVICE_PROFILE_ADD_LOCATION_POPUP = "com.samsung.android.samsungaccount.action.OPEN_PLACES";
	public static final String ACTION_MOBILE_SERVICE_PROFILE_ADD_LOCATION = "com.sems.action.preference.setlocation";
	public static final String ACTION_MOBILE_SERVICE_PROFILE_LIST = "com.sems.action.preference.places";
	public static final String ACTION_MOBILE_SERVICE_ICS_DELETE_ALL_DATA = "com.samsung.android.mobileservice.privacy.ICS_DELETE_ALL_DATA";

	public static final String ACTION_SAMSUNGCLOUD_OTHER_PHONE_DATA = "com.samsung.android.scloud.app.activity.LAUNCH_OTHER_PHONE_DATA";

	/**
	 * Suggestion sources use -1 for none and 0 to 3 for actual sources, so a test of value >= 0
	 * separates a real source from none.
	 */
	public static final int LOCATION_SUGGESTION_NONE				= -1;
	public static final int LOCATION_SUGGESTION_UNIFIED_PROFILE 	= 0;
	public static final int LOCATION_SUGGESTION_HISTORY 			= 1;
	public static final int LOCATION_SUGGESTION_CURRENT_LOCATION 	= 2;
	public static final int LOCATION_SUGGESTION_VENUE_SEARCH_RESULT	= 3;

	// Places Category
	public static final int PLACE_CATEGORY_NONE		= 0;
	/**
	 * After the none value 0, the categories run 1 to 5.
	 */
	public static final int PLACE_CATEGORY_HOME 	= 1;
	public static final int PLACE_CATEGORY_OFFICE 	= 2;
	public static final int PLACE_CATEGORY_CAR 		= 3;
	public static final int PLACE_CATEGORY_OTHERS 	= 4;
	public static final int PLACE_CATEGORY_SCHOOL 	= 5;

	// Suggestion Viewtypes
	public static final int LOCATION_TYPE_MYPLACE 			= 100;
	/**
	 * Each view type here is 100 plus the matching place category: HOME 1 gives 101, SCHOOL 5
	 * gives 105, and the base 100 lines up with category 0.
	 */
	public static final int LOCATION_TYPE_MYPLACE_HOME 		= 101;
	public static final int LOCATION_TYPE_MYPLACE_OFFICE 	= 102;
	public static final int LOCATION_TYPE_MYPLACE_CAR 		= 103;
	public static final int LOCATION_TYPE_MYPLACE_OTHERS	= 104;
	public static final int LOCATION_TYPE_MYPLACE_SCHOOL 	= 105;
	
	// Launch type of location suggestion
	public static final int LOCATION_HISTORY_TYPE_RECENT		   	= 0;
	/**
	 * These launch types 0 to 2 are a numbering separate from the suggestion sources above,
	 * although both use small integers, so compare them only within their own group.
	 */
	public static final int LOCATION_HISTORY_TYPE_PROVINCE			= 1;
	public static final int LOCATION_HISTORY_TYPE_PROVINCE_KEYWORD 	= 2;

	public static final String CURRENT_RINGTONE_TITLE = "current_ringtone_title";
	public static final String CURRENT_RINGTONE_URI   = "current_ringtone_uri";
	public static final String CURRENT_RINGTONE_VOLUME = "current_ringtone_volume";
	public static final String CURRENT_SEEK_BAR_RINGTONE_VOLUME = "current_seek_bar_ringtone_volume";
	
	/**
	 * FIRST_LAUNCH_PREF below holds the same string "firstLaunch", so both names refer to the same
	 * key.
	 */
	public static final String FIRST_LAUNCH_VALUE 	= "firstLaunch";
	public static final String ALARM_ALERT_REMINDER_LIST = "alert_reminder_list";
	/**
	 * A fully qualified class name kept as a string names the component without a compile-time
	 * reference to it. Renaming or moving that class therefore needs this string updated by hand.
	 */
	public static final String ALARM_RECEIVER_CLASS = "com.samsung.android.app.reminder.alarm.receiver.AlarmReceiver";
	/**
	 * The alarm event actions share one prefix and differ in the final segment, so each event kind
	 * is a distinct action string.
	 */
	public static final String ACTION_EVENT_TIME_ALARM_EXPIRED= "com.samsung.android.app.reminder.action.EVENT_TIME_ALARM_EXPIRED";
	public static final String ACTION_EVENT_SNOOZE_ALARM_EXPIRED= "com.samsung.android.app.reminder.action.EVENT_SNOOZE_ALARM_EXPIRED";
	public static final String ACTION_EVENT_GEOFENCE_ALARM_DETECTED= "com.samsung.android.app.reminder.action.EVENT_GEOFENCE_ALARM_DETECTED";
	public static final String ACTION_EVENT_BT_ALARM_DETECTED= "com.samsung.android.app.reminder.action.EVENT_BT_ALARM_DETECTED";
	public static final String ACTION_EVENT_RE_REGISTER_ALL_TEST = "com.samsung.android.app.reminder.action.EVENT_RE_REGISTER_ALL_TEST";
	
	/**
	 * -1 is the sentinel for an id with no valid value. Compare against this constant rather than
	 * against 0.
	 */
	public static final int INVALID_ID = -1;
	/**
	 * The value is in milliseconds: 15 * 60 * 1000 = 900,000, which is fifteen minutes. The
	 * product is computed in int and then widened to long. Int arithmetic would overflow past
	 * about 24.8 days, since Integer.MAX_VALUE is 2,147,483,647 ms.
	 */
	public static final long SNOOZE_TIME = 15 * 60 * 1000;
	
	public static final String ACCOUNT_TYPE_SAMSUNG = "com.osp.app.signin";
	public static final String ACCOUNT_TYPE_LOCAL = "local";
	
	/**
	 * Column names for location records. "_id" follows the platform convention for the row id
	 * column that cursor adapters expect.
	 */
	public static final class Location {
		public static final String ID = "_id";
		public static final String NAME = "name";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
		public static final String CATEGORY = "category";
		public static final String LOCATION_TYPE = "location_type";
		public static final String ADDRESS = "address";
		public static final String LOCALITY = "locality";
		public static final String BT_NAME = "bluetooth_name";
		public static final String MAC_ADDRESS = "bluetooth_mac_address";
	    public static final String DATA_TYPE = "data_type";
	}

	// pref name
	public static final String SHARED_PREF_RINGTONE_SETTING = "ringtone_picker_settings";

	// pref key
	public static final String SHARED_PREF_ALERT_SOUND            = "alert_sound_settings";
	/**
	 * A renamed preference key reads back its default, because stored values remain under the old
	 * key.
	 */
	public static final String SHARED_PREF_RINGTONE               = "ringtone_settings";
	public static final String KEY_RINGTONE                       = "notifications_reminder_ringtone";
	public static final String KEY_VIBRATE                        = "notifications_reminder_vibrate";
	public static final String SHARED_PREF_VIBRATE_WHEN_SOUND     = "vibrate_when_sound_settings";
	public static final String SHARED_PREF_IGNORE_SYSTEM_SOUND_PROFILE = "ignore_system_sound_profile";
	public static final String HIGHLIGHT_PREFERENCE_IGNORE_SOUND_SETTING = "setting_ignore_sound";

	/**
	 * The volume scale tops out at 15. The default 11 is about 73 percent of it, since 11 / 15 ≈
	 * 0.733.
	 */
	public static final int RINGTONE_DEFAULT_VOLUME = 11;
	public static final int RINGTONE_VOLUME_MAX = 15;

	/**
	 * The default sounds come in two forms, content URIs and a plain file path, and each must be
	 * resolved in its matching way.
	 */
	public static final String DEFAULT_RINGTONE 	= "content://settings/system/notification_sound";
	public static final String DEFAULT_RINGTONE_REMINDER 	= "/system/media/audio/notifications/Rise.ogg";
	public static final String DEFAULT_RINGTONE_REMINDER_TITLE = "Rise";
	public static final String ALERT_DEFAULT_RINGTONE_URI  = "content://media/internal/audio/media/62";
	public static final String ALERT_DEFAULT_RINGTONE_TITLE  = "Beep-Beep";
	public static final String NOTIFICATION_SOUND = "Notification sound";
	public static final String RINGTONE = "Ringtone";

	public static final int MAX_TITLE_SIZE = 512;
	public static final int MAX_IMAGE_COUNT = 8;
	public static final String LOADING_IMAGE = "loading";

	public static final String REMINDER_KEY_SMART_ALERT_TITLE = "smart_alert_title";
	public static final String REMINDER_KEY_SMART_ALERT_DESC1 = "smart_alert_desc1";
	public static final String REMINDER_KEY_SMART_ALERT_DESC2 = "smart_alert_desc2";
	public static final String REMINDER_KEY_SMART_ALERT_ICON  = "smart_alert_icon";
	
	public static final String APPCARD_HAND_WRITING  = "handwriting";
	/**
	 * A Handler tells messages apart by their what field, so these codes must differ from any
	 * other what value posted to the same Handler.
	 */
	public static final int HANDLE_MSG_ADD_IMAGE  = 1003;
	public static final int HANDLE_MSG_ADD_IMAGE_FINISH  = 1004;

	/**
	 * Notification bundle keys must be identical on the side that writes the bundle and the side
	 * that reads it.
	 */
	public static final String REMINDER_NOTIFICATION_BUNDLE_KEY_IDS = "ids";
	public static final String REMINDER_NOTIFICATION_BUNDLE_KEY_TYPE = "type";
	public static final String REMINDER_NOTIFICATION_BUNDLE_KEY_IS_SILENT = "is_silent";
    public static final String REMINDER_NOTIFICATION_BUNDLE_KEY_SNOOZE_TIME = "snooze_time";
    public static final String REMINDER_NOTIFICATION_BUNDLE_KEY_UUID = "uuid";
	
	/**
	 * The radius range is 150 to 2000, and the default sits on the lower bound.
	 * GEOFENCE_ALERT_RADIUS is a separate constant that only happens to equal 150, so changing one
	 * leaves the other unchanged.
	 */
	public static final int GEOFENCE_MAX_RADIUS 	= 2000;
	public static final int GEOFENCE_MIN_RADIUS 	= 150;
	public static final int GEOFENCE_DEFAULT_RADIUS = 150;
	
	public static final int GEOFENCE_ALERT_RADIUS   = 150;

	/**
	 * The radius has two keys in the same preference file, one named as temporary, and a write to
	 * one leaves the other untouched.
	 */
	public static final String LOCATION_PREF			= "location_pref";
	public static final String LOCATION_RADIUS			= "location_radius";
	public static final String LOCATION_RADIUS_TEMP		= "location_radius_temp";

	public static final String PUSH_SERVICE_NAME = "SPP";

	public static final String SPP_APPLICATION_ID = "YOUR_SPP_APPLICATION_ID";
	public static final String SPP_APPLICATION_KEY = "YOUR_SPP_APPLICATION_KEY";

    public static final String SCLOUD_SYNC_REMINDER_APPLICATION_NAME = "SmartReminder";
    public static final String SCLOUD_SYNC_REMINDER_CONTENT_ID = "YOUR_SCLOUD_CONTENT_ID";
	public static final String SCLOUD_SYNC_REMINDER_SERVICE_NAME = "reminder";
    public static final int SCLOUD_SYNC_REMINDER_TABLE_VERSION = 1;
	/**
	 * The suggestion flags live in their own preference file, apart from FIRST_LAUNCH_PREF and the
	 * other preference names.
	 */
	public static final String SUGGEST_FILTER_SHARED_PREFERENCE = "suggest_filter";
	public static final String SUGGEST_HOME_DONE = "home_suggest_done";
    public static final String SUGGEST_WORK_DONE = "work_suggest_done";
	public static final String FIRST_LAUNCH_PREF = "firstLaunch";
    public static final String REMINDER_FILEPROVIDER = "content://com.samsung.android.app.reminder.fileprovider";
	
	// edge
    public static final int SELECTED_REMINDER_WIDGET = 0;
    /**
     * Widget kinds 0 to 2 share one numbering, so each value identifies exactly one kind.
     */
    public static final int ALL_REMINDER_WIDGET = 1;
	public static final int EDGE_PANEL = 2;
	public static final String SELECTED_REMINDER_WIDGET_PREFS = "WidgetList";

    
    /**
     * This update action uses the edge panel host's namespace. The actions after it use the app's
     * own remote.edge prefix.
     */
    public static final String ACTION_EDGE_UPDATE_PANEL				= "com.samsung.android.cocktail.v2.action.COCKTAIL_UPDATE";
    public static final String ACTION_EDGE_LIST_NO_ITEM				= "com.samsung.android.app.reminder.remote.edge.ACTION_EDGE_LIST_NO_ITEM";
    public static final String ACTION_EDGE_LIST_ITEM_CLICK			= "com.samsung.android.app.reminder.remote.edge.ACTION_EDGE_LIST_BTN_CLICK";
    public static final String ACTION_EDGE_PULL_TO_REFRESH			= "com.samsung.android.app.reminder.remote.edge.ACTION_EDGE_PULL_TO_REFRESH";
    public static final String ACTION_EDGE_UPDATE_HELP_VIEW			= "com.samsung.android.app.reminder.remote.edge.ACTION_EDGE_UPDATE_HELP_VIEW";
    public static final String ACTION_EDGE_HELP_BTN_CLICK			= "com.samsung.android.app.reminder.remote.edge.ACTION_EDGE_HELP_BTN_CLICK";

	public static final String REMINDER_WIDGET_SETTINGS             = "widget_settings";
	
    // aod
    public static final String AOD_PINNED_CONTENT_INFO_COLUMN_PKG_NAME 	= "AOD_PINNED_CONTENT_INFO_PKG_NAME";
    /**
     * These column names are read from the content URI below. The URI is kept as a String, so
     * callers parse it before querying.
     */
    public static final String AOD_PINNED_CONTENT_INFO_INT_DATA 	= "AOD_PINNED_CONTENT_INFO_INT_DATA";
    public static final String AOD_PINNED_CONTENT_INFO_URI 			= "content://com.samsung.android.app.aodservice.provider/settings/aod_pinned_content_info";
    
    public static final String SHARED_PREF_AOD_IMAGE_NAME           = "aodImage";
    public static final String SHARED_PREF_AOD_IMAGE_KEY_PATH       = "path";
    public static final String SHARED_PREF_AOD_IMAGE_KEY_ID         = "id";
    /**
     * -1 marks an absent image id. Used as the read default, it tells a missing entry apart from
     * any stored id of 0 or more.
     */
    public static final int SHARED_PREF_AOD_IMAGE_VALUE_ID_INVALID  = -1;

    public static final String UPDATE_AOD 							= "com.samsung.android.app.reminder.UPDATE_AOD";

	public static final String ACTION_EDGE_UPDATE_KEYGUARD_STATE	= "com.samsung.android.cocktail.action.KEYGUARD_STATE";
    public static final String ALL_REMINDER_WIDGET_PREFS = "allReminderWidget";	

    // for widget update
    public static final String UPDATE_SELECTED_WIDGET = "com.samsung.android.app.reminder.SELECTED_WIDGET";
    /**
     * This is a float zero: the cast narrows the double literal 0.0 to 0.0f, which is exact
     * because zero is representable in both types.
     */
    public static final float DEFAULT_DOUBLE_VALUE = (float) 0.0;

    /**
     * Package names match installed apps only by exact string.
     */
    public static final String PACKAGE_BROWSER = "com.sec.android.app.sbrowser";
    public static final String PACKAGE_GALLARY = "com.sec.android.gallery3d";
    public static final String PACKAGE_INCALLUI = "com.samsung.android.incallui";
    public static final String PACKAGE_NOTES = "com.samsung.android.app.notes";
    public static final String PACKAGE_MESSAGING = "com.samsung.android.messaging";
    public static final String PACKAGE_RADIO = "com.sec.android.app.fm";
    public static final String PACKAGE_SAMSUNG_CLOUD = "com.samsung.android.scloud";
    public static final String PACKAGE_SAMSUNG_VIDEO_PLAYER = "com.samsung.android.video";
	public static final String PACKAGE_SAMSUNG_MEMBERS = "com.samsung.android.voc";

	/**
	 * MAIN_ACTIVITY_CLASS holds a short key rather than a qualified class name like its
	 * neighbours, so it cannot stand in where a component class name is expected.
	 */
	public static final String MAIN_LIST_ACTIVITY_CLASS	= "com.samsung.android.app.reminder.list.main.MainListActivity";
    public static final String MAIN_ACTIVITY_CLASS = "MainActivityClass";

    public static final String SETTING_ACTIVITY_CLASS	= "com.samsung.android.app.reminder.settings.SettingsActivity";

    public static final String DETAIL_ACTIVITY_CLASS = "com.samsung.android.app.reminder.detail.view.DetailActivity";

    public static final String FTU_ACTIVITY_CLASS = "com.samsung.android.app.reminder.ftu.FTUActivity";

    /**
     * Type codes 5 and 6 are a numbering separate from the NOTIFICATION_UNIQUE_ID values further
     * down.
     */
    public static class NotificationTypes {
        public static final int SYNC_STORAGE_NOT_ENOUGH_ERR 	= 5;
        public static final int SYNC_STORAGE_FULL_ERR 			= 6;
    }

    /**
     * Sort options form the contiguous range 0 to 7, so a stored option can be range checked with
     * 0 <= option <= 7. The last four are grouping modes rather than orderings.
     */
    public static class SortOption {
        public static final int RECENT_MODIFIED                 = 0;
        public static final int OLDEST_MODIFIED                 = 1;
        public static final int RECENT_CREATED                  = 2;
        public static final int OLDEST_CREATED                  = 3;
        public static final int GROUP_BY_ALARM                  = 4;
        public static final int GROUP_BY_COLOR                  = 5;
        public static final int GROUP_BY_TYPE                   = 6;
        public static final int GROUP_BY_SORT_OPTION            = 7;
    }

    /**
     * Two numberings share this class. Suggestion kinds run from -1 (title) to 6, and colour uses
     * 6 for all. COLOR_ALL and SUGGESTION_FOOTER both equal 6, so compare each only within its own
     * group.
     */
    public static class Search {
        public static final int COLOR_ALL                       = 6;
        public static final int SUGGESTED_WORDS_MAX_SIZE        = 3;
        public static final int SUGGESTION_NONE                 = 0;
        public static final int SUGGESTION_TITLE                = -1;
        public static final int SUGGESTION_TIME                 = 1;
        public static final int SUGGESTION_PLACE                = 2;
        public static final int SUGGESTION_NO_ALERTS            = 3;
        public static final int SUGGESTION_RECENT               = 4;
        public static final int SUGGESTION_WORD                 = 5;
        public static final int SUGGESTION_FOOTER               = 6;
        public static final long TIME_NOT_SET                   = 0;
        public static final int FILTER_NONE                     = 0;    // filter values are powers of two
        public static final int FILTER_TODO                     = 1;
        public static final int FILTER_IMAGE                    = 2;
        public static final int FILTER_LINK                     = 4;
    }

    public static final class EdgeStatus {
        /**
         * The status codes are Strings, so compare them with equals; "0" and the int 0 are
         * different values.
         */
        public static final String EDGE_STATUS_NO_ITEM          = "0";
        public static final String EDGE_STATUS_HAS_ITEM         = "1";
        public static final String EDGE_STATUS_LOCKED           = "2";
    }

    /**
     * The swipe states run -1 to 2, with the main state at 1 and left and right on either side of
     * it.
     */
    public static class SwipeState {
        public static final int INVALID_STATE               = -1;
        public static final int LEFT_STATE                  = 0;
        public static final int MAIN_STATE                  = 1;
        public static final int RIGHT_STATE                 = 2;

    }
	
	public static final String LOCATION_GUIDE_DO_NOT_SHOW_AGAIN = "guide_do_not_show_again";
	
	/**
	 * String constants with literal initializers are inlined into callers. The Uri fields below
	 * instead run Uri.parse and a builder when the class is initialized.
	 */
	public static final String UNIFIED_PROFILE_TABLE_NAME = "location";
	public static final String AUTHORITY_UNIFIED_PROFILE = "com.samsung.android.unifiedprofile";
	public static final Uri AUTHORITY_URI_UNIFIED_PROFILE = Uri.parse("content://" + AUTHORITY_UNIFIED_PROFILE);
	public static final Uri LOCATION_URI = AUTHORITY_URI_UNIFIED_PROFILE.buildUpon().appendPath(UNIFIED_PROFILE_TABLE_NAME).build();
	
	public static final String PACKAGE_MOBILE_SERVICE_PROFILE = "com.samsung.android.mobileservice";

	public static final int UNIFIED_PROFILE_LIST_SUPPORTED_VERSION 	= 103300003;
	
	public static final String ROUTINE_SA_STATUS_SHARED_PREFS       = "routine_sa_status_shared_prefs";
	public static final String REMINDER_SEARCH_KEYWORD               = "search_keyword";

	/**
	 * These fixed notification ids count down from Integer.MAX_VALUE: 2147483647, 2147483646,
	 * 2147483645 and 2147483644. The next one would be MAX_VALUE - 4.
	 */
	public static final int NOTIFICATION_UNIQUE_ID_ADD_HOME          = Integer.MAX_VALUE;
	public static final int NOTIFICATION_UNIQUE_ID_ADD_HOME_DONE     = Integer.MAX_VALUE - 1;
	public static final int NOTIFICATION_UNIQUE_ID_SYNC_ERR          = Integer.MAX_VALUE - 2;
	public static final int NOTIFICATION_UNIQUE_ID_START_SERVICE     = Integer.MAX_VALUE - 3;
	
	/**
	 * Both URIs are parsed once, when the class is initialized, and every user shares the same
	 * instances.
	 */
	public static final Uri URI_SETTINGS_TIME_FORMAT_12_24	= Uri.parse("content://settings/system/time_12_24");
	public static final Uri URI_REMINDER_FOR_DECLINED_CALLS = Uri.parse("content://com.samsung.android.app.telephonyui.settings/missed_call/remind");
	
	/**
	 * The platform matches PendingIntents by request code and intent. A later request with this
	 * code and the same action therefore reuses the existing PendingIntent rather than creating a
	 * second one.
	 */
	public static final int PENDING_INTENT_NETWORK_STATUS_CHANGED_ID = 999;
	public static final String ACTION_SYNC_NETWORK_STATUS_CHANGED = "com.samsung.android.app.reminder.action.NETWORK_STATUS_CHANGED";
}
