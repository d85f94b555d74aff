/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.Circle (not served by any registry): a circle that the map shows, in metres around its centre.
 */
package com.amap.api.maps2d.model;

public final class Circle {
    private final CircleOptions options;
    private final Runnable onChange;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public Circle(CircleOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setFillColor(int color) {
        fillColor = color;
        onChange.run();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        onChange.run();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        onChange.run();
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
