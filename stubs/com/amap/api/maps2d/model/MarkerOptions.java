/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.MarkerOptions (not served by any registry): where a marker goes and how it looks.
 */
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
