package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PreferredPlacesContract {
    private PreferredPlacesContract() {
    }

    public static final String AUTHORITY = "com.samsung.android.rubin.persona.preferredplaces";
    public static final String PATH_PLACES = "places";
    public static final String PATH_PLACES_ALL_CONDITIONS = "places_all_conditions";
    public static final String PATH_PLACES_TIME_RANGE = "places_time_range";
    public static final String PATH_PLACES_TIME_RANGE_WITH_WEEKTYPE = "places_time_range_with_weektype";

    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final class Places implements BaseColumns {

        /**
         * The current place used time.
         */
        public static final String COLUMN_UPDATED_TIME = "updated_time";

        /**
         * The first place used time.
         */
        public static final String COLUMN_START_TIME = "start_time";

        /**
         * The last place used time.
         */
        public static final String COLUMN_END_TIME = "end_time";

        /**
         * Latitude and longitude of the place.
         */
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";

        /**
         * The id of the place.
         */
        public static final String COLUMN_PLACE_ID = "place_id";

        /**
         * A place category of an place used.
         */
        public static final String COLUMN_PLACE_CATEGORY = "place_category";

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
         * The place registered type
         */
        public static final String COLUMN_PLACE_REGISTERED_TYPE = "place_registered_type";

        /**
         * This value indicates the days of week on which the place is used.
         */
        public static final String COLUMN_WEEK_TYPE = "week_type";

        public static final String WEEK_TYPE_UNKNOWN = "UNKNOWN";

        // Valid for all days.
        public static final String WEEK_TYPE_ALL = "ALL";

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

        private Places() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PreferredPlacesContract.AUTHORITY_URI,
                        PreferredPlacesContract.PATH_PLACES);

        public static final Uri ALL_CONDITIONS_CONTENT_URI =
                Uri.withAppendedPath(PreferredPlacesContract.AUTHORITY_URI,
                        PreferredPlacesContract.PATH_PLACES_ALL_CONDITIONS);

        public static final Uri TIME_RANGE_CONTENT_URI =
                Uri.withAppendedPath(PreferredPlacesContract.AUTHORITY_URI,
                        PreferredPlacesContract.PATH_PLACES_TIME_RANGE);

        public static final Uri TIME_RANGE_WITH_WEEKTYPE_CONTENT_URI =
                Uri.withAppendedPath(PreferredPlacesContract.AUTHORITY_URI,
                        PreferredPlacesContract.PATH_PLACES_TIME_RANGE_WITH_WEEKTYPE);

    }
}
