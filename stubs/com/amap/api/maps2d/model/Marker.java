/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.Marker (not served by any registry): a marker that the map shows.
 */
package com.amap.api.maps2d.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
