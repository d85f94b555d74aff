/*
 * Plain latitude and longitude pair built from either LatLng type or from raw doubles, so
 * callbacks carry coordinates without depending on a map SDK.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import com.google.android.gms.maps.model.LatLng;

public class LocationInfo {
    public double latitude = 0.0;
    public double longitude = 0.0;

    public LocationInfo(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    public LocationInfo(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }
    public LocationInfo(com.amap.api.maps2d.model.LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocationInfo)) {
            return false;
        }
        LocationInfo info = (LocationInfo) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
        // Double.hashCode, so equal objects hash alike.
        return Double.compare(latitude, info.latitude) == 0
                && Double.compare(longitude, info.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

}
