/*
 * Contract for a map backend: set up the map, toggle its view, draw a marker with a radius, move
 * the camera, fetch the device location, and pass events to a LocationCallback set with
 * setCallBack.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.location.LocationManager;
import android.view.View;

public interface MapStrategy {
    void initMap();
    void setMapVisibility(boolean visible);
    void newLatLngZoom(double lat, double lon, int radius, boolean isAnimate);
    void updateRadius(int radius);
    void updateMarker(int radius, double lat, double lon);
    View getMapView();
    LocationManager getLocationManager();
    boolean isMapNull();
    void setBounds();
    void getMyLocation(final boolean onlyUpdateMyLocation);
    LocationInfo convertCordinates(LocationInfo latlng);
    void setCallBack(LocationCallback callback);
    void setMyLocationLatLng(double lat, double lon);
    void callMapLongClick(LocationInfo latlng);
    void callUpdateLocaionChanged(final boolean onlyUpdateMyLocation, LocationInfo latlng);

    /**
     * Receives events from the backend: map readiness, a long-pressed point, and location fixes
     * with the caller's onlyUpdateMyLocation flag passed back.
     */
    interface LocationCallback {
        void mapReady();
        void mapLongClick(LocationInfo latlng);
        void updateLocationChanged(final boolean onlyUpdateMyLocation,
                                   LocationInfo latlng);
    }
}
