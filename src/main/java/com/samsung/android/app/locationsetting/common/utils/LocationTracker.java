/*
 * Wraps a Google Play services client and the fused location provider to supply a last known
 * location and periodic high-accuracy updates, which it relays to one caller-supplied
 * LocationListener. initGoogleApiClient builds the client lazily, rebuilds the LocationRequest and
 * starts connecting. Any query, start or stop made while not connected only triggers that init and
 * returns without doing the work. mRequestingLocationUpdates holds the caller's wish to receive
 * updates, so onConnected issues the pending request once the connection arrives. destruct stops
 * updates, disconnects and drops the client, request and context; later calls then return without
 * reconnecting because no context is left.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationTracker implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Logger prefixes this tag, so these messages appear under "Routine$GoogleApiClientHelper" and
     * not under the class name.
     */
    private static final String TAG = "GoogleApiClientHelper";

    private Context mContext;

    // Location updates intervals in milliseconds
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000L;
    /**
     * Derived as 10000 / 2, so the provider may deliver fixes as often as every 5000 ms while
     * aiming for every 10000 ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    // Tracks the status of the location updates request.
    protected boolean mRequestingLocationUpdates;

    // The entry point to Google Play services, used by the Fused Location Provider.
    protected GoogleApiClient mGoogleApiClient;

    // Stores parameters for requests to the FusedLocationProviderApi.
    protected LocationRequest mLocationRequest;

    /**
     * The one downstream listener; set only by startUpdates when no updates are running, and
     * cleared by stopUpdates.
     */
    private LocationListener mListener;

    public LocationTracker(Context context) {
        mContext = context;
        mRequestingLocationUpdates = false;
    }

    // init Google API client
    public void initGoogleApiClient() {
        // An existing client is reused so repeated calls never build a second one, but
        // createLocationRequest still runs and replaces the request each time.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        createLocationRequest();
        mGoogleApiClient.connect();
    }

    /**
     * Registers the caller's callbacks in addition to the tracker's own, so both are notified;
     * registration happens before connect so the caller also hears about this attempt.
     */
    public void initGoogleApiClient(GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        createLocationRequest();
        mGoogleApiClient.registerConnectionCallbacks(connectionCallbacks);
        mGoogleApiClient.registerConnectionFailedListener(connectionFailedListener);
        mGoogleApiClient.connect();
    }

    public boolean isConnected() {
        return mGoogleApiClient != null ? mGoogleApiClient.isConnected() : false;
    }

    public Location getLastLocation() {
        try {
            // When not connected this returns null at once even though it starts connecting, so
            // callers must ask again later. With no context, as after destruct, no client can be
            // built and nothing is started.
            if (mGoogleApiClient == null || !isConnected()) {
                if (mContext == null) {
                    return null;
                } else {
                    initGoogleApiClient();
                    return null;
                }
            }

            return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        } catch (SecurityException | IllegalArgumentException e) {
            Logger.e(TAG, "getLastLocation: e :" + e.toString());
        }
        return null;
    }

    /**
     * Sets up the location request with high accuracy priority.
     */
    protected void createLocationRequest() {
        // A fresh request object is created on every call, so settings changed on the old one are
        // lost.
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void startUpdates(LocationListener listener) {
        // A second start while running is ignored and keeps the first listener; call stopUpdates
        // before switching listeners.
        if (!mRequestingLocationUpdates) {
            mListener = listener;
            // The flag is set before the request is made so that, if the client is still
            // connecting, onConnected will issue the request later.
            mRequestingLocationUpdates = true;
            startLocationUpdates();
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopUpdates() {
        if (mRequestingLocationUpdates) {
            // The listener is cleared first so any fix that arrives before removal completes is
            // dropped by onLocationChanged.
            mListener = null;
            mRequestingLocationUpdates = false;
            stopLocationUpdates();
        }
    }

    protected void startLocationUpdates() {
        try {
            // After starting a connection this returns; the real request is then made from
            // onConnected because the flag is already true.
            if (mGoogleApiClient == null || !isConnected()) {
                if (mContext == null) {
                    return;
                } else {
                    initGoogleApiClient();
                    return;
                }
            }
            // The final argument to {@code requestLocationUpdates()} is a LocationListener.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
            // Resetting the flag keeps onConnected from retrying and lets a later startUpdates
            // call try again.
            mRequestingLocationUpdates = false;
            Logger.e(TAG, "startLocationUpdates: e :" + e.toString());
        }
    }

    protected void stopLocationUpdates() {
        // The flag is already false when stopUpdates calls this, so a connection started here
        // issues no request in onConnected.
        if (mGoogleApiClient == null || !isConnected()) {
            if (mContext == null) {
                return;
            } else {
                initGoogleApiClient();
                return;
            }
        }
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.d(TAG, "onConnected: GoogleApiClient connected");
        // Resumes a request that startUpdates could not make while the client was disconnected.
        if (mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.d(TAG, "onConnectionSuspended: i : " + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.d(TAG, "onConnectionFailed: connectionResult : " + (connectionResult != null ? connectionResult.toString() : "null"));
        // Starts another connection attempt right away after logging the result.
        mGoogleApiClient.connect();
    }

    public GoogleApiClient getClient() {
        return mGoogleApiClient;
    }

    public void destruct() {
        // Runs first so updates are removed while the client may still be connected.
        stopUpdates();

        // Disconnects only when connected or connecting, then drops the client either way.
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            mGoogleApiClient.disconnect();
        }

        mGoogleApiClient = null;
        mLocationRequest = null;
        mContext = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive after stopUpdates find no listener and are discarded.
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
