/*
 * Stand-in for the phone firmware's com.samsung.android.location.SemGeofence: a circle on the map
 * (type 1, a geopoint) that SemLocationManager watches.
 */
package com.samsung.android.location;

public class SemGeofence {
    public static final int TYPE_GEOPOINT = 1;

    final int type;
    final double latitude;
    final double longitude;
    final double radius;

    public SemGeofence(int type, double latitude, double longitude, double radius) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
}
