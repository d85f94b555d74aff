/*
 * Holds column names and content URIs for querying a place-event content provider. Each nested
 * class pairs its column-name strings with a CONTENT_URI built from the shared authority plus one
 * path constant. Only the current-place-event and place-geofence-state paths get a nested class
 * here; the other four paths are bare strings.
 */
package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PlaceEventContract {
    public static final String AUTHORITY = "com.samsung.android.rubin.context.placeevent";

    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final String PATH_CURRENT_PLACE_EVENT = "current_place_event";
    public static final String PATH_COUNTRY_EVENT = "country_event";
    public static final String PATH_DAILY_LIVING_AREA_EVENT = "daily_living_area_event";
    public static final String PATH_PLACE_GEOFENCE_STATE = "place_geofence_state";
    public static final String PATH_NEAR_PLACE_GEOFENCE_STATE = "near_place_geofence_state";
    public static final String PATH_ANALYZED_PLACE_GEOFENCE_STATE = "analyzed_place_geofence_state";

    /**
     * BaseColumns adds the _ID and _COUNT names to the columns listed, and the private constructor
     * prevents instances.
     */
    public static final class CurrentPlaceEvent implements BaseColumns {

        public static final String COLUMN_PLACE_ID = "place_id";
        public static final String COLUMN_PLACE_CATEGORY = "place_category";
        public static final String COLUMN_REGISTERED_TYPE = "registered_type";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_TIMEZONE_ID = "timezone_id";
        public static final String COLUMN_CONFIDENCE = "confidence";

        private CurrentPlaceEvent() {
        }

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(PlaceEventContract.AUTHORITY_URI,
                        PlaceEventContract.PATH_CURRENT_PLACE_EVENT);

    }

    /**
     * Uses the same column names as PlacePatternContract.PlaceGeofenceState, but its URI is under
     * this class's authority, so the two name tables of different providers.
     */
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
                Uri.withAppendedPath(PlaceEventContract.AUTHORITY_URI,
                        PlaceEventContract.PATH_PLACE_GEOFENCE_STATE);

    }

}
