/*
 * Shows an AMap 2D map in a SupportMapFragment so the user can pick a location, and draws a radius
 * circle around that location. initMap hides the web map container and commits the fragment. About
 * 100 ms later it fetches the AMap, wires clicks and reports onMapReady. A click is shifted by
 * correctOffset, reported through onLocationPicked, and then the map view is made visible through
 * LocationHelper. updateCircle stores the center and redraws the marker and circle, while
 * updateRadius redraws around that stored center and animates the zoom. setListener must come
 * before map clicks and location results, because those paths call the listener without a null
 * check.
 */
package com.samsung.android.app.routines.ui.location.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.address.MapUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.ViewIds;

public class AMapStrategy implements MapStrategy,
        AMap.OnMapClickListener {
    private final Context context;
    private final View view;
    /**
     * Set only by updateCircle; until then updateRadius does nothing.
     */
    private LatLng center = null;
    private SupportMapFragment mapFragment;
    /**
     * Null until the delayed task in initMap obtains it. isMapUnavailable reports this, and
     * updateCircle and updateRadius return early while it is null.
     */
    private AMap aMap;

    /**
     * Holds the circle from the latest drawCircle call; aMap.clear removes it from the map.
     */
    private Circle circle;
    private MapStrategy.Listener listener = null;

    private LocationHelper locationHelper;

    public AMapStrategy(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Needs aMap and center to be set. Each call adds a new marker and circle, and callers run
     * aMap.clear() first.
     */
    private void drawCircle(final int radius) {

        //draw circle and marker
        Bitmap bitmap = MapUtils.createSearchLocationIcon(context);

        aMap.addMarker(new MarkerOptions()
                .position(center)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(center).radius(radius);
        circle = aMap.addCircle(circleOptions);


        int circleColor = context.getColor(ColorResources.location_picker_circle_color);
        int strokeColor = context.getColor(ColorResources.location_picker_stroke_color);
        circle.setFillColor(circleColor);
        circle.setStrokeColor(strokeColor);

        // One density-independent pixel in screen pixels, taken from the system display density: a
        // density of 2.75 gives round(2.75) = 3 px.
        int strokeWidth = Math.round(1.0f * Resources.getSystem().getDisplayMetrics().density);
        circle.setStrokeWidth(strokeWidth);
    }

    @Override
    public boolean isMapUnavailable() {
        return aMap == null;
    }


    @Override
    public void moveCamera(double latitude, double longitude, int radius, boolean animate) {
        //scroll the zoom from 15 to 12 when circle is redrawing from 200m to 2000m
        int zoomLevel = 15 - 3 * (radius - 200) / 1800;
        // zoomLevel above uses integer division truncated toward zero. Radius 200 gives 15, 1000
        // gives 15 - 2400/1800 = 14, 2000 gives 12, and 100 gives 15 - (-300)/1800 = 15; radii
        // above 2000 go below 12. This method does not check aMap, so the map must already be
        // ready.
        LatLng newCenter = new LatLng(latitude, longitude);
        if (animate) {
            // animateCamera glides to the target, while moveCamera jumps there at once.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newCenter, zoomLevel));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newCenter, zoomLevel));
        }
    }

    @Override
    public void onMapMoved(double latitude, double longitude) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        //notify the listener of the picked location
        LocationInfo coordinate = new LocationInfo(latLng.latitude, latLng.longitude);
        // The click point is shifted by the inverse of the GPS-to-AMap offset before it is
        // reported.
        coordinate = correctOffset(coordinate);
        pickLocation(coordinate);
        // Through LocationHelper this sets the map view to VISIBLE if it is not already.
        setMapVisible(true);
    }

    public void updateCircle(int radius, double latitude, double longitude) {
        if (aMap == null) {
            return;
        }
        // clear drops the previous marker and circle, so drawCircle does not stack new ones on top
        // of them.
        aMap.clear();
        center = new LatLng(latitude, longitude);
        drawCircle(radius);
    }

    @Override
    public void showMyLocation(boolean show) {
        // locationHelper is created in initMap, so this must not run before it.
        locationHelper.getMyLocation(context, show);
    }

    @Override
    public void initMap() {
        view.findViewById(ViewIds.webview_map_main).setVisibility(View.GONE);
        view.findViewById(ViewIds.map_main).setVisibility(View.VISIBLE);

        // On each initMap call, a new fragment replaces whatever the map_main container holds.
        mapFragment = new SupportMapFragment();
        FragmentTransaction transaction = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.map_main, mapFragment);
        transaction.commit();

        locationHelper = new LocationHelper(context, this);

        // getMap can return null until the fragment has built its view, and the commit above is
        // not applied at once. The task runs once after 100 ms on the calling thread's looper; if
        // the map is still null, nothing is reported and isMapUnavailable stays true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    aMap = mapFragment.getMap();
                    if (aMap != null) {
                        // The built-in location layer and its button are switched off; the device
                        // location comes through LocationHelper instead.
                        aMap.setMyLocationEnabled(false);
                        aMap.setOnMapClickListener(AMapStrategy.this);
                        aMap.getUiSettings().setMyLocationButtonEnabled(false);
                        aMap.getUiSettings().setZoomControlsEnabled(false);
                        listener.onMapReady();
                    }
                } catch (NullPointerException nullPointerException) {
                    // If the listener is still null at this point, the call throws and the
                    // exception is only logged, leaving aMap set without onMapReady having been
                    // sent.
                    RoutineLog.error("AMapStrategy", "initMap: " + nullPointerException.toString());
                }
            }
        }, 100);
    }

    @Override
    public void setListener(MapStrategy.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // Before initMap, locationHelper is null and release does nothing.
        if (locationHelper != null) {
            locationHelper.release();
        }
    }

    @Override
    public View getMapView() {
        // Null before initMap and while the fragment has no view.
        return mapFragment == null ? null : mapFragment.getView();
    }

    @Override
    public LocationInfo convertCoordinate(LocationInfo coordinate) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.GPS);

        // Points for which the library reports no AMap data are returned unchanged, and so is the
        // input when conversion throws.
        if (!CoordinateConverter.isAMapDataAvailable(coordinate.latitude, coordinate.longitude)) {
            return coordinate;
        }
        try {
            DPoint sourcePoint = new DPoint(coordinate.latitude, coordinate.longitude);
            converter.coord(sourcePoint);
            // convert yields the point moved from GPS coordinates into the map's coordinate
            // system.
            DPoint desPoint = converter.convert();
            return new LocationInfo(desPoint.getLatitude(), desPoint.getLongitude());
        } catch (Exception e) {
            RoutineLog.error("AMapStrategy", "convertCordinates: " + e.toString());
            return coordinate;
        }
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
        // Both must be set, which needs the map to be ready and updateCircle to have been called
        // at least once.
        if (aMap == null || center == null) {
            return;
        }
        aMap.clear();
        drawCircle(radius);
        // Uses the same integer formula as moveCamera: radius 500 gives 15 - 900/1800 = 15.
        int zoomLevel = 15 - 3 * (radius - 200) / 1800;
        RoutineLog.debug("AMapStrategy", "updateRadius: zoomLevel=" + zoomLevel);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, zoomLevel));
    }

    //Reverse the GPS conversion offset of a point picked on the map
    public LocationInfo correctOffset(LocationInfo sourcePoint) {
        // If converting point p gives p + d, then 2p - (p + d) = p - d. For example, a latitude of
        // 30.000 converted to 30.003 gives 29.997. This works when the offset changes little
        // between p and p - d, so that converting the result lands near the clicked point.
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.GPS);
        // Outside the area with AMap data no shift is applied; convertCoordinate checks the same
        // condition again.
        if (!CoordinateConverter.isAMapDataAvailable(sourcePoint.latitude, sourcePoint.longitude)) {
            return sourcePoint;
        }
        LocationInfo desPoint = convertCoordinate(sourcePoint);
        double latitude = sourcePoint.latitude * 2 - desPoint.latitude;
        double longitude = sourcePoint.longitude * 2 - desPoint.longitude;

        desPoint = new LocationInfo(latitude, longitude);
        return desPoint;
    }

    public void pickLocation(LocationInfo coordinate) {
        // Needs a listener, which is not checked here.
        listener.onLocationPicked(coordinate);
    }

}
