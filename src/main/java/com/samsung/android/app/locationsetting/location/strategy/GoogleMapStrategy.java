/*
 * Shows a Google map in a MapFragment swapped into the map container (hiding the web-view
 * container) and turns map long-presses and location fixes into LocationInfo events for one
 * LocationCallback. setCallBack has to be called before initMap, because onMapReady,
 * onMapLongClick and each location result call mCallBack without a null check. updateMarker stores
 * the marked point in mLastMarkedLatLng, which drawMarker and updateRadius reuse after clearing
 * the map. getMyLocation reports the fused provider's last known fix and also registers a
 * listener, on the network provider or else GPS, that reports a fresh fix and then unregisters
 * itself.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.android.SphericalUtil;
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.location.Utils.MapUtils;

public class GoogleMapStrategy implements MapStrategy, GoogleMap.OnMapLongClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GoogleMapStrategy";
    /**
     * Minimum distance in metres and minimum interval in milliseconds passed to each
     * requestLocationUpdates call in getMyLocation.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1; // 1m
    private static final long MIN_TIME_LOCATION_UPDATES = 1000;// 1s
    private MapStrategyImpl mImpl;
    private Context mContext;
    private GoogleMap mMap;
    private float mDefaultZoomLevel;
    private MapStrategy.LocationCallback mCallBack = null;
    private View mRootView;

    private LatLng mOriginalLatLng = null;
    /**
     * Centre of the current marker and circle; it stays null until updateMarker runs, and
     * updateRadius does nothing while it is null.
     */
    private LatLng mLastMarkedLatLng = null;
    /**
     * Last position given to setMyLocationLatLng; setBounds and getMyLocationLatLng treat null as
     * an unknown location.
     */
    private LatLng mMyLocationLatLng = null;
    /**
     * Handles of the most recently drawn marker and circle; mMap.clear() removes them from the map
     * before each redraw.
     */
    private Marker mMarker;
    private Circle mCircle;

    private LatLngBounds mBound;
    private LocationManager mLocationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationAutoCompleteAdapter mPlacesAutoCompleteAdapter;
    private GoogleApiClient mGoogleApiClient;
    private MapFragment mMapFragment;

    private static LatLng preLocLatLng;
    private static String preLocLatLngAdd;

    public GoogleMapStrategy(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void initMap() {
        mRootView.findViewById(R.id.webview_map_main).setVisibility(View.GONE);
        mRootView.findViewById(R.id.map_main).setVisibility(View.VISIBLE);
        // A new fragment is created on each call and replaces whatever occupies R.id.map_main; the
        // transaction commit is scheduled, so the map itself arrives later through getMapAsync.
        mMapFragment = new MapFragment();
        ((Activity) mContext)
            .getFragmentManager()
            .beginTransaction()
            .replace(R.id.map_main, mMapFragment)
            .commit();
        mLocationManager  = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mImpl = new MapStrategyImpl(this);
        mMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                mMap = map;
                int paddingInPx = mContext.getResources().getDimensionPixelSize(
                        R.dimen.location_picker_button_layout_height);
                // Bottom padding as tall as the picker button layout keeps the map's controls and
                // camera centre above that strip.
                mMap.setPadding(0, 0, 0, paddingInPx);
                // Without fine or coarse permission the long-press listener and zoom are never set
                // up and mapReady is never sent, so the caller never learns the map is ready.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "initMap: permission not granted");
                    return;
                }
                mMap.setMyLocationEnabled(false);
                mMap.setOnMapLongClickListener(GoogleMapStrategy.this);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.setIndoorEnabled(false);
                // Default zoom sits six levels below the map's maximum, e.g. a maximum of 21 gives
                // 15.
                mDefaultZoomLevel = mMap.getMaxZoomLevel() - 6;
                onHideSearchViewImm();
                mCallBack.mapReady();
            }
        });
    }

    @Override
    public void onMapLongClick(LatLng latlng) {
        LocationInfo locInfo = new LocationInfo(latlng.latitude, latlng.longitude);
        callMapLongClick(locInfo);
        setMapVisibility(true);
    }

    public void setCallBack(MapStrategy.LocationCallback l) {
        mCallBack = l;
    }

    public void callMapLongClick(LocationInfo latlng) {
        mCallBack.mapLongClick(latlng);
    }

    public void callUpdateLocaionChanged(boolean onlyUpdateMyLocation, LocationInfo latlng) {
        mCallBack.updateLocationChanged(onlyUpdateMyLocation, latlng);
    }

    @Override
    public void setMapVisibility(boolean visible) {
        mImpl.setMapVisibility(visible);
    }

    public void setMyLocationLatLng(double latitude, double longitude) {
        mMyLocationLatLng = new LatLng(latitude, longitude);
    }

    /**
     * Returns a new LocationInfo on each call, or null if setMyLocationLatLng has not run.
     */
    public LocationInfo getMyLocationLatLng() {
        return (mMyLocationLatLng == null)?
                null : new LocationInfo(mMyLocationLatLng);
    }

    @Override
    public LocationInfo convertCordinates(LocationInfo latlng) {
        return latlng;
    }

    public boolean isMapNull() {
        return mMap == null;
    }

    /**
     * Does nothing before onMapReady; otherwise it clears every overlay, so exactly one marker and
     * one circle remain after drawing at the new point.
     */
    public void updateMarker(int radius, double latitude, double longitude) {
        if (mMap == null) {
            return;
        }
        mMap.clear();
        mLastMarkedLatLng = new LatLng(latitude, longitude);
        drawMarker(radius);
    }

    public void updateRadius(int radius) {
        if (mMap != null && mLastMarkedLatLng != null) {
            mMap.clear();
            drawMarker(radius);
            // Integer zoom from the radius in metres: 200 gives 15, 1000 gives 15 - 2400/1800 =
            // 14, 2000 gives 12; any radius up to 799 still gives 15 because the division
            // truncates toward zero.
            int maxZoomLevel = 15 - (radius - 200) * 3 / 1800;
            Log.d(TAG, "updateRadius: zoomLevel=" + maxZoomLevel);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLastMarkedLatLng, maxZoomLevel));
        }
    }

    /**
     * Draws the marker icon and a circle of radius metres at mLastMarkedLatLng, so that field must
     * be set and mMap ready first.
     */
    private void drawMarker(int radius) {
        Bitmap bitmap = MapUtils.getMarkerBitmap(mContext);
        mMarker = mMap.addMarker(new MarkerOptions()
                .position(mLastMarkedLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        CircleOptions circleOptions = new CircleOptions().center(mLastMarkedLatLng).radius(radius);
        mCircle = mMap.addCircle(circleOptions);
        int circleFillColor = mContext.getColor(R.color.location_picker_circle_color);
        int circleStrokeColor = mContext.getColor(R.color.location_picker_stroke_color);
        mCircle.setFillColor(circleFillColor);
        mCircle.setStrokeColor(circleStrokeColor);
        // Stroke of 1 dp converted to pixels with the system display density, e.g. density 2.625
        // rounds to 3 px.
        int strokeWidth = Math.round(Resources.getSystem().getDisplayMetrics().density * 1);
        mCircle.setStrokeWidth(strokeWidth);
    }

    /**
     * Moves the camera to the point at the same radius-based zoom as updateRadius, animated or
     * instantly; it uses mMap directly, so it needs onMapReady to have run.
     */
    public void newLatLngZoom(double latitude, double longitude, int radius, boolean isAnimate) {
        LatLng latLng = new LatLng(latitude, longitude);
        int maxZoomLevel = 15 - (radius - 200) * 3 / 1800;
        if (isAnimate){
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoomLevel));
        }
        else mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoomLevel));
    }

    public View getMapView() {
        return (mMapFragment == null)?
                null : mMapFragment.getView();
    }

    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view there
     * is nothing to hide.
     */
    public void onHideSearchViewImm() {
        if (((Activity)mContext).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) mContext)
                            .getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    @Override
    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    @Override
    public void setBounds() {
        // Without a known own location no bounds are computed and the previous ones stay in place.
        if (mMyLocationLatLng == null) return;
        mBound = getBounds(mMyLocationLatLng, 1000);
        if (mPlacesAutoCompleteAdapter!= null) {
            mPlacesAutoCompleteAdapter.setBounds(mBound);
        }
    }

    /**
     * Builds the smallest box holding the four points distance metres due north, east, south and
     * west of the centre, so 1000 gives a box about 2 km on each side.
     */
    private LatLngBounds getBounds(LatLng mCenterLatLng, double distance) {
        //distance is radius
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(SphericalUtil.computeOffset(mCenterLatLng, distance, 0));
        builder.include(SphericalUtil.computeOffset(mCenterLatLng, distance, 90));
        builder.include(SphericalUtil.computeOffset(mCenterLatLng, distance, 180));
        builder.include(SphericalUtil.computeOffset(mCenterLatLng, distance, 270));
        return builder.build();
    }


    @Override
    public void onConnected(Bundle bundle) {
        Logger.d(TAG, "Google API Client connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(
            ConnectionResult connectionResult) {
        Logger.e(TAG, "unable to connect to Google API Client");
    }

    /**
     * Two sources can report for one call: the fused last-known fix and the fix from the
     * registered listener, so the callback may receive two updates.
     */
    public void getMyLocation(final boolean onlyUpdateMyLocation) {
        Log.i(TAG, "getMyLocation: " + onlyUpdateMyLocation);
        // The listener keeps its own copy of the flag, set through a setter that returns this so
        // it can be chained onto the construction.
        LocationListener networkListener = new LocationListener() {
            boolean onlyUpdateMyLocation = false;
            public LocationListener setOnlyUpdateMyLocation(boolean b) {
                onlyUpdateMyLocation = b;
                return this;
            }
            @Override
            public void onLocationChanged(Location location) {
                Logger.d(TAG, "onLocationChanged");
                if (location != null) {
                    LocationInfo latlng = new LocationInfo(location.getLatitude(), location.getLongitude());
                    callUpdateLocaionChanged(onlyUpdateMyLocation, latlng);
                }
                onHideSearchViewImm();
                if (mLocationManager != null) {
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onLocationChanged: permision not granted");
                        return;
                    }
                    // Removing itself after handling a fix makes the listener one-shot, as long as
                    // permission is still granted at that point.
                    mLocationManager.removeUpdates(this);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {}

            @Override
            public void onProviderEnabled(String s) {}

            @Override
            public void onProviderDisabled(String s) {}
        }.setOnlyUpdateMyLocation(onlyUpdateMyLocation);

        boolean isNetworkLocationServiceStarted = false;
        boolean isGPSLocationServiceStarted = false;
        try {
            // Missing permission returns from the whole method before any request, and without the
            // "Can not use" log.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastLocation can succeed with a null location when no fix is cached; that result
            // is ignored.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            Log.d(TAG, "Fused onSuccess");
                            if (location != null) {
                                if (location != null) {
                                    LocationInfo latlng = new LocationInfo(location.getLatitude(), location.getLongitude());
                                    callUpdateLocaionChanged(onlyUpdateMyLocation, latlng);
                                }
                                GoogleMapStrategy.this.onHideSearchViewImm();
                            }
                        }
                    });
            // Network is preferred; GPS is tried below only if the network provider is disabled or
            // any step in this block threw.
            isNetworkLocationServiceStarted = mLocationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER);
            if (isNetworkLocationServiceStarted) {
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_LOCATION_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES,
                        networkListener);
                Logger.d(TAG, "use location service by NETWORK_PROVIDER ");
            }
        } catch (Exception e) {
            isNetworkLocationServiceStarted = false;
        }
        if (!isNetworkLocationServiceStarted) {
            try {
                boolean gpsProviderEnabled = mLocationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER);
                if (gpsProviderEnabled) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_LOCATION_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            networkListener);
                    Logger.d(TAG, "use location service by GPS_PROVIDER ");
                }
                // Stays false if GPS is disabled or either call above threw.
                isGPSLocationServiceStarted = gpsProviderEnabled;
            } catch (Exception e) {
            }
        }

        if (!isNetworkLocationServiceStarted && !isGPSLocationServiceStarted) {
            Logger.d(TAG, "Can not use location service!!!");
        }
    }
}
