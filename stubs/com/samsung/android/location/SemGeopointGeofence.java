/*
 * Stand-in for the phone firmware's com.samsung.android.location.SemGeopointGeofence: a circle on
 * the map under the caller's id, optionally with the BSSIDs of the place's Wi-Fi access points
 * (kept; the location fixes alone decide the transitions here).
 */
package com.samsung.android.location;

public class SemGeopointGeofence extends SemGeofence {
    final String id;
    String[] wifiBssids;

    public SemGeopointGeofence(double latitude, double longitude, double radius, String id) {
        super(TYPE_GEOPOINT, latitude, longitude, radius);
        this.id = id;
    }

    public void setWifiBssids(String[] bssids) {
        this.wifiBssids = bssids;
    }
}
