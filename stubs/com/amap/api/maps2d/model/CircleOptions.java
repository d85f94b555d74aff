/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.CircleOptions (not served by any registry): the centre and radius of a circle.
 */
package com.amap.api.maps2d.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
