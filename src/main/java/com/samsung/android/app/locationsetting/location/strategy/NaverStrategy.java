/*
 * Shows a location-picking map inside a WebView that loads a bundled page, and reports the
 * device's position to a LocationCallback. Map commands become "javascript:" URLs posted to the
 * WebView, and page scripts call back through a NaverMapJavaInterface registered under the name
 * "androidInterface". getMyLocation asks for the fused provider's last known fix and also
 * registers a one-shot LocationManager listener, network first and GPS only as a fallback. Every
 * fix becomes a LocationInfo handed to the callback through callUpdateLocaionChanged. setCallBack
 * must run before initMap, because initMap passes the current callback to the JavaScript
 * interface.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.android.SphericalUtil;
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;

public class NaverStrategy implements MapStrategy {

    private static final String TAG = NaverStrategy.class.getSimpleName();

    /**
     * Minimum distance in meters between updates, passed to requestLocationUpdates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1; // 1 meter
    /**
     * Minimum time between updates in milliseconds: 1000 * 1 = 1000 ms.
     */
    private static final long MIN_TIME_LOCATION_UPDATES = 1000 * 1; // 1 second

    private MapStrategyImpl mImpl;
    private Context mContext;
    private View mRootView;


    private FusedLocationProviderClient mFusedLocationClient;
    private LocationManager mLocationManager;

    private LatLngBounds mBound;

    private LocationAutoCompleteAdapter mPlacesAutoCompleteAdapter;
    /**
     * Stays null until setMyLocationLatLng is called, and setBounds does nothing while it is null.
     */
    private LatLng mMyLocationLatLng = null;
    /**
     * Set by setCallBack; the call* methods dereference it without a null check.
     */
    private LocationCallback mCallBack = null;

    //Naver
    private WebView mMapWebView;
    private NaverMapJavaInterface mMapJavaInterface;

    public NaverStrategy(Context context, View rootView) {
        mContext = context;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        mRootView = rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initMap() {
        // Hides the native map view so the WebView below takes its place on screen.
        mRootView.findViewById(R.id.map_main).setVisibility(View.GONE);

        mMapJavaInterface = new NaverMapJavaInterface();
        // Hands over whatever callback is stored at this moment, so a later setCallBack does not
        // reach the JavaScript interface.
        mMapJavaInterface.setLocationCallback(mCallBack);

        mMapWebView = mRootView.findViewById(R.id.webview_map_main);
        WebSettings settings = mMapWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mMapWebView.loadUrl("file:///android_asset/navermap.html");
        // Page scripts reach the Java object through the global name "androidInterface".
        mMapWebView.addJavascriptInterface(mMapJavaInterface, "androidInterface");

        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mImpl = new MapStrategyImpl(this);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "initMap: permission not granted");
            return;
        }
    }


    @Override
    public void setCallBack(LocationCallback cb) {
        mCallBack = cb;
    }

    @Override
    public void callMapLongClick(LocationInfo info) {
        // Forwards to the callback from setCallBack, which must already be set.
        mCallBack.mapLongClick(info);
    }

    @Override
    public void callUpdateLocaionChanged(boolean onlyUpdateMyLocation, LocationInfo info) {
        mCallBack.updateLocationChanged(onlyUpdateMyLocation, info);
    }

    @Override
    public void setMapVisibility(boolean visibility) {
        // Posting runs the visibility change on the WebView's UI thread, so callers may be on any
        // thread.
        if(mMapWebView != null)
            mMapWebView.post(new Runnable() {
                @Override
                public void run() {
                    mMapWebView.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            });
    }

    @Override
    public void setMyLocationLatLng(double latitude, double longitude) {
        mMyLocationLatLng = new LatLng(latitude, longitude);
    }

    @Override
    public boolean isMapNull() {
        return mMapWebView == null;
    }

    @Override
    public void updateMarker(final int radius, final double latitude, final double longitude) {
        // Returns silently if initMap has not created the WebView yet.
        if (isMapNull()) return;
        mMapWebView.post(new Runnable() {
            @Override
            public void run() {
                // Numbers are joined straight into the script text; the marker is drawn first,
                // then a circle of the given radius.
                mMapWebView.loadUrl("javascript:drawMarker(" + latitude + "," + longitude + ")");
                mMapWebView.loadUrl("javascript:drawCircle(" + radius + ")");
            }
        });
    }

    @Override
    public void updateRadius(final int radius) {
        if (isMapNull()) return;
            mMapWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Maps a radius of 200 to 2000 m onto zoom 15 to 12 with truncation. For 200
                    // the zoom is 15, for 1000 it is 15 - (int)1.55 = 14, and for 2000 it is 15 -
                    // (int)3.5 = 12.
                    int zoom = 15 - (int) ((radius - 200) * 3.5f / 1800); //200 ~ 2000 : 15 ~ 12

                    mMapWebView.loadUrl("javascript:setZoom(" + zoom + ", true)");
                    mMapWebView.loadUrl("javascript:drawCircle(" + radius + ")");
                }
            });
    }

    @Override
    public void newLatLngZoom(final double latitude, final double longitude, final int radius, final boolean animation) {
        mMapWebView.post(new Runnable() {
            @Override
            public void run() {
                // Same radius-to-zoom mapping as updateRadius, so both calls frame a given radius
                // identically.
                int zoom = 15 - (int) ((radius - 200) * 3.5f / 1800); //200 ~ 2000 : 15 ~ 12
                mMapWebView.loadUrl("javascript:newLatLngZoom(" + latitude + "," + longitude + "," + zoom + ")");
            }
        });
    }



    @Override
    public View getMapView(){
        return mMapWebView;
    }


    public void onHideSearchViewImm() {
        // The context must be an Activity or the cast throws. The keyboard is hidden only when
        // some view holds focus.
        if (((Activity) mContext).getCurrentFocus() != null) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    @Override
    public void setBounds() {
        if(mMyLocationLatLng == null) return;

        // Builds a box reaching 1000 m in each direction from the last known position and passes
        // it to the autocomplete adapter if one exists.
        mBound = getBounds(mMyLocationLatLng, 1000);

        if(mPlacesAutoCompleteAdapter != null)
            mPlacesAutoCompleteAdapter.setBounds(mBound);
    }
    /**
     * Offsets the center by radiusInMeters toward north, east, south and west on the sphere and
     * returns the smallest bounds holding all four points.
     */
    private LatLngBounds getBounds(LatLng center, double radiusInMeters) {
        LatLng northPoint =
                SphericalUtil.computeOffset(center, radiusInMeters, 0.0);
        LatLng eastPoint =
                SphericalUtil.computeOffset(center, radiusInMeters, 90.0);
        LatLng southPoint =
                SphericalUtil.computeOffset(center, radiusInMeters, 180.0);
        LatLng westPoint =
                SphericalUtil.computeOffset(center, radiusInMeters, 270.0);

        return new LatLngBounds.Builder()
                .include(northPoint)
                .include(eastPoint)
                .include(southPoint)
                .include(westPoint)
                .build();
    }

    @Override
    public void getMyLocation(final boolean onlyUpdateMyLocation) {
        Log.i(TAG, "getMyLocation: " + onlyUpdateMyLocation);

        // The listener keeps the flag, so a later fix is reported in the same mode as this
        // request.
        LocationListener locationListener = new LocationListener().setOnlyUpdateMyLocation(onlyUpdateMyLocation);

        boolean networkEnabled  = false;
        boolean gpsEnabled      = false;

        try {
            // With neither fine nor coarse permission, no request is made and nothing is reported.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Answered asynchronously. A null location, meaning no cached fix, reports nothing and
            // leaves the keyboard shown.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    Log.d(TAG, "Fused onSuccess");
                    if(location != null){
                        if (location != null) {
                            LocationInfo myinfo = new LocationInfo(location.getLatitude(), location.getLongitude());
                            callUpdateLocaionChanged(onlyUpdateMyLocation, myinfo);
                        }

                        onHideSearchViewImm();
                    }
                }
            });

            // getting network status
            networkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // The network provider is preferred; GPS is tried below only if this one is disabled
            // or the request throws.
            if(networkEnabled) {
                // request Location updater
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_LOCATION_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);

                Logger.d(TAG, "use location service by NETWORK_PROVIDER ");
            }
        } catch (Exception e) {
            // Any failure, including a SecurityException, counts as network unavailable so the GPS
            // branch still runs.
            networkEnabled = false;
        }

        if (!networkEnabled) {
            try {
                gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if(gpsEnabled) {
                    // request Location updater
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_LOCATION_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);

                    Logger.d(TAG, "use location service by GPS_PROVIDER ");
                }
            } catch (Exception e) {
                gpsEnabled = false;
            }
        }

        // Only logs; the callback gets nothing when neither provider could be used.
        if (!networkEnabled && !gpsEnabled) {
            Logger.d(TAG, "Can not use location service!!!");
        }
    }

    @Override
    public LocationInfo convertCordinates(LocationInfo location){
        // Coordinates pass through unchanged; this strategy applies no conversion.
        LocationInfo pos_info = location;
        return pos_info;
    }

    /**
     * One-shot listener: it reports the first fix and then unregisters itself.
     */
    private class LocationListener implements android.location.LocationListener {

        boolean onlyUpdateMyLocation = false;

        public LocationListener setOnlyUpdateMyLocation(boolean onlyUpdateMyLocation) {
            this.onlyUpdateMyLocation = onlyUpdateMyLocation;
            return this;
        }

        @Override
        public void onLocationChanged(Location location) {
            Logger.d(TAG, "onLocationChanged");

            if(location != null) {
                LocationInfo myinfo = new LocationInfo(location.getLatitude(), location.getLongitude());
                callUpdateLocaionChanged(onlyUpdateMyLocation, myinfo);
            }

            onHideSearchViewImm();

            if (mLocationManager != null) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onLocationChanged: permision not granted");
                    return;
                }
                // Removing the listener after the first fix limits each getMyLocation call to one
                // provider update.
                mLocationManager.removeUpdates(LocationListener.this);
            }
        }

        /**
         * Status and provider events are ignored.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    }

}
