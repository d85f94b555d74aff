/*
 * Names database columns as string constants for two schemas: RM14 and its nested interfaces hold
 * an older reminder layout, while the top-level interfaces hold the current tables. Entity classes
 * implement these interfaces so they can use the names unqualified. TO_RM20 turns an old reminder
 * column name into a current column name, which may belong to a different current table. It holds
 * names only, so the caller must know which table each result lives in.
 */
package com.samsung.android.app.locationsetting.data.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Columns {
    /**
     * Old-to-new column name lookup. get returns null for any old name without an entry, such as
     * DISMISSED_TIME or URL, even where a current table uses the same string.
     */
    public static final Map<String, String> TO_RM20;
    
    static {
        // Filled through a local map and published only after wrapping, so callers can read
        // TO_RM20 but any put on it throws UnsupportedOperationException.
        Map<String, String> toRM20 = new HashMap<>();
        // Inside Columns the bare name Reminder resolves to the member interface below, not to the
        // entity class of the same name in this package.
        toRM20.put(RM14.Reminder._ID, Reminder._ID);
        toRM20.put(RM14.Reminder.EVENT_TYPE, Reminder.EVENT_TYPE);
        // Targets are spread across tables: card type goes to CardData, event status to Alarm, and
        // alarm time to AlarmTime.
        toRM20.put(RM14.Reminder.APP_CARD_TYPE, CardData.CARD_TYPE);
        toRM20.put(RM14.Reminder.EVENT_STATUS, Alarm.EVENT_STATUS);
        toRM20.put(RM14.Reminder.ITEM_STATUS, Reminder.ITEM_STATUS);
        toRM20.put(RM14.Reminder.TEXT, Reminder.TITLE);
        toRM20.put(RM14.Reminder.TIME_TO_ALARM, AlarmTime.ALERT_TIME);
        // Two old keys share each of data1, data2 and data4; for example, APP_CARD_INFO_1 and
        // WEB_TITLE both give data1. Because of this the map cannot be inverted into a one-to-one
        // lookup from new names to old ones.
        toRM20.put(RM14.Reminder.APP_CARD_INFO_1, CardData.DATA_1);
        toRM20.put(RM14.Reminder.WEB_TITLE, CardData.DATA_1);
        toRM20.put(RM14.Reminder.APP_CARD_INFO_2, CardData.DATA_2);
        toRM20.put(RM14.Reminder.WEB_DESCRIPTION, CardData.DATA_2);
        toRM20.put(RM14.Reminder.APP_CARD_INFO_3, CardData.DATA_4);
        toRM20.put(RM14.Reminder.WEB_THUMBNAIL_PATH, CardData.DATA_4);
        toRM20.put(RM14.Reminder.APP_CARD_CONTENT_INTENT, CardData.DATA_3);
        TO_RM20 = Collections.unmodifiableMap(toRM20);
    }

    /**
     * Column names of the older schema. Fields of nested interfaces are implicitly public static
     * final, so they read as constants.
     */
    public interface RM14 {
        /**
         * Old reminder table columns. Only fourteen of them have an entry in TO_RM20, and TEXT,
         * not TITLE, is the one mapped to the current title.
         */
        interface Reminder {
            String _ID = "_id";
            String EVENT_TYPE = "event_type";
            String APP_CARD_TYPE = "app_card_type";
            String EVENT_STATUS = "event_status";
            String ITEM_STATUS = "item_status";
            String TEXT = "text";
            String TITLE = "title";
            String TIME_TO_ALARM = "time_to_alarm";
            String APP_CARD_INFO_1 = "app_card_info_1";
            String WEB_TITLE = "web_title";
            String APP_CARD_INFO_2 = "app_card_info_2";
            String WEB_DESCRIPTION = "web_description";
            String APP_CARD_INFO_3 = "app_card_info_3";
            String WEB_THUMBNAIL_PATH = "thumbnail_path";
            String APP_CARD_CONTENT_INTENT = "app_card_content_intent";
            String DISMISSED_TIME = "time_dismissed";
            String UTTERANCE = "utterance";
            String URL = "url";
            String IS_DELETED_FOR_GEAR = "is_deleted_for_gear";
            String IS_GEAR_SYNCED = "is_gear_synced";
            String IS_DIRTY_FOR_GEAR = "is_dirty_for_gear";
            String IS_DELETED_FOR_CLOUD = "is_deleted_for_cloud";
            String IS_CLOUD_SYNCED = "is_cloud_synced";
            String IS_DIRTY_FOR_CLOUD = "is_dirty_for_cloud";
            String CLOUD_UUID = "cloud_uuid";
            String CLOUD_SYNCED_ACCOUNT = "cloud_synced_account";
            String ICON = "icon";
            String PACKAGE_NAME = "package_name";
            String ACTION1 = "action1";
            String ACTION2 = "action2";
            String ACTION3 = "action3";
            String HAS_CHECKBOX = "has_checkbox";
            String PLAIN_TEXT = "plainText";
            String HAS_ATTACHED_FILE = "has_attached_file";
            String SNOOZE_TIME = "snooze_time";
            String CREATED_TIME = "time_created";
            String MODIFIED_TIME = "last_modified_time";
            String CONTENT_TIME_STAMP = "content_time_stamp";
            String NOTIFICATION_TIME = "notification_time";
            String UUID = "uuid";
            String ITEM_COLOR = "item_color";
            String LIST_ITEM_THUMB_PATH = "list_item_thumb_path";
        }

        /**
         * Old attachment rows link to a reminder by reminder_id, whereas the current AttachedFile
         * links by reminder_uuid.
         */
        interface AttachedFile {
            String ID = "_id";
            String REMINDER_ID = "reminder_id";
            String ORIGINAL_IMAGE_PATH = "original_image_path";
        }

        interface LocationHistory {
            String KEYWORD = "keyword";
            String LATITUDE = "latitude";
            String LONGITUDE = "longitude";
            String ADDRESS = "address";
            String LOCALITY = "locality";
            String UPDATE_TIME = "update_time";
            String TYPE = "type";
        }

        /**
         * Old alarm rows likewise link to their reminder by reminder_id.
         */
        interface AlarmEvent {
            String REMINDER_ID = "reminder_id";
            String TPO_TYPE = "tpo_type";
            String REMIND_TIME = "remind_time";
            String REPEAT_TYPE = "repeat_type";
            String WEEKDAYS_TO_REPEAT = "repeat_weekdays";
        }
    }

    public interface Reminder {
        String _ID = "_id";
        String UUID = "uuid";
        String TITLE = "title";
        String ITEM_STATUS = "item_status";
        String ITEM_COLOR = "item_color";
        String CREATED_TIME = "time_created";
        String MODIFIED_TIME = "last_modified_time";
        String ICON = "icon";
        String EVENT_TYPE = "event_type";
        String MAIN_IMAGE_TYPE = "main_image_type";
        String MAIN_IMAGE_NAME = "main_image_name";
        String IS_DELETED_FOR_GEAR = "is_deleted_for_gear";
        String IS_GEAR_SYNCED = "is_gear_synced";
        String IS_DIRTY_FOR_GEAR = "is_dirty_for_gear";
        String IS_DELETED_FOR_CLOUD = "is_deleted_for_cloud";
        String IS_CLOUD_SYNCED = "is_cloud_synced";
        String IS_DIRTY_FOR_CLOUD = "is_dirty_for_cloud";
        String CLOUD_UUID = "cloud_uuid";
        String CLOUD_SYNCED_ACCOUNT = "cloud_synced_account";
        String CALENDAR_UUID = "calendar_uuid";
    }

    /**
     * ALERT_TIME is the target of the old TIME_TO_ALARM column in TO_RM20.
     */
    public interface AlarmTime {
        String REMIND_TIME = "remind_time";
        String TPO_TYPE = "tpo_type";
        String WEEKDAYS_TO_REPEAT = "repeat_weekdays";
        String ALERT_TIME = "alert_time";
}

    public interface AlarmOccasion {
        String OCCASION_TYPE = "occasion_type";
        String OCCASION_KEY = "occasion_key";
        String OCCASION_INFO1 = "occasion_info1";
        String OCCASION_INFO2 = "occasion_info2";
        String OCCASION_INFO3 = "occasion_info3";
        String OCCASION_EVENT_REPEAT_TYPE = "occasion_event_repeat_type";
        String OCCASION_EVENT_TYPE = "occasion_event_type";
        String OCCASION_EVENT_INFO1 = "occasion_event_info1";
        String OCCASION_EVENT_INFO2 = "occasion_event_info2";
        String OCCASION_NAME = "occasion_name";
    }

    public interface AlarmPlace {
        String PLACE_OF_INTEREST = "place_of_interest";
        String GEOFENCE_ID = "geofence_id";
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String ADDRESS = "address";
        String LOCALITY = "locality";
        String TRANSITION_TYPE = "transition_type";
        String PREV_TRANSITION_TYPE = "prev_transition_type";
        String UNIFIED_PROFILE_NAME = "unified_profile_name";
        String UNIFIED_PROFILE_TYPE = "unified_profile_type";
    }

    /**
     * Alarm rows link to their reminder through reminder_uuid, which matches the unique uuid index
     * on the reminder table.
     */
    public interface Alarm {
        String _ID = "_id";
        String REMINDER_UUID = "reminder_uuid";
        String REPEAT_TYPE = "repeat_type";
        String EVENT_STATUS = "event_status";
        String SNOOZE_TIME = "snooze_time";
        String DISMISSED_TIME = "time_dismissed";
        String NOTIFICATION_TIME = "notification_time";
        String SOUND_TYPE = "sound_type";
    }

    /**
     * Generic card payload. data1 to data4 receive the old app card and web fields through
     * TO_RM20; data5 has no old source there.
     */
    public interface CardData {
        String _ID = "_id";
        String REMINDER_UUID = "reminder_uuid";
        String CARD_TYPE = "app_card_type";
        String DATA_1 = "data1";
        String DATA_2 = "data2";
        String DATA_3 = "data3";
        String DATA_4 = "data4";
        String DATA_5 = "data5";
    }

    /**
     * Current attachment columns, keyed to reminders by uuid rather than by id.
     */
    public interface AttachedFile {
        String _ID = "_id";
        String REMINDER_UUID = "reminder_uuid";
        String ORIGINAL_IMAGE_PATH = "original_image_path";
        String RESIZE_IMAGE_HASH = "resize_image_hash";
        String IS_RESIZED = "is_resized";
        String LOCAL_POSITION = "local_position";
        String CLOUD_POSITION = "cloud_position";
    }

    public interface Contents {
        String _ID = "_id";
        String REMINDER_UUID = "reminder_uuid";
        String CONTENTS_TYPE = "contentsType";
        String TEXT = "text";
        String IS_CHECKED = "isChecked";
    }

    /**
     * Implemented by the SearchHistory entity. TYPE holds a HistoryType ordinal stored through
     * HistoryConverter.
     */
    public interface SearchHistory {
        String _ID = "_id";
        String KEYWORD = "keyword";
        String TYPE = "type";
        String UPDATE_TIME = "update_time";
    }
}
