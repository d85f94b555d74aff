package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

public class TpoPreferenceContract {
    public static final String AUTHORITY = "com.samsung.android.rubin.persona.tpopreference";
    public static final String PATH_APP_MATCHED = "app_matched";
    public static final String PATH_APP_ALL = "app_all";
    public static final String PATH_SETTING_MATCHED = "setting_matched";
    public static final String PATH_SETTING_ALL = "setting_all";
    public static final String PATH_MUSIC_MATCHED = "music_matched";
    public static final String PATH_MUSIC_ALL = "music_all";
    public static final String PATH_EXERCISE_MATCHED = "exercise_matched";
    public static final String PATH_EXERCISE_ALL = "exercise_all";
    public static final String PATH_EXERCISE_TYPE_INFO = "exercise_type_info";

    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    private TpoPreferenceContract() {
    }

    /**
     * Extending BaseColumns also gives every implementing table the _ID and _COUNT column names.
     */
    public interface TpoPreferenceColumns extends BaseColumns {
        String COL_TPO_CONTEXT = "tpo_context";
        String COL_IS_MOST = "is_most";
        String COL_HIT_COUNT = "hit_count";
        String COL_TOTAL_COUNT = "total_count";
        String COL_CONFIDENCE = "confidence";
        String COL_CREATED_AT = "created_at";
        String COL_START_TIME ="start_time";
        String COL_START_TIME_TEXT ="start_time_text";
        String COL_END_TIME ="end_time";
        String COL_END_TIME_TEXT ="end_time_text";
    }

    public static final class TpoPreferenceApp implements TpoPreferenceColumns {
        public static final Uri MATCHED_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_APP_MATCHED);
        public static final Uri ALL_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_APP_ALL);
        public static final String COL_PACKAGE_NAME = "package_name";
    }

    public static final class TpoPreferenceSetting implements TpoPreferenceColumns {
        public static final Uri MATCHED_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_SETTING_MATCHED);
        public static final Uri ALL_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_SETTING_ALL);
        public static final String COL_SETTING_ID = "setting_id";
        public static final String COL_VALUE = "value";
    }

    /**
     * Uses only the shared columns; it defines no table-specific column of its own.
     */
    public static final class TpoPreferenceMusic implements TpoPreferenceColumns {
        public static final Uri MATCHED_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_MUSIC_MATCHED);
        public static final Uri ALL_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_MUSIC_ALL);
    }

    public static final class TpoPreferenceExercise implements TpoPreferenceColumns {
        public static final Uri MATCHED_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_EXERCISE_MATCHED);
        public static final Uri ALL_CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_EXERCISE_ALL);
        public static final String COLUMN_EXERCISE_TYPES = "exercise_types";
        public static final String COLUMN_EXERCISE_TYPE_INFO = "exercise_type_info";
        public static final String COL_LATITUDE = "latitude";
        public static final String COL_LONGITUDE = "longitude";
    }

    /**
     * Does not implement TpoPreferenceColumns, so it has only BaseColumns-free names of its own;
     * its COL_HIT_COUNT repeats the "hit_count" string so that it can be used without the shared
     * interface.
     */
    public static final class TpoPreferenceExerciseTypeInfo {
        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_EXERCISE_TYPE_INFO);
        public static final String COL_TYPE = "type";
        public static final String COL_HIT_COUNT = "hit_count";
        public static final String COL_TOTAL_DURATION = "total_duration";
    }

    /**
     * The FIELD_ names stand apart from the table classes; this code attaches them to no URI or
     * column.
     */
    public static final String FIELD_AOD_MODE = "aod_mode";
    public static final String FIELD_WIFI_ON = "wifi_on";
    public static final String FIELD_BLUETOOTH_ON = "bluetooth_on";
    public static final String FIELD_ACCELEROMETER_ROTATION = "accelerometer_rotation";
    public static final String FIELD_LOCATION_MODE = "location_mode";
    public static final String FIELD_BLUE_LIGHT_FILTER = "blue_light_filter";
    public static final String FIELD_MODE_RINGER = "mode_ringer";
    public static final String FIELD_SCREEN_OFF_TIMEOUT = "screen_off_timeout";
    public static final String FIELD_SCREEN_BRIGHTNESS_MODE = "screen_brightness_mode";
    public static final String FIELD_SEM_PERFORMANCE_MODE = "sem_performance_mode";
}
