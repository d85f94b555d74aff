/*
 * Names the location_history table and its columns as constants; the class holds no row data and
 * reads no cursor.
 */
package com.samsung.android.app.routines.core.provider;

public class RawLocationHistory {

    public static final String TABLE_NAME = "location_history";

    public static class FIELD {
        public static final String _ID = "_id";
        public static final String ADDRESS = "address";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String TYPE = "type";
        public static final String KEYWORD = "keyword";
        public static final String UPDATE_TIME = "update_time";
        public static final String LOCALITY = "locality";
    }
}
