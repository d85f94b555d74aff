/*
 * Builds the list of suggested places shown before any search, by adding to the list the caller
 * passes in and returning that same list. Saved profile places are read from a content provider.
 * Home and work from place-pattern data are added only when no entry of that category is already
 * present. A placeholder entry may be added last, depending on profile support and the number of
 * category 4 places.
 */
package com.samsung.android.app.routines.ui.location.search;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.profile.MyProfileUtils;
import com.samsung.android.app.routines.domainmodel.runestone.place.PlaceCache;
import com.samsung.android.app.routines.domainmodel.runestone.place.PlacePatternDataBroker;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.location.LocationUris;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;

import java.util.ArrayList;

public class LocationSuggestionController {
    private static final String TAG = "LocationSuggestionController";

    /**
     * Runs after the provider rows are added, so a home or work entry from the provider takes
     * precedence over the pattern-derived one. Categories 1 and 2 are used for the home and work
     * entries. An entry is added only when the pattern data gives a location, and its address
     * comes from LocationUtils.queryAddress.
     */
    private static void addRunestoneLocations(Context context, ArrayList<LocationResultItem> places) {
        // Add Home and Work places if exist.
        PlaceCache placeCache = PlacePatternDataBroker.getPlacePatternData(context);

        boolean addHome = true;
        boolean addWork = true;

        for (LocationResultItem place : places) {
            if (place.getCategory() == 1) {
                addHome = false;
            } else if (place.getCategory() == 2) {
                addWork = false;
            }
        }

        if (addHome) {
            LatLng latLng = PlacePatternDataBroker.getHomeLocation(placeCache);
            if (latLng != null) {
                LocationInfo home = new LocationInfo(latLng.latitude, latLng.longitude);
                places.add(new LocationResultItem(0,
                        1,
                        context.getString(StringResourceIds.string_home),
                        LocationUtils.queryAddress(context, home),
                        null,
                        latLng.latitude, latLng.longitude));
            }
        }
        if (addWork) {
            LatLng latLng = PlacePatternDataBroker.getWorkLocation(placeCache);
            if (latLng != null) {
                LocationInfo work = new LocationInfo(latLng.latitude, latLng.longitude);
                places.add(new LocationResultItem(0,
                        2,
                        context.getString(StringResourceIds.string_work),
                        LocationUtils.queryAddress(context, work), null,
                        latLng.latitude, latLng.longitude));
            }
        }
    }

    /**
     * The placeholder carries only a category; its texts are null and its coordinates 0.
     */
    private static LocationResultItem createPlaceholder(int category) {
        return new LocationResultItem(0,
                category,
                null,
                null,
                null, 0, 0);
    }

    /**
     * The caller's list is changed in place and returned, so any entries it already holds count
     * when deciding whether to add home or work. maxCount is not read.
     */
    public static ArrayList<LocationResultItem> loadSuggestions(Context context, int maxCount, ArrayList<LocationResultItem> places) {
        ArrayList<LocationResultItem> result;

        int numStorePlaces = 0;
        // AND binds tighter than OR here, so the filter is (category IN 1, 2, 4, 5 AND
        // location_type IN 1, 3, 5, 7) OR category 3. Rows come in ascending category order, and
        // the cursor is closed by try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(LocationUris.unifiedProfileLocationUri,
                null, "category IN(1, 2, 4, 5) AND location_type IN(1, 3, 5, 7) OR category IS 3",
                null, "category ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int category = cursor.getInt(cursor.getColumnIndex("category"));
                    // Category 3 rows are selected by the query but skipped here, so they never
                    // become suggestions or count toward numStorePlaces.
                    if (category == 3) {
                        continue;
                    } else if (category == 4) {
                        numStorePlaces++;
                    }
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    places.add(new LocationResultItem(0, category,
                            name, address, null, latitude, longitude));
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, e.toString());
        }

        addRunestoneLocations(context, places);

        result = places;
        // Only category 4 rows are counted. For example, 49 of them still allow the placeholder
        // when profiles are supported, but 50 do not.
        if (MyProfileUtils.isSupported() && numStorePlaces < 50) {
            result.add(createPlaceholder(0));
        }

        return result;
    }
}
