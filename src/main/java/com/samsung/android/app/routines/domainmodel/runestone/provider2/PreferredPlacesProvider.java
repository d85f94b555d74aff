package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Gathers content URIs for a preferred-places provider; each Places constant appends one path
 * segment to the private base URI, so changing BASE_URI moves all four, and BaseColumns supplies
 * the _ID and _COUNT column names.
 */
public final class PreferredPlacesProvider {
    private static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.persona.preferredplaces");

    public static final class Places implements BaseColumns {
        public static final Uri PLACES = Uri.withAppendedPath(BASE_URI, "places");
        public static final Uri PLACES_ALL_CONDITIONS = Uri.withAppendedPath(BASE_URI, "places_all_conditions");
        public static final Uri PLACES_TIME_RANGE = Uri.withAppendedPath(BASE_URI, "places_time_range");
        /**
         * The segment is a single path element joined by underscores, not a nested path.
         */
        public static final Uri PLACES_TIME_RANGE_WITH_WEEKTYPE = Uri.withAppendedPath(BASE_URI, "places_time_range_with_weektype");
    }
}
