/*
 * Holds column names, value strings and content URIs for a place-pattern content provider,
 * covering daily living areas, places, cars, reference places and geofence states. Each nested
 * class cannot be instantiated and joins its columns with a CONTENT_URI made from the shared
 * authority plus one PATH_ constant. Category strings differ from table to table, so callers have
 * to use the constant that belongs to the table they query. Car alone also defines MIME types for
 * directory and single-item results.
 */
package com.samsung.android.app.routines.runestone;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class PlacePatternContract {
    private PlacePatternContract() {
    }

    public static final String AUTHORITY = "com.samsung.android.rubin.persona.placepattern";
    public static final String PATH_PLACE = "place";
    public static final String PATH_CAR = "car";
    public static final String PATH_REFERENCE_PLACE = "reference_place";
    public static final String PATH_DAILY_LIVING_AREA = "daily_living_area";
    public static final String PATH_PLACE_GEOFENCE_STATE = "place_geofence_state";

    /**
     * Nested classes read this while they initialize, and that first initializes this outer class,
     * so the value is set before any CONTENT_URI is built.
     */
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final class DailyLivingArea implements BaseColumns {

        public static final String EXTRA_DATA = "data";

        public static final String COLUMN_GEOHASH = "geohash";
        public static final String COLUMN_START_LATITUDE = "start_lat";
        public static final String COLUMN_START_LONGITUDE = "start_lng";
        public static final String COLUMN_END_LATITUDE = "end_lat";
        public static final String COLUMN_END_LONGITUDE = "end_lng";

        private DailyLivingArea() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlacePatternContract.AUTHORITY_URI,
                        PlacePatternContract.PATH_DAILY_LIVING_AREA);

    }

    public static final class Place implements BaseColumns {

        public static final String EXTRA_DATA = "data";

        public static final String COLUMN_PLACE_CATEGORY = "place_category";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_CONFIDENCE = "confidence";
        public static final String COLUMN_IS_CONFIDENT = "is_confident";
        public static final String COLUMN_USER_FEEDBACK = "user_feedback";

        /**
         * Feedback values are uppercase strings, and Car repeats the same three.
         */
        public static final String USER_FEEDBACK_POSITIVE = "POSITIVE";
        public static final String USER_FEEDBACK_NEGATIVE = "NEGATIVE";
        public static final String USER_FEEDBACK_WAITING = "WAITING";

        public static final String PLACE_CATEGORY_HOME = "HOME";
        /**
         * The value is "WORKING", not "WORK": PlaceCategory.fromString("WORKING") returns UNKNOWN,
         * while ReferencePlace uses "WORK", which parses to PlaceCategory.WORK.
         */
        public static final String PLACE_CATEGORY_WORK = "WORKING";
        public static final String PLACE_CATEGORY_FREQUENTLY_VISITED = "FREQUENTLY_VISITED";

        private Place() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlacePatternContract.AUTHORITY_URI,
                        PlacePatternContract.PATH_PLACE);

    }

    public static final class Car implements BaseColumns {

        public static final String EXTRA_DATA = "data";

        /**
         * Same value as BaseColumns._ID, so both names address the same "_id" column.
         */
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_CONFIDENCE = "confidence";
        public static final String COLUMN_ADDRESS = "address";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_IS_CONFIDENT = "is_confident";
        public static final String COLUMN_USER_FEEDBACK = "user_feedback";

        public static final String USER_FEEDBACK_POSITIVE = "POSITIVE";
        public static final String USER_FEEDBACK_NEGATIVE = "NEGATIVE";
        public static final String USER_FEEDBACK_WAITING = "WAITING";

        private Car() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlacePatternContract.AUTHORITY_URI,
                        PlacePatternContract.PATH_CAR);

        /**
         * Evaluates to
         * "vnd.android.cursor.dir/com.samsung.android.rubin.persona.placepattern/car", the
         * standard form for a result with many rows.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + PlacePatternContract.AUTHORITY +
                        "/" + PATH_CAR;

        /**
         * The single-row counterpart, starting with "vnd.android.cursor.item/" and otherwise built
         * the same way as CONTENT_TYPE.
         */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + PlacePatternContract.AUTHORITY + "/"
                        + PATH_CAR;
    }

    /**
     * The annotation only silences the lint hint that these members could be less visible; it has
     * no effect at runtime.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class ReferencePlace implements BaseColumns {

        public static final String COLUMN_PLACE_CATEGORY = "place_category";
        public static final String COLUMN_WIFI_BSSID = "wifi_bssid";
        public static final String COLUMN_WIFI_NAME = "wifi_name";
        /**
         * Spelled "bluetooth_address" and "bluetooth_name", while PlaceGeofenceState uses
         * "bt_address" and "bt_name", so these column names cannot be swapped between the two
         * tables.
         */
        public static final String COLUMN_BLUETOOTH_ADDRESS = "bluetooth_address";
        public static final String COLUMN_BLUETOOTH_NAME = "bluetooth_name";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";

        public static final String PLACE_CATEGORY_HOME = "HOME";
        public static final String PLACE_CATEGORY_WORK = "WORK";
        public static final String PLACE_CATEGORY_CAR = "CAR";

        private ReferencePlace() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlacePatternContract.AUTHORITY_URI,
                        PlacePatternContract.PATH_REFERENCE_PLACE);

    }

    /**
     * Same columns as PlaceEventContract.PlaceGeofenceState, but addressed under this authority's
     * place_geofence_state path.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class PlaceGeofenceState implements BaseColumns {

        public static final String COLUMN_PLACE_ID = "place_id";
        public static final String COLUMN_PLACE_CATEGORY = "place_category";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_RADIUS = "radius";
        public static final String COLUMN_WIFI_BSSID = "wifi_bssid";
        public static final String COLUMN_WIFI_NAME = "wifi_name";
        public static final String COLUMN_BLUETOOTH_ADDRESS = "bt_address";
        public static final String COLUMN_BLUETOOTH_NAME = "bt_name";
        public static final String COLUMN_GEOFENCE_ID = "geofence_id";
        public static final String COLUMN_GEOFENCE_TYPE = "geofence_type";
        public static final String COLUMN_GEOFENCE_STATE= "geofence_state";
        public static final String COLUMN_CREATED_AT = "created_at";
        public static final String COLUMN_CONFIDENCE = "confidence";

        private PlaceGeofenceState() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlacePatternContract.AUTHORITY_URI,
                        PlacePatternContract.PATH_PLACE_GEOFENCE_STATE);

    }
}
