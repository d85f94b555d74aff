package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds content URIs for a place-pattern provider: each nested class appends its table path to one
 * base URI and inherits the BaseColumns _ID and _COUNT names.
 */
public final class PlacePatternProvider {
    private static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.persona.placepattern");

    public static final class ReferencePlace implements BaseColumns {
        /**
         * Resolves to the base URI followed by "/reference_place".
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "reference_place");
    }

    public static final class Car implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, "car");
    }
}
