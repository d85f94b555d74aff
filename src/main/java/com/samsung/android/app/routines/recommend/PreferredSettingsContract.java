/*
 * Defines the client side of a content provider under the preferred-settings authority: the
 * authority string, the URIs of its five query paths, and the column names and week-type values
 * used in its rows. Each URI is the authority URI with one path segment appended, so a path
 * constant and its URI change together. Both classes hold only constants and have private
 * constructors, so they cannot be instantiated.
 */
package com.samsung.android.app.routines.recommend;

import android.net.Uri;
import android.provider.BaseColumns;

public class PreferredSettingsContract {
    /**
     * Must match the host inside AUTHORITY_URI; the two are written out separately, so changing
     * one means changing the other.
     */
    public static final String AUTHORITY = "com.samsung.android.rubin.persona.preferredsettings";
    private static final Uri AUTHORITY_URI = Uri.parse("content://com.samsung.android.rubin.persona.preferredsettings");
    public static final String PATH_SETTINGS = "settings";
    public static final String PATH_SETTINGS_ALL_CONDITIONS = "settings_all_conditions";
    public static final String PATH_SETTINGS_BY_SETTING_ID = "settings_by_setting_id";
    public static final String PATH_SETTINGS_TIME_RANGE = "settings_time_range";
    public static final String PATH_SETTINGS_TPO_CONTEXT = "settings_tpo_context";

    /**
     * Implements BaseColumns so the standard _ID and _COUNT column names are available next to the
     * provider-specific columns below.
     */
    public static final class Settings implements BaseColumns {
        /**
         * Resolves to the authority URI followed by /settings_all_conditions, built once when the
         * class loads.
         */
        public static final Uri ALL_CONDITIONS_CONTENT_URI = Uri.withAppendedPath(PreferredSettingsContract.AUTHORITY_URI, PreferredSettingsContract.PATH_SETTINGS_ALL_CONDITIONS);
        public static final String COLUMN_CONFIDENCE = "confidence";
        public static final String COLUMN_END_TIME = "end_time";
        public static final String COLUMN_HIT_COUNT = "hit_count";
        public static final String COLUMN_IS_CONFIDENT = "is_confident";
        public static final String COLUMN_SETTING_ID = "setting_id";
        public static final String COLUMN_START_TIME = "start_time";
        public static final String COLUMN_TOTAL_COUNT = "total_count";
        public static final String COLUMN_TPO_CONTEXT = "tpo_context";
        public static final String COLUMN_TPO_REFERENCE_ID = "tpo_reference_id";
        public static final String COLUMN_UPDATED_TIME = "updated_time";
        public static final String COLUMN_VALUE = "value";
        public static final String COLUMN_WEEK_TYPE = "week_type";
        /**
         * Base path for setting rows; the other URIs are sibling paths under the authority, not
         * children of this one.
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(PreferredSettingsContract.AUTHORITY_URI, PreferredSettingsContract.PATH_SETTINGS);
        public static final Uri SETTING_ID_CONTENT_URI = Uri.withAppendedPath(PreferredSettingsContract.AUTHORITY_URI, PreferredSettingsContract.PATH_SETTINGS_BY_SETTING_ID);
        public static final Uri TIME_RANGE_CONTENT_URI = Uri.withAppendedPath(PreferredSettingsContract.AUTHORITY_URI, PreferredSettingsContract.PATH_SETTINGS_TIME_RANGE);
        public static final Uri TPO_CONTEXT_CONTENT_URI = Uri.withAppendedPath(PreferredSettingsContract.AUTHORITY_URI, PreferredSettingsContract.PATH_SETTINGS_TPO_CONTEXT);
        /**
         * String values defined for COLUMN_WEEK_TYPE: each day by name, the WEEKDAY and WEEKEND
         * groups, ALL and UNKNOWN.
         */
        public static final String WEEK_TYPE_ALL = "ALL";
        public static final String WEEK_TYPE_FRIDAY = "FRIDAY";
        public static final String WEEK_TYPE_MONDAY = "MONDAY";
        public static final String WEEK_TYPE_SATURDAY = "SATURDAY";
        public static final String WEEK_TYPE_SUNDAY = "SUNDAY";
        public static final String WEEK_TYPE_THURSDAY = "THURSDAY";
        public static final String WEEK_TYPE_TUESDAY = "TUESDAY";
        public static final String WEEK_TYPE_UNKNOWN = "UNKNOWN";
        public static final String WEEK_TYPE_WEDNESDAY = "WEDNESDAY";
        public static final String WEEK_TYPE_WEEKDAY = "WEEKDAY";
        public static final String WEEK_TYPE_WEEKEND = "WEEKEND";

        /**
         * Private so Settings acts only as a namespace for its constants.
         */
        private Settings() {
        }
    }

    private PreferredSettingsContract() {
    }
}
