/*
 * Finds the device location for a MapStrategy and reports it through notifyLocation. getMyLocation
 * asks the fused provider for the last known location. It also registers a LocationManager
 * listener on the network provider, or on GPS when the network provider is off or fails. That
 * listener unregisters itself after its first fix, and the set of listeners still waiting lets
 * release stop the rest. hideKeyboard and setMapVisible are view helpers the strategies call, the
 * latter through strategy.getMapView. Each strategy creates one in initMap and frees it in
 * release.
 */
package com.samsung.android.app.routines.ui.location.map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to get current location
 */

public class LocationHelper {
    private final FusedLocationProviderClient fusedClient;
    private final LocationManager locationManager;
    /**
     * Receives notifyLocation for each fix and supplies the view for setMapVisible.
     */
    private final MapStrategy strategy;
    /**
     * The update listeners that have not had their fix yet; release removes them.
     */
    private final Set<LocationListener> listeners = new HashSet<>();

    public LocationHelper(Context context, MapStrategy strategy) {
        this.strategy = strategy;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Reports the last fused location and then the next LocationManager fix, so the strategy can
     * get notifyLocation twice per call, unless release comes between. Without fine or coarse
     * permission it returns without logging. The context must be an Activity for hideKeyboard.
     */
    public void getMyLocation(final Context context, final boolean show) {
        RoutineLog.info("MapStrategyImpl", "getMyLocation: " + show);

        // Anonymous classes have no constructor, so setShow copies the flag into the field and
        // returns the same listener for registration.
        final LocationListener onChangedLocationListener = new LocationListener() {
            boolean show = false;

            @Override
            public void onLocationChanged(Location location) {
                RoutineLog.debug("MapStrategyImpl", "onLocationChanged");
                // A null fix reports nothing but still hides the keyboard and unregisters the
                // listener.
                if (location != null) {
                    LocationInfo coordinate = new LocationInfo(location.getLatitude(), location.getLongitude());
                    strategy.notifyLocation(show, coordinate);
                }
                hideKeyboard(context);
                // Unregistering after the first fix makes each request one-shot. If permission is
                // gone by then, the listener stays registered and in the set until release.
                if (locationManager != null) {
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        RoutineLog.debug("MapStrategyImpl", "onLocationChanged: permision not granted");
                        return;
                    }
                    locationManager.removeUpdates(this);
                    listeners.remove(this);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
                //Do nothing
            }

            @Override
            public void onProviderEnabled(String s) {
                //Do nothing
            }

            @Override
            public void onProviderDisabled(String s) {
                //Do nothing
            }

            public LocationListener setShow(boolean show) {
                this.show = show;
                return this;
            }
        }.setShow(show);
        // Added before the permission check, so it is in the set even when the method returns
        // early.
        listeners.add(onChangedLocationListener);

        boolean useNetworkLocationServices = false;
        boolean useGPSLocationServices = false;

        try {
            //first request the last location by Fused API
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without either permission, no request is made and nothing is logged.
                return;
            }
            // The result arrives later on the main thread and carries the caller's show flag; a
            // null last location reports nothing.
            fusedClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(final Location location) {
                    RoutineLog.debug("MapStrategyImpl", "Fused onSuccess");
                    if (location != null) {
                        LocationInfo coordinate = new LocationInfo(location.getLatitude(), location.getLongitude());
                        strategy.notifyLocation(show, coordinate);
                        hideKeyboard(context);
                    }
                }
            });

            //also request updates from locationManager
            useNetworkLocationServices = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (useNetworkLocationServices) {
                // Updates come at most every 1000 ms and 1 m, though the listener removes itself
                // after the first one. The listener runs on the calling thread's looper, so this
                // needs a looper thread.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, onChangedLocationListener);
                RoutineLog.debug("MapStrategyImpl", "use location service by NETWORK_PROVIDER ");
            }
        } catch (Exception exception) {
            // Any exception in the block above, including from the fused request or the provider
            // check, falls through to GPS.
            useNetworkLocationServices = false;
        }

        // GPS is tried only when the network provider was not registered.
        if (!useNetworkLocationServices) {
            try {
                useGPSLocationServices = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (useGPSLocationServices) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            1000, 1, onChangedLocationListener);
                    RoutineLog.debug("MapStrategyImpl", "use location service by GPS_PROVIDER ");
                }
            } catch (Exception exception) {
                useGPSLocationServices = false;
            }
        }
        if ((!useNetworkLocationServices) && (!useGPSLocationServices)) {
            // This is only logged; the fused result may still arrive.
            RoutineLog.debug("MapStrategyImpl", "Can not use location service!!!");
        }
    }

    /**
     * Stops the update requests that have not had their fix yet.
     */
    public void release() {
        // Each listener still waiting is unregistered, then the set is emptied; the fused request
        // is not touched.
        for (LocationListener listener : listeners) {
            locationManager.removeUpdates(listener);
        }
        listeners.clear();
    }

    public void hideKeyboard(Context context) {
        // context must be an Activity; with no focused view, nothing is hidden.
        if (((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    public void setMapVisible(boolean animate) {
        View mapView = strategy.getMapView();
        // The visibility is set only when it differs: true means VISIBLE and false means GONE.
        if (mapView != null && mapView.getVisibility() != (animate ? View.VISIBLE : View.GONE)) {
            mapView.setVisibility(animate ? View.VISIBLE : View.GONE);
        }
    }
}
