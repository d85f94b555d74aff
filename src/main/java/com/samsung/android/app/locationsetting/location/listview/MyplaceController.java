/*
 * Puts place entries at the front of a venue history list and looks one place up by type.
 * findMyPlaceByType maps the type number with convertMyPlaceType, wraps it in a case-insensitive
 * where clause, and hands that clause to findVenueHistoryInternal.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.content.Context;

import com.samsung.android.app.locationsetting.common.utils.Logger;

import java.util.ArrayList;

public class MyplaceController {
    private static final String TAG = "MyplaceController";

    public static void addAllMyPlaceLocationData(Context context, ArrayList<VenueHistoryData> venueHistoryList) {
        // If either argument is null, both values are logged and the method returns with the list
        // unchanged.
        if (context == null || venueHistoryList == null) {
            Logger.e(TAG, "addAllMyPlaceLocationData error " + context + venueHistoryList);
            return;
        }
        ArrayList<VenueHistoryData> myPlaceList = getMyPlaceList(context);
        if (myPlaceList != null && myPlaceList.size() != 0) {
            // Inserting at index 0 keeps the added entries ahead of the existing history, in their
            // own order. A null or empty place list leaves the history untouched.
            venueHistoryList.addAll(0, myPlaceList);
        }
    }

    public static VenueHistoryData findMyPlaceByType(int type) {
        // For type 3 the clause reads type = ('103') COLLATE NOCASE, and for type 100 it reads
        // type = ('104') COLLATE NOCASE.
        return findVenueHistoryInternal("type = ('" + convertMyPlaceType(type) + "') COLLATE NOCASE");
    }

    private static ArrayList<VenueHistoryData> getMyPlaceList(Context context) {
        ArrayList<VenueHistoryData> arrayList = new ArrayList<>();
        new StringBuilder().append("type").append(" IN (").append(100).append(',').append(101).append(',').append(102).append(',').append(105).append(',').append(103).append(',').append(104).append(')').append(" COLLATE NOCASE");
        new StringBuilder().append("type").append(" ASC").append(" ,").append("update_time").append(" DESC").append(" LIMIT 100");
        return arrayList;
    }

    // Types below 100 are shifted into the my-place range; 100 itself maps to 104.
    private static int convertMyPlaceType(int type) {
        // Values from 101 upward pass through unchanged, so 102 stays 102.
        if (type < 100) {
            return type + 100;
        }
        return type == 100 ? 104 : type;
    }

    private static VenueHistoryData findVenueHistoryInternal(String whereClause) {
        return null;
    }
}
