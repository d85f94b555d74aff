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

}
