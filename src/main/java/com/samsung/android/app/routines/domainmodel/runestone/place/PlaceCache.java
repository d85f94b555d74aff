/*
 * Stores one set of coordinates per category string in a HashMap. addPlace replaces any earlier
 * entry for the same category, and getLocation returns null when the category was never added.
 */
package com.samsung.android.app.routines.domainmodel.runestone.place;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * Holds place coordinates keyed by place category.
 */
public class PlaceCache {
    public static final class PlaceEntry {
        /**
         * The category argument is not kept; only the coordinates are stored.
         */
        PlaceEntry(String category, double latitude, double longitude) {
            this.location = new LatLng(latitude, longitude);
        }

        public final LatLng location;
    }

    private final HashMap<String, PlaceEntry> places = new HashMap<>();

    PlaceCache() {
    }

    PlaceEntry findEntry(String category) {
        return this.places.get(category);
    }

    LatLng getLocation(String category) {
        PlaceEntry findEntry = findEntry(category);
        if (findEntry != null) {
            return findEntry.location;
        }
        return null;
    }

    void addPlace(String category, double latitude, double longitude) {
        this.places.put(category, new PlaceEntry(category, latitude, longitude));
    }
}
