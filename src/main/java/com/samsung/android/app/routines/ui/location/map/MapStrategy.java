package com.samsung.android.app.routines.ui.location.map;

import android.view.View;

import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

/**
 * MapStrategy defines the basic interface for a map service. It is implemented
 * for AMap, Google Maps and a Kakao map web page.
 */

public interface MapStrategy {
    /**
     * Notification for map and location events
     */
    interface Listener {
        /**
         * The map is ready for use
         */
        void onMapReady();

        /**
         * A location is picked from the map
         *
         * @param coordinate the picked location
         */
        void onLocationPicked(LocationInfo coordinate);

        /**
         * The device location found after showMyLocation was called.
         *
         * @param isCurrentLocation the flag that was given to showMyLocation
         * @param coordinate content of the location
         */
        void onLocationResult(boolean isCurrentLocation, LocationInfo coordinate);
    }

    /**
     * @return true if map is unavailable (not ready)
     */
    boolean isMapUnavailable();

    /**
     * Move the map camera
     *
     * @param latitude the new latitude
     * @param longitude the new longitude
     * @param radius the circle radius that sets the zoom level
     * @param animate true if camera movement animates
     */
    void moveCamera(double latitude, double longitude, int radius, boolean animate);

    /**
     * Update the circle center, radius and the marker
     *
     * @param radius new radius
     * @param latitude new latitude
     * @param longitude new longitude
     */
    void updateCircle(int radius, double latitude, double longitude);

    /**
     * Request the device location and report it to the listener
     *
     * @param animate flag passed on with the location result
     */
    void showMyLocation(boolean animate);

    /**
     * Get the map view object
     */
    View getMapView();

    /**
     * Init map view and SDK
     */
    void initMap();

    /**
     * Implementations call the listener without a null check, so set it before initMap.
     * KakaoStrategy hands it to its bridge only during initMap.
     */
    void setListener(Listener listener);

    void release();

    /**
     * Convert the coordinate for the map SDK
     *
     * @param coordinate the coordinate to be converted
     *
     * @return coordinate the converted coordinate
     */
    LocationInfo convertCoordinate(LocationInfo coordinate);

    void onMapMoved(double latitude, double longitude);

    /**
     * True makes the map view visible and false sets it to GONE.
     */
    void setMapVisible(boolean animate);

    /**
     * Forwards both values unchanged to Listener.onLocationResult. The flag is the one given to
     * showMyLocation.
     */
    void notifyLocation(boolean isFinal, LocationInfo coordinate);

    /**
     * Redraws the circle with the new radius around the current center and sets the zoom to match.
     */
    void updateRadius(int radius);
}
