/*
 * Holds the column names, week-type values and content URIs for a preferred-apps content provider,
 * all kept in the nested Apps class. Each of the nine path constants has exactly one URI in Apps,
 * formed by appending that path as a single segment to the shared authority URI. Choosing a URI
 * selects which query view of the provider a caller reads, while the column names stay the same.
 * Private constructors keep both classes from being instantiated.
 */
package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PreferredAppsContract {
    private PreferredAppsContract() {
    }

    public static final String AUTHORITY = "com.samsung.android.rubin.persona.preferredapps";
    public static final String PATH_APPS = "apps";
    /**
     * Some paths start with "app_" and others with "apps_", so the exact string matters: this one
     * is "app_by_package_name" and PATH_APPS is "apps".
     */
    public static final String PATH_APPS_BY_PACKAGE_NAME = "app_by_package_name";
    public static final String PATH_APPS_ALL_CONDITIONS = "apps_all_conditions";
    public static final String PATH_APPS_TIME_RANGE = "apps_time_range";
    public static final String PATH_APPS_TPO_CONTEXT = "apps_tpo_context";
    public static final String PATH_APPS_BY_RECOMMENDATION = "app_by_recommendation";
    public static final String PATH_APPS_GROUP = "app_group";
    public static final String PATH_APPS_GROUP_BY_PACKAGE_NAME = "app_group_by_package_name";
    public static final String PATH_APPS_BY_RANK_GAP = "app_by_rank_gap";

    /**
     * Declared after the path constants and read by every URI in Apps; the outer class is
     * initialized before Apps builds them, so this is never unset at that point.
     */
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * BaseColumns adds _ID and _COUNT to the documented columns below, and the private constructor
     * blocks instances.
     */
    public static final class Apps implements BaseColumns {

        /**
         * The current app used time.
         */
        public static final String COLUMN_UPDATED_TIME = "updated_time";

        /**
         * The first app used time.
         */
        public static final String COLUMN_START_TIME = "start_time";

        /**
         * The last app used time.
         */
        public static final String COLUMN_END_TIME = "end_time";

        /**
         * The package name of an app used.
         */
        public static final String COLUMN_PACKAGE_NAME = "package_name";

        /**
         * The paired package name(s)
         */
        public static final String COLUMN_PAIR_PACKAGE_NAME = "pair_package_name";

        /**
         * The first class name of an app used.
         */
        public static final String COLUMN_CLASS_NAME = "class_name";

        /**
         * Whether this row is confident.
         */
        public static final String COLUMN_IS_CONFIDENT = "is_confident";

        /**
         * The total count accumulated.
         */
        public static final String COLUMN_TOTAL_COUNT = "total_count";

        /**
         * The hit count of this row.
         */
        public static final String COLUMN_HIT_COUNT = "hit_count";

        /**
         * The confidence level of this row.
         */
        public static final String COLUMN_CONFIDENCE = "confidence";

        /**
         * The TPO context of this row.
         */
        public static final String COLUMN_TPO_CONTEXT = "tpo_context";

        /**
         * Id that is referenced to the TPO related table.
         */
        public static final String COLUMN_TPO_REFERENCE_ID = "tpo_reference_id";

        /**
         * This value indicates the days of week on which app is used.
         */
        public static final String COLUMN_WEEK_TYPE = "week_type";


        public static final String COLUMN_RANK_BY_GAP = "rank_by_gap";
        public static final String COLUMN_RANK_GAP = "rank_gap";

        /**
         * Week types are uppercase strings: UNKNOWN, ALL, the seven day names, WEEKDAY and
         * WEEKEND.
         */
        public static final String WEEK_TYPE_UNKNOWN = "UNKNOWN";

        // Valid for all days.
        public static final String WEEK_TYPE_ALL = "ALL";

        /**
         * The day values equal java.time.DayOfWeek.name(), for example "SUNDAY", so a DayOfWeek
         * can be compared with them directly.
         */
        public static final String WEEK_TYPE_SUNDAY = "SUNDAY";
        public static final String WEEK_TYPE_MONDAY = "MONDAY";
        public static final String WEEK_TYPE_TUESDAY = "TUESDAY";
        public static final String WEEK_TYPE_WEDNESDAY = "WEDNESDAY";
        public static final String WEEK_TYPE_THURSDAY = "THURSDAY";
        public static final String WEEK_TYPE_FRIDAY = "FRIDAY";
        public static final String WEEK_TYPE_SATURDAY = "SATURDAY";

        /**
         * The week type of Monday through Friday.
         */
        public static final String WEEK_TYPE_WEEKDAY = "WEEKDAY";

        /**
         * The week type of Saturday and Sunday.
         */
        public static final String WEEK_TYPE_WEEKEND = "WEEKEND";


        private Apps() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS);

        /**
         * Its last segment is "app_by_package_name", taken from PATH_APPS_BY_PACKAGE_NAME.
         */
        public static final Uri PACKAGE_NAME_CONTENT_URI =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_BY_PACKAGE_NAME);

        public static final Uri ALL_CONDITIONS_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_ALL_CONDITIONS);

        public static final Uri TIME_RANGE_CONTENT_URI =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_TIME_RANGE);

        public static final Uri TPO_CONTEXT_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_TPO_CONTEXT);

        public static final Uri RECOMMENDATION_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_BY_RECOMMENDATION);

        /**
         * APP_GROUP_CONTENT_URI ends in "app_group" and the next one ends in
         * "app_group_by_package_name"; these are two separate paths, not one nested under the
         * other.
         */
        public static final Uri APP_GROUP_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_GROUP);

        public static final Uri APP_GROUP_BY_PACKAGE_NAME_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_GROUP_BY_PACKAGE_NAME);

        /**
         * Ends in "app_by_rank_gap", the ninth path, which completes the one-to-one match between
         * paths and URIs.
         */
        public static final Uri RANK_GAP_CONTENT_URI  =
                Uri.withAppendedPath(PreferredAppsContract.AUTHORITY_URI,
                        PreferredAppsContract.PATH_APPS_BY_RANK_GAP);
    }
}
