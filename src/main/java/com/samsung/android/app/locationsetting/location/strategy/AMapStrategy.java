/*
 * Implements MapStrategy on the AMap 2D SDK. It shows a native map fragment, draws one marker with
 * a radius circle at the last picked point, and picks a camera zoom from that radius. It also
 * requests the device location through an AMapLocationClient. Long-pressed points and location
 * fixes are mapped back from the map's coordinate system with GCJToWGS before they reach the
 * LocationCallback. setCallBack must be called before initMap's delayed step runs, because that
 * step and each later event report through mAMapCallBack.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.location.Utils.MapUtils;

public class AMapStrategy implements MapStrategy, AMap.OnMapLongClickListener {
    private static final String TAG = "AMapStrategy";
    private SupportMapFragment mAMapFragment;
    private AMap mAMap;
    /**
     * Center reused by updateRadius and drawMarker; it stays null until updateMarker runs.
     */
    private LatLng mAMapLastMarkedLatLng = null;
    private LocationManager mAMapLocationManager;
    private Circle mAMapCircle;
    private LocationCallback mAMapCallBack = null;
    private AMapLocationListener mMyLocationListener;

    /**
     * Created lazily by getMyLocation and set back to null when the activity is destroyed, so a
     * later call builds a new client.
     */
    private AMapLocationClient mLocClient = null;
    private AMapLocationClientOption mLocOption = null;

    private MapStrategyImpl mImpl;
    private Context mContext;
    private View mRootView;

    public AMapStrategy(Context context, View rootView) {
        this.mContext = context;
        this.mRootView = rootView;
    }

    /**
     * Expects mContext to be a FragmentActivity. Its ids switch the layout from the web map
     * container to the native map container.
     */
    public void initMap() {
        this.mRootView.findViewById(R.id.webview_map_main).setVisibility(View.GONE);
        this.mRootView.findViewById(R.id.map_main).setVisibility(View.VISIBLE);

        this.mAMapFragment = new SupportMapFragment();
        ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction().replace(R.id.map_main, this.mAMapFragment).commit();

        this.mAMapLocationManager = (LocationManager)this.mContext.getSystemService(Context.LOCATION_SERVICE);
        this.mImpl = new MapStrategyImpl(this);
        // The no-argument Handler binds to the calling thread's looper. commit() is asynchronous,
        // so the 100 ms delay lets the fragment create its map before getMap is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mAMap = mAMapFragment.getMap();
                    // If the map is still null after the delay, nothing is configured, mapReady is
                    // never sent, and isMapNull stays true.
                    if (mAMap != null) {
                        mAMap.setMyLocationEnabled(false);
                        mAMap.setOnMapLongClickListener(AMapStrategy.this);
                        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
                        mAMap.getUiSettings().setZoomControlsEnabled(false);
                        mAMapCallBack.mapReady();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    public LocationManager getLocationManager() {
        return this.mAMapLocationManager;
    }

    public void setBounds() {
    }

    public void setMyLocationLatLng(double latitude, double longitude) {
    }

    public void onMapLongClick(LatLng latLng) {
        // AMap reports the tap in its own coordinates. The point is converted first so the
        // callback receives the same system as location fixes.
        callMapLongClick(GCJToWGS(new LocationInfo(latLng.latitude, latLng.longitude)));
        setMapVisibility(true);
    }

    public void setCallBack(LocationCallback callBack) {
        this.mAMapCallBack = callBack;
    }

    public void callMapLongClick(LocationInfo latLng) {
        this.mAMapCallBack.mapLongClick(latLng);
    }

    public void callUpdateLocaionChanged(boolean onlyUpdateMyLocation, LocationInfo locationInfo) {
        this.mAMapCallBack.updateLocationChanged(onlyUpdateMyLocation, locationInfo);
    }

    public void setMapVisibility(boolean visibility) {
        this.mImpl.setMapVisibility(visibility);
    }

    public boolean isMapNull() {
        return this.mAMap == null;
    }

    /**
     * Replaces the single marker: clear() removes every overlay before the new center is stored
     * and redrawn.
     */
    public void updateMarker(int distance, double latitude, double longitude) {
        if (this.mAMap == null) {
            return;
        }
        this.mAMap.clear();
        this.mAMapLastMarkedLatLng = new LatLng(latitude, longitude);
        drawMarker(distance);
    }

    public void updateRadius(int distance) {
        // Needs both a ready map and a prior updateMarker, since the circle is redrawn around the
        // stored center.
        if (this.mAMap == null || this.mAMapLastMarkedLatLng == null) {
            return;
        }
        this.mAMap.clear();
        drawMarker(distance);
        // Integer math maps the radius to a zoom level. A radius of 200 gives 15, 1000 gives 15 -
        // 2400/1800 = 14, and 2000 gives 12. Radii below 200 truncate toward zero, so 100 still
        // gives 15.
        int zoomLevel = 15 - (distance - 200) * 3 / 1800;
        Log.d(TAG, "updateRadius: zoomLevel=" + zoomLevel);
        this.mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.mAMapLastMarkedLatLng, zoomLevel));
    }

    /**
     * Callers clear the map first, so only one marker and one circle are on screen.
     */
    private void drawMarker(int radius) {
        int color;
        int marker_color;
        Bitmap bitmap = MapUtils.getMarkerBitmap(this.mContext);
        this.mAMap.addMarker(new MarkerOptions().position(this.mAMapLastMarkedLatLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

        CircleOptions circle = new CircleOptions().center(this.mAMapLastMarkedLatLng).radius((double)radius);
        this.mAMapCircle = this.mAMap.addCircle(circle);
        color = this.mContext.getColor(R.color.location_picker_circle_color);
        marker_color = this.mContext.getColor(R.color.location_picker_stroke_color);

        this.mAMapCircle.setFillColor(color);
        this.mAMapCircle.setStrokeColor(marker_color);
        // The stroke is one density-independent pixel, rounded to whole pixels. For example,
        // density 2.75 gives 3 px.
        this.mAMapCircle.setStrokeWidth((float) Math.round(Resources.getSystem().getDisplayMetrics().density * 1.0f));
    }

    /**
     * Uses the same radius-to-zoom rule as updateRadius. It dereferences mAMap directly, so it
     * expects initMap's delayed step to have produced the map.
     */
    public void newLatLngZoom(double latitude, double longitude, int distance, boolean isAnimate) {
        int zoomLevel = 15 - (distance - 200) * 3 / 1800;
        LatLng latLng = new LatLng(latitude, longitude);
        if (isAnimate) {
            this.mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        } else {
            this.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    public View getMapView() {
        if (this.mAMapFragment == null) {
            return null;
        }
        return this.mAMapFragment.getView();
    }

    public void onHideSearchViewImm() {
        // The soft keyboard can only be hidden through a window token, so nothing happens when no
        // view has focus.
        if (((Activity) this.mContext).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) this.mContext).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Converts GPS coordinates into AMap coordinates. The input is returned unchanged when the
     * point lies outside AMap's conversion area or the converter throws.
     */
    public LocationInfo convertCordinates(LocationInfo locationInfo) {
        CoordinateConverter converter = new CoordinateConverter(this.mContext);
        converter.from(CoordinateConverter.CoordType.GPS);

        if (CoordinateConverter.isAMapDataAvailable(locationInfo.latitude, locationInfo.longitude)) {
            try {
                converter.coord(new DPoint(locationInfo.latitude, locationInfo.longitude));
                DPoint desLatLng = converter.convert();
                LocationInfo result = new LocationInfo(desLatLng.getLatitude(), desLatLng.getLongitude());
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return locationInfo;
    }

    /**
     * Each call installs a new listener that captures onlyUpdateMyLocation. The listener stops the
     * client after the first successful fix, which makes each request a one-shot lookup.
     */
    public void getMyLocation(final boolean onlyUpdateMyLocation) {
        this.mMyLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                Logger.d(TAG, "onLocationChanged");
                // A null location is treated as error code -1. Only code 0 counts as success.
                int locationErrCode = amapLocation == null ? -1 : amapLocation.getErrorCode();
                if (locationErrCode == 0) {
                    LocationInfo locationInfo = new LocationInfo(amapLocation.getLatitude(), amapLocation.getLongitude());
                    LocationInfo wgsLoc = GCJToWGS(locationInfo);
                    callUpdateLocaionChanged(onlyUpdateMyLocation, wgsLoc);
                    if (mLocClient != null) {
                        Logger.d(TAG, "mLocClient");
                        mLocClient.stopLocation();
                    }
                    // Runs after the callback, so the keyboard is dismissed once the new location
                    // has been delivered.
                    onHideSearchViewImm();
                } else {
                    String errInfo = amapLocation == null ? "null location info" : amapLocation.getErrorInfo();
                    Logger.e(TAG, "location Error, ErrCode: " + locationErrCode + ", errInfo: " + errInfo);
                }
            }
        };
        if (mLocClient == null) {
            mLocClient = new AMapLocationClient(mContext);
            ((FragmentActivity) mContext).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (mLocClient != null) {
                            mLocClient.stopLocation();
                            mLocClient.onDestroy();
                            mLocClient = null;
                        }
                    }
                }
            });
        }
        if (mLocOption == null) {
            mLocOption = new AMapLocationClientOption();
        }
        if (mLocClient == null || mLocOption == null) {
            return;
        }
        boolean networkLocationEnabled = false;
        // requestLocationData
        try {
            // The request is skipped only when neither fine nor coarse location permission is
            // granted.
            if (this.mContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                    this.mContext.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            networkLocationEnabled = this.mAMapLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // When the network provider is enabled, high-accuracy mode is used with a 2 s
            // interval. The GPS-only path below runs only if this path was not taken or threw.
            if (networkLocationEnabled) {
                Logger.d(TAG, "networkLocationEnabled");
                mLocOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
                mLocOption.setInterval(2000L);
                mLocClient.setLocationOption(mLocOption);
                mLocClient.setLocationListener(mMyLocationListener);
                mLocClient.startLocation();
            } else {
                Logger.d(TAG, "networkLocation disabled");
            }
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.e(TAG, "requestLocationData, " + e);
            // Resetting the flag after a failure lets the GPS branch try instead.
            networkLocationEnabled = false;
        }
        boolean gpsLocationEnabled = this.mAMapLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The device-sensor mode with a 5 s interval runs only when the network path is
        // unavailable and the GPS provider is on. If both providers are off, no location is
        // requested.
        if (!networkLocationEnabled && gpsLocationEnabled) {
            try {
                Logger.d(TAG, "gpsLocationEnabled");
                mLocOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                mLocOption.setInterval(5000L);
                mLocClient.setLocationOption(mLocOption);
                mLocClient.setLocationListener(mMyLocationListener);
                mLocClient.startLocation();
            } catch (IllegalArgumentException | SecurityException e) {
                Logger.e(TAG, "requestLocationData, " + e);
            }
        } else {
            Logger.d(TAG, "gpsLocationEnabled disabled");
        }
    }

    /**
     * Inverts the GPS-to-AMap conversion with a first-order estimate: if converting p gives f(p),
     * the result is 2p - f(p), which assumes the offset barely changes over that distance. For
     * example, a latitude of 39.0000 that converts to 39.0012 gives 38.9988. Points outside AMap's
     * conversion area are returned as they are.
     */
    public LocationInfo GCJToWGS(LocationInfo locationInfo) {
        CoordinateConverter converter = new CoordinateConverter(this.mContext);
        converter.from(CoordinateConverter.CoordType.GPS);
        // convert
        if (CoordinateConverter.isAMapDataAvailable(locationInfo.latitude, locationInfo.longitude)) {
            LocationInfo desLatLng = convertCordinates(locationInfo);
            return new LocationInfo(2.0 * locationInfo.latitude - desLatLng.latitude, 2.0 * locationInfo.longitude - desLatLng.longitude);
        } else {
            return locationInfo;
        }
    }

}
