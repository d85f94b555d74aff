/*
 * Builds a PlaceCache from the reference-place content provider and reads home and work
 * coordinates from it. getPlacePatternData first checks two customization consents. If either is
 * missing it returns an empty cache, so later HOME and WORK lookups yield null. Both query methods
 * close their cursor on the normal path and on the error path, and a failure while closing is
 * attached as suppressed to the read error.
 */
package com.samsung.android.app.routines.domainmodel.runestone.place;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PlacePatternProvider.ReferencePlace;

public final class PlacePatternDataBroker {
    private static final String TAG = "PlacePatternDataBroker";

    public static PlaceCache getPlacePatternData(Context context) {
        RoutineLog.debug(TAG, "getPlacePatternData");
        PlaceCache placeCache = new PlaceCache();
        // isRunestoneReady short-circuits, so the location consent is read only after the service
        // consent is granted.
        if (isRunestoneReady(context)) {
            loadPlaces(context, placeCache);
        } else {
            RoutineLog.debug(TAG, "Runestone is not activated");
        }
        return placeCache;
    }

    public static int getPlaceCount(Context context) {
        // A null projection asks for all columns; only the row count is used.
        Cursor query = context.getContentResolver().query(ReferencePlace.CONTENT_URI, null, null, null, null);
        if (query != null) {
            int count;
            try {
                count = query.getCount();
            } catch (Throwable error) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (query != null) {
                query.close();
            }
            return count;
        }
        if (query != null) {
            query.close();
        }
        // A null cursor from the resolver is reported as zero places.
        return 0;
    }

    public static LatLng getHomeLocation(PlaceCache placeCache) {
        // Returns null when no HOME row was loaded, including when consent was missing and the
        // cache is empty.
        return placeCache.getLocation("HOME");
    }

    public static LatLng getWorkLocation(PlaceCache placeCache) {
        return placeCache.getLocation("WORK");
    }

    private static void loadPlaces(Context context, PlaceCache placeCache) {
        // Only the three columns read below are requested; their indexes are looked up by name
        // once, before the loop.
        Cursor query = context.getContentResolver().query(ReferencePlace.CONTENT_URI, new String[]{"place_category", "latitude", "longitude"}, null, null, null);
        if (query != null) {
            try {
                int categoryIndex = query.getColumnIndex("place_category");
                int latitudeIndex = query.getColumnIndex("latitude");
                int longitudeIndex = query.getColumnIndex("longitude");
                // A repeated category overwrites the earlier entry, so the last such row wins.
                while (query.moveToNext()) {
                    placeCache.addPlace(query.getString(categoryIndex), query.getDouble(latitudeIndex), query.getDouble(longitudeIndex));
                }
            } catch (Throwable error) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        }
        if (query != null) {
            query.close();
        }
    }

    private static boolean isRunestoneReady(Context context) {
        return RunestoneServiceStatus.isCustomizationServiceAgreed(context) && RunestoneServiceStatus.isCustomizationServiceLocationAgreed(context);
    }
}
