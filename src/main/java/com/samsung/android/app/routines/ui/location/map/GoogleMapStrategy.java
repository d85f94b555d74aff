/*
 * Shows a Google map in a platform MapFragment so the user can pick a location, and draws a radius
 * circle around that location. initMap hides the web map container, commits the fragment, creates
 * the LocationHelper and asks for the map asynchronously. When the map arrives it is stored and
 * padded. Only with fine or coarse location permission are clicks wired and onMapReady sent to the
 * listener. Clicks are reported unchanged and convertCoordinate returns its input, so no
 * coordinate shifting happens here. updateCircle stores the center and redraws, while updateRadius
 * redraws around that center and animates the zoom.
 */
package com.samsung.android.app.routines.ui.location.map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.address.MapUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.ViewIds;

public class GoogleMapStrategy implements MapStrategy,
        GoogleMap.OnMapClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final Context context;
    private final View view;
    /**
     * Set only by updateCircle; updateRadius returns early until then.
     */
    private LatLng center = null;
    private MapFragment mapFragment;
    /**
     * Assigned in onMapReady before the permission check. As a result, isMapUnavailable turns
     * false even when permission is missing and onMapReady is never sent.
     */
    private GoogleMap googleMap;
    private Circle circle;
    private MapStrategy.Listener listener = null;

    private LocationHelper locationHelper;

    public GoogleMapStrategy(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Needs googleMap and center to be set. Each call adds a new marker and circle, and callers
     * run googleMap.clear() first.
     */
    private void drawCircle(final int radius) {

        //draw circle and marker
        Bitmap bitmap = MapUtils.createSearchLocationIcon(context);

        googleMap.addMarker(new MarkerOptions()
                .position(center)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(center).radius(radius);
        circle = googleMap.addCircle(circleOptions);


        int circleColor = context.getColor(ColorResources.location_picker_circle_color);
        int strokeColor = context.getColor(ColorResources.location_picker_stroke_color);
        circle.setFillColor(circleColor);
        circle.setStrokeColor(strokeColor);

        // One density-independent pixel in screen pixels: a density of 3.0 gives 3 px.
        int strokeWidth = Math.round(1.0f * Resources.getSystem().getDisplayMetrics().density);
        circle.setStrokeWidth(strokeWidth);
    }

    /**
     * The client callbacks only log; map setup does not wait on them.
     */
    @Override
    public void onConnected(Bundle bundle) {
        RoutineLog.debug("GoogleMapStrategy", "Google API Client connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        //Do nothing
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        RoutineLog.error("GoogleMapStrategy", "unable to connect to Google API Client");
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //notify the listener of the picked location
        LocationInfo coordinate = new LocationInfo(latLng.latitude, latLng.longitude);
        // Coordinates go to the listener exactly as clicked, without the offset correction that
        // the AMap strategy applies.
        pickLocation(coordinate);

        // Makes the map view VISIBLE through LocationHelper.
        setMapVisible(true);
    }

    @Override
    public boolean isMapUnavailable() {
        return googleMap == null;
    }


    @Override
    public void moveCamera(double latitude, double longitude, int radius, boolean animate) {
        //scroll the zoom from 15 to 12 when circle is redrawing from 200m to 2000m
        LatLng newCenter = new LatLng(latitude, longitude);
        // Integer arithmetic truncated toward zero: radius 200 gives 15, 1100 gives 15 - 2700/1800
        // = 14, and 2000 gives 12. googleMap is not checked here, so the map must already be
        // ready.
        int zoomLevel = 15 - 3 * (radius - 200) / 1800;
        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newCenter, zoomLevel));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newCenter, zoomLevel));
        }
    }

    @Override
    public void onMapMoved(double latitude, double longitude) {

    }

    @Override
    public void updateCircle(int radius, double latitude, double longitude) {
        if (googleMap == null) {
            return;
        }
        // Drops the old marker and circle before new ones are drawn.
        googleMap.clear();
        center = new LatLng(latitude, longitude);
        drawCircle(radius);
    }

    @Override
    public void showMyLocation(boolean animate) {
        // Needs initMap to have run first, since initMap creates locationHelper.
        locationHelper.getMyLocation(context, animate);
    }

    @Override
    public void initMap() {
        view.findViewById(ViewIds.webview_map_main).setVisibility(View.GONE);
        view.findViewById(ViewIds.map_main).setVisibility(View.VISIBLE);

        // The platform fragment manager is used through a cast, so context must be an Activity.
        mapFragment = new MapFragment();
        ((Activity) context).getFragmentManager().beginTransaction().replace(ViewIds.map_main, mapFragment).commit();
        locationHelper = new LocationHelper(context, this);

        // The callback arrives on the main thread once the map is ready, which is after initMap
        // has returned.
        mapFragment.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;

                //Bottom padding keeps the map content above the button layout
                int paddingBottom = context.getResources().getDimensionPixelSize(DimenResIds.location_picker_button_layout_height);

                // Only the bottom edge is padded, which shifts the camera target and map controls
                // up by the button layout height.
                googleMap.setPadding(0, 0, 0, paddingBottom);

                // Without either location permission, setup stops here: clicks stay unwired and
                // the listener never gets onMapReady.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    RoutineLog.debug("GoogleMapStrategy", "initMap: permission not granted");
                    return;
                }
                // The built-in location layer and its button are switched off; the device location
                // comes from LocationHelper.
                googleMap.setMyLocationEnabled(false);
                googleMap.setOnMapClickListener(GoogleMapStrategy.this);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.setIndoorEnabled(false);
                // hideKeyboard casts context to Activity.
                locationHelper.hideKeyboard(context);
                // The listener must already be set, or this call throws.
                listener.onMapReady();
            }
        });
    }

    @Override
    public void setListener(MapStrategy.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // Does nothing before initMap.
        if (locationHelper != null) {
            locationHelper.release();
        }
    }

    @Override
    public LocationInfo convertCoordinate(LocationInfo coordinate) {
        // Google coordinates are used as they are.
        return coordinate;
    }

    @Override
    public View getMapView() {
        // Null before initMap and while the fragment has no view.
        return null == mapFragment ? null : mapFragment.getView();
    }

    @Override
    public void setMapVisible(boolean animate) {
        locationHelper.setMapVisible(animate);
    }

    @Override
    public void notifyLocation(boolean show, LocationInfo coordinate) {
        listener.onLocationResult(show, coordinate);
    }

    @Override
    public void updateRadius(int radius) {
        // Needs a ready map and at least one updateCircle call.
        if (googleMap == null || center == null) {
            return;
        }
        googleMap.clear();
        drawCircle(radius);
        // Uses the same formula as moveCamera: radius 1500 gives 15 - 3900/1800 = 13.
        int zoomLevel = 15 - 3 * (radius - 200) / 1800;
        RoutineLog.debug("GoogleMapStrategy", "updateRadius: zoomLevel=" + zoomLevel);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, zoomLevel));
    }

    public void pickLocation(LocationInfo coordinate) {
        // Needs a listener, which is not checked here.
        listener.onLocationPicked(coordinate);
    }

}
