package com.samsung.android.app.routines.common.location.place;

/**
 * One result of a place or address search: the position that the search found for it.
 */
public abstract class AddressResult {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
