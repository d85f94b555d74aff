package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract between the sleep pattern provider and applications.
 */
public final class SleepPatternContract {
    /**
     * The authority to access the provider.
     */
    public static final String AUTHORITY = "com.samsung.android.rubin.persona.sleeppattern";

    /**
     * Path segment for the SleepPatternInfo table; changing it changes that table's CONTENT_URI.
     */
    public static final String PATH_SLEEP_PATTERN_INFO = "sleep_pattern_info";

    /**
     * Path segment for the SleepTimeStats table, used in its CONTENT_URI and in both of its MIME
     * type strings.
     */
    public static final String PATH_SLEEP_TIME_STATS = "sleep_time_stats";

    /**
     * Kept private so outside code reaches the provider through the nested classes' CONTENT_URI
     * fields.
     */
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Keeps the contract from being instantiated; the two nested classes do the same.
     */
    private SleepPatternContract() {
    }

    public static final class SleepPatternInfo implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_SLEEP_PATTERN_INFO);

        /** Analyzed time */
        public static final String COLUMN_ANALYZED_TIME = "analyzed_time";

        /** Whether analyzed sample is enough or not */
        public static final String COLUMN_IS_ENOUGH_SAMPLING = "is_enough_sampling";

        /** Usual bedtime */
        public static final String COLUMN_BEDTIME = "bedtime";

        /** Usual wakeup time */
        public static final String COLUMN_WAKEUP_TIME = "wakeup_time";

        /** Whether the bedtime and wakeup time information is confident */
        public static final String COLUMN_IS_CONFIDENT = "is_confident";

        /** Week type that corresponds to current analyzed sample */
        public static final String COLUMN_WEEK_TYPE = "week_type";

        /** Confidence */
        public static final String COLUMN_CONFIDENCE = "confidence";

        /**
         * Eleven upper-case week-type strings: unknown, all days, weekend, weekday, and each day
         * from Monday to Sunday.
         */
        public static final String WEEK_TYPE_UNKNOWN = "UNKNOWN";
        public static final String WEEK_TYPE_ALL = "ALL";
        public static final String WEEK_TYPE_WEEKEND = "WEEKEND";
        public static final String WEEK_TYPE_WEEKDAY = "WEEKDAY";
        public static final String WEEK_TYPE_MONDAY = "MONDAY";
        public static final String WEEK_TYPE_TUESDAY = "TUESDAY";
        public static final String WEEK_TYPE_WEDNESDAY = "WEDNESDAY";
        public static final String WEEK_TYPE_THURSDAY = "THURSDAY";
        public static final String WEEK_TYPE_FRIDAY = "FRIDAY";
        public static final String WEEK_TYPE_SATURDAY = "SATURDAY";
        public static final String WEEK_TYPE_SUNDAY = "SUNDAY";

        private SleepPatternInfo() {
        }
    }

    public static final class SleepTimeStats implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_SLEEP_TIME_STATS);

        /**
         * Follow the Android convention of vnd.android.cursor.dir/ for a set of rows and
         * vnd.android.cursor.item/ for a single row; only this table declares them.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + AUTHORITY + "/" + PATH_SLEEP_TIME_STATS;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + AUTHORITY + "/" + PATH_SLEEP_TIME_STATS;

        /** Start time */
        public static final String COLUMN_START_TIME = "start_time";

        /** End time */
        public static final String COLUMN_END_TIME = "end_time";

        /** Time zone id */
        public static final String COLUMN_TIMEZONE_ID = "timezone_id";

        /** Analyzed time */
        public static final String COLUMN_ANALYZED_TIME = "analyzed_time";

        private SleepTimeStats() {
        }
    }
}
