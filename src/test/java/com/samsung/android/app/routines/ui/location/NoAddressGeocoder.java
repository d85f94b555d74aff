package com.samsung.android.app.routines.ui.location;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's geocoder service for the place tests: it answers at once and knows no address.
 * (The host's own geocoder leaves a search by name waiting for its timeout.)
 */
@Implements(Geocoder.class)
public class NoAddressGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>();
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                       double lowerLeftLongitude, double upperRightLatitude,
                                       double upperRightLongitude, Geocoder.GeocodeListener listener) {
        listener.onGeocode(new ArrayList<>());
    }
}
