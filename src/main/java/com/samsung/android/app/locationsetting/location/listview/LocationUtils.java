/*
 * Static helpers for a location picker. They turn coordinates into display addresses with the
 * platform Geocoder, pick the better of two location fixes, and run a one-shot current-location
 * request whose result is geocoded on a worker thread and posted to the caller's Handler as a set
 * or cancel message. startGetMyLocation chooses between a Play Services tracker path and a path
 * driven directly by LocationManager; each path arms a timeout runnable on the same Handler that
 * feeds a null fix back into its listener. Two static fields are shared state: mLocationManager is
 * cached by getLocationServiceAvailable and read later by both paths, and mLocality is written as
 * a side effect of findAddress and read through getLocality. The remaining methods build dialogs,
 * intents, map URLs and display text.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.permission.PermissionUtil;
import com.samsung.android.app.locationsetting.common.utils.AccountUtils;
import com.samsung.android.app.locationsetting.common.utils.FeatureUtils;
import com.samsung.android.app.locationsetting.common.utils.LocationTracker;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.common.utils.MyProfileUtils;
import com.samsung.android.app.locationsetting.common.utils.SystemUtils;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    private static final String TAG = "LocationUtils";
    /**
     ** Message codes sent to the handler
     */
    public static final int HANDLE_MSG_LOCATION_SET = 1001;
    /**
     * Sent with no data Bundle when no fix or no address was found; the set code carries the
     * Bundle built in sendLocationToHandler.
     */
    public static final int HANDLE_MSG_LOCATION_CANCEL = 1006;

    /**
     * Minimum interval in milliseconds and minimum movement in meters, passed to each
     * LocationManager.requestLocationUpdates call in the path without Play Services.
     */
    public static final long MIN_TIME_LOCATION_UPDATES = 1000;
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;
    /**
     * Delay before the timeout runnable fires: 10 * 1000 = 10000 ms, ten seconds.
     */
    public static final int FIND_CURRENT_LOCATION_TIME_OUT = 10 * 1000;
    public static final int THRESHOLD_SHOW_CLEAR_RECENT_VIEW = 10;
    public static final int TYPE_ADDRESS = 0;
    public static final int TYPE_KEYWORD = 1;
    public static final int LOCATION_LIST_RECENT_KEYWORD_MODE = 0;
    public static final int LOCATION_LIST_RECENT_ADDRESS_MODE = 1;
    public static final int LOCATION_LIST_SEARCH_KEYWORD_MODE = 2;
    public static final int LOCATION_LIST_SEARCH_ADDRESS_MODE = 3;
    public static final int LOCATION_LIST_RESULT_KEYWORD_MODE = 4;
    public static final int LOCATION_LIST_RESULT_ADDRESS_MODE = 5;
    public static final int LOCATION_LIST_CHANGE_REGION_MODE = 6;
    /**
     * Age window for isBetterLocation: 1000 * 60 * 2 = 120000 ms. A fix newer by more than this
     * wins outright, and one older by more than this loses outright.
     */
    public static final int TWO_MINUTES = 1000 * 60 * 2;
    /**
     * Cached by getLocationServiceAvailable, and both location paths read it afterwards, so that
     * method must run first in each request.
     */
    private static LocationManager mLocationManager;
    /**
     * Locality plus thoroughfare of the last address parsed by findAddress, or null. It is written
     * as a side effect and read back through getLocality, so its value depends on which geocoding
     * call ran last.
     */
    public static String mLocality;

    /**
     * Refreshes the cached LocationManager and reports true if either GPS or network is enabled,
     * even when the other is off.
     */
    public static boolean getLocationServiceAvailable(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static String queryAddress(Context context, LocationInfo locationInfo) {
        return queryAddress(context, locationInfo, Locale.getDefault());
    }

    /**
     * Asks the Geocoder for up to two addresses near the point and formats only the first through
     * findAddress, which also updates mLocality. Returns null for a null context, a null or empty
     * result list, or an IOException. The lookup can block, and the location paths here call it
     * only from a worker thread.
     */
    public static String queryAddress(Context context, LocationInfo locationInfo, Locale locale) {
        if (context == null) {
            Logger.d(TAG, "queryAddress: null context");
            return null;
        }

        String address = null;
        final int numberOfAddresses = 2;
        try {
            Geocoder geocoder = new Geocoder(context, locale);
            List<Address> nearAddresses = geocoder.getFromLocation(locationInfo.latitude, locationInfo.longitude, numberOfAddresses);

            if (nearAddresses != null && !nearAddresses.isEmpty()) {
                address = findAddress(nearAddresses.get(0));
            }
        } catch (IOException e) {
            Logger.e(TAG, "queryAddress : " + e.toString());
        }
        return address;
    }

    public static String findAddress(Address address) {
        if (address == null) {
            return null;
        }
        // Cleared first so that an address without locality or thoroughfare leaves null, not the
        // previous address's value.
        mLocality = null;
        int addressMaxLine = address.getMaxAddressLineIndex();
        String result = "";
        for (int i = 0; i <= addressMaxLine; i++) {
            String addressLine = address.getAddressLine(i);
            if (!TextUtils.isEmpty(addressLine)) {
                StringBuffer sb = new StringBuffer();
                if (i == 0) {
                    // Joins the non-empty values of locality and thoroughfare with spaces, e.g.
                    // "Springfield" and "Main St" give "Springfield Main St" after trimming.
                    for (String r : Arrays.asList(address.getLocality(), address.getThoroughfare())) {
                        if (!TextUtils.isEmpty(r)) {
                            sb.append(r);
                            sb.append(' ');
                        }
                    }

                    if (sb.length() > 0) {
                        mLocality = sb.toString().trim();
                        sb.setLength(0);
                    }

                    // A single line holds the whole address, so country and region are stripped
                    // from it rather than returning it as is.
                    if (addressMaxLine == 0) {
                        return getLocationValue(address, addressLine);
                    }

                    result = addressLine;
                } else {
                    sb.append(result);
                    // Once the locality has been appended, result contains it, so later lines add
                    // nothing more.
                    if (!TextUtils.isEmpty(address.getLocality()) && !result.contains(address.getLocality())) {
                        sb.append(' ');
                        sb.append(address.getLocality());
                        result = sb.toString();
                    }
                    sb.setLength(0);
                }
            }
        }
        return result;
    }

    /**
     * Strips the country name and then the admin area from a one-line address, removing one edge
     * separator after each strip. Example: "Springfield, Illinois, United States" minus the
     * country gives "Springfield, Illinois," and then "Springfield, Illinois"; minus "Illinois"
     * gives "Springfield," and finally "Springfield". If removing the admin area leaves nothing,
     * the admin area itself is returned.
     */
    private static String getLocationValue(Address address, String addressLine) {
        String value = addressLine;
        if (address.getCountryName() != null) {
            value = value.replace(address.getCountryName(), "").trim();
            // getSubAddressInfo reads the first and last characters, so it must never receive an
            // empty string.
            if (value.length() > 0) {
                value = getSubAddressInfo(value);
            }
        }

        if (address.getAdminArea() != null) {
            String tmp = value.replace(address.getAdminArea(), "").trim();
            if (tmp.length() > 0) {
                value = getSubAddressInfo(tmp);
            } else {
                value = address.getAdminArea();
            }
        }
        return value.trim();
    }

    /**
     * Removes one separator, a comma or the other listed character, from the start; only when the
     * start has none does it remove one from the end, so ",A," becomes "A,". Requires a non-empty
     * string. It leaves the remaining space in place, and getLocationValue trims it afterwards.
     */
    private static String getSubAddressInfo(String addressInfoStr){
        String value = addressInfoStr;
        String first = String.valueOf(value.charAt(0));
        String last = String.valueOf(value.charAt(value.length() - 1));
        if (first.equalsIgnoreCase(",") || first.equalsIgnoreCase("\u3001")) {
            value = value.substring(1, value.length());
        } else if (last.equalsIgnoreCase(",") || last.equalsIgnoreCase("\u3001")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Decides whether location should replace lastLocation. A null last fix always loses, and a
     * null new fix loses otherwise. Age outside the two-minute window decides on its own; inside
     * it, accuracy decides. Example: a fix 30000 ms newer with accuracy 50 m against 20 m gives a
     * delta of 30, less accurate but not over 200, so it wins only when both fixes came from the
     * same provider.
     */
    public static boolean isBetterLocation(Location location, Location lastLocation) {
        if (lastLocation == null) {
            return true;
        }

        if (location == null) {
            return false;
        }

        long timeDelta = location.getTime() - lastLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Accuracy is a radius in meters, so a positive delta means the new fix is worse. The int
        // cast drops fractions, so 20.7 against 20.2 counts as equal.
        int accuracyDelta = (int) (location.getAccuracy() - lastLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProviders = isSameProvider(location.getProvider(), lastLocation.getProvider());

        // A more accurate fix wins even if it is older, as long as the age gap is within two
        // minutes.
        if (isMoreAccurate) {
            return true;
        }

        if (isNewer && !isLessAccurate) {
            return true;
        }

        if (isNewer && !isSignificantlyLessAccurate && isFromSameProviders) {
            return true;
        }

        return false;
    }

    /**
     * Null-tolerant equality: two null providers count as the same.
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Eight-digit year, month and day string; Locale.US keeps the digits and calendar independent
     * of the device locale.
     */
    public static String getCurrentDateDisregardLocale() {
        String format = "yyyyMMdd";
        return (new SimpleDateFormat(format, Locale.US)).format(new Date());
    }

    /**
     * Returns an empty string, not null, when the named charset is unsupported.
     */
    public static String encodeURL(String value, String encording) {
        try {
            return URLEncoder.encode(value, encording);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Meaningful only right after a findAddress call, because any later geocoding overwrites it.
     */
    public static String getLocality() {
        return mLocality;
    }

    /**
     * Overload that passes a null locale, so no locale_address extra is produced.
     */
    public static boolean startGetMyLocation(final Context context, final int transition, final String tag,
                                             final Handler handler, final LocationTracker tracker) {
        return startGetMyLocation(context, transition, tag, handler, tracker, null);
    }
    /**
     * Returns false without making a request in two cases: the transition is not Geofence enter or
     * exit, or there is no network. Otherwise it starts a request and returns true, even if that
     * path later stops for a disconnected tracker, missing permission or disabled location. The
     * actual outcome reaches handler as a message.
     */
    public static boolean startGetMyLocation(final Context context, final int transition, final String tag,
                                             final Handler handler, final LocationTracker tracker, Locale locale) {
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER &&
                transition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            return false;
        }

        if (!SystemUtils.isNetworkAvailable(context)) {
            return false;
        }

        // China models use the LocationManager path; all other models use the Play Services
        // tracker.
        if (!FeatureUtils.isChinaModel()) {
            getMyLocation(context, transition, handler, tracker, locale);
        } else {
            getMyLocationWithoutGMS(context, transition, handler, locale);
        }
        return true;
    }

    /**
     * One-shot request through the tracker. Running updates are stopped, the listener and timeout
     * runnable are linked to each other, and updates start together with a ten-second timeout on
     * handler. The first fix, or the timeout's null, cancels the timeout, geocodes on a new thread
     * and stops updates. No message is sent if the tracker is null or disconnected, or if
     * permission is missing at start.
     */
    public static void getMyLocation(final Context context, final int transition, final Handler handler,
                                      final LocationTracker locationTracker, final Locale locale) {
        Logger.d(TAG, "getMyLocation: started, transition : " + transition);
        if (locationTracker != null && locationTracker.isConnected()) {
            // Stops an earlier request on the same tracker so two listeners cannot both deliver a
            // result.
            locationTracker.stopUpdates();
            if (getLocationServiceAvailable(context)) {
                final LocationTimeoutRunnable locationTimeoutRunnable =
                        new LocationTimeoutRunnable();
                LocationListener locationListener = new LocationListener() {
                    private LocationTimeoutRunnable mLocationTimeoutRunnable;

                    // Called right after construction because an anonymous class has no
                    // constructor that could take the runnable.
                    public LocationListener setTimeoutRunnable(LocationTimeoutRunnable locationTimeoutRunnable) {
                        mLocationTimeoutRunnable = locationTimeoutRunnable;
                        return this;
                    }

                    @Override
                    public void onLocationChanged(Location location) {
                        Logger.d(TAG, "onLocationChanged transition=" + transition);
                        // Cancels the pending timeout so a real fix is not followed by a second,
                        // null delivery.
                        handler.removeCallbacks(mLocationTimeoutRunnable);

                        if(location == null) {
                            Logger.e(TAG, "location is null, stopUpdates and try to get last location");
                            handler.removeCallbacks(mLocationTimeoutRunnable);
                            // A null fix comes from the timeout runnable, and the tracker's last
                            // location is used instead. If that is null too, the worker still runs
                            // and sends the cancel message.
                            location = locationTracker.getLastLocation();
                            if (location == null) {
                                Logger.e(TAG, "getLastLocation is null");
                            }
                        }

                        final Location locationForThread = location;
                        // Geocoding may block, so it runs off the calling thread, and the message
                        // is posted to handler from there.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                sendLocationToHandler(context, handler, locationForThread, transition, locale);
                            }
                        }).start();

                        // The result thread has already started, so returning here only skips
                        // stopping the updates.
                        if (context != null && !PermissionUtil.hasLocationPermission(context)) {
                            Logger.e(TAG, "getMyLocation: no permission, return");
                            return;
                        }

                        locationTracker.stopUpdates();
                    }
                }.setTimeoutRunnable(locationTimeoutRunnable);

                // Completes the two-way link: the runnable calls the listener on timeout, and the
                // listener cancels the runnable when a fix arrives.
                locationTimeoutRunnable.setLocationListener(locationListener);

                try {
                    if (!PermissionUtil.hasLocationPermission(context)) {
                        Logger.e(TAG, "getMyLocation: no permission, return");
                        return;
                    }

                    Logger.d(TAG, "getMyLocation: NETWORK_PROVIDER Enabled : "
                            + mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                            + ", GPS_PROVIDER Enabled : "
                            + mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

                    locationTracker.startUpdates(locationListener);
                    // Armed after updates start. If no fix arrives within ten seconds, the
                    // runnable delivers null to the listener on handler's thread.
                    handler.postDelayed(locationTimeoutRunnable, FIND_CURRENT_LOCATION_TIME_OUT);
                    Logger.d(TAG, "getMyLocation(), startUpdates");
                } catch (SecurityException e) {
                    Logger.e(TAG, "getMyLocation: e :" + e.toString());
                }

            } else {
                Logger.d(TAG, "getMyLocationWithoutGMS: location not enabled, show location dialog");
                // Asks the user to turn location on; no message is sent to handler in this case.
                showLocationEnableDialog(context);
            }
        } else {
            Logger.e(TAG, "getMyLocation: googleApiClient.isConnected() :" +
                    (locationTracker == null ? "null" : (String.valueOf(locationTracker.isConnected()))));
        }
    }

    public static void getMyLocationWithoutGMS(final Context context, final int transition, final Handler handler) {
        getMyLocationWithoutGMS(context, transition, handler, null);
    }
    /**
     * One-shot request through LocationManager. It listens on every provider enabled at start and
     * waits until each has reported once, keeping the best fix so far by isBetterLocation, or
     * until the ten-second timeout fires. Both provider flags are read once, before updates start.
     */
    public static void getMyLocationWithoutGMS(final Context context, final int transition, final Handler handler, final Locale locale) {
        if (getLocationServiceAvailable(context)) {
            final boolean isNetworkLocationEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            final boolean isGpsLocationEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            final LocationTimeoutRunnableChn locationTimeoutRunnable = new LocationTimeoutRunnableChn();
            android.location.LocationListener locationListener =
                    new android.location.LocationListener() {
                        private LocationTimeoutRunnableChn mLocationTimeoutRunnable;
                        // Best fix seen so far, used when a later fix is worse or when the timeout
                        // arrives.
                        private Location mPreviousLocation;
                        private boolean mIsChangedByNetwork;
                        private boolean mIsChangedByGPS;
                        // Set after removeUpdates so that callbacks already queued are ignored.
                        private boolean mIsFinished;

                        public android.location.LocationListener setTimeoutRunnable(LocationTimeoutRunnableChn locationTimeoutRunnable) {
                            mLocationTimeoutRunnable = locationTimeoutRunnable;
                            return this;
                        }

                        @Override
                        public void onLocationChanged(Location location) {
                            Logger.d(TAG, "onLocationChanged transition=" + transition);
                            // A finished listener drops late calls and removes itself again.
                            if (mIsFinished) {
                                Logger.e(TAG, "onLocationChanged: already finished and changed listener is called even if mLocationManager.removeUpdates(this) is already called, return");
                                mLocationManager.removeUpdates(this);
                                return;
                            }
                            boolean isLocationTimeout = false;
                            // An empty provider name for the timeout's null keeps the equals
                            // checks below from dereferencing null.
                            String changedProvider = location == null ? "" : location.getProvider();

                            if (changedProvider.equals(LocationManager.NETWORK_PROVIDER)) {
                                mIsChangedByNetwork = true;
                                Logger.d(TAG, "onLocationChanged: by NETWORK_PROVIDER");
                            } else if (changedProvider.equals(LocationManager.GPS_PROVIDER)) {
                                mIsChangedByGPS = true;
                                Logger.d(TAG, "onLocationChanged: by GPS_PROVIDER");
                            }

                            // A null fix means the timeout fired. The best fix so far is used; if
                            // none arrived, the better of the two last known fixes is chosen. For
                            // example, a null GPS fix makes isBetterLocation return true, so the
                            // network fix is taken even if it is null as well.
                            if (location == null) {
                                Logger.e(TAG, "location is null");
                                handler.removeCallbacks(mLocationTimeoutRunnable);
                                if (mPreviousLocation != null) {
                                    location = mPreviousLocation;
                                } else {
                                    Location networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                    Location gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    location = isBetterLocation(networkLocation, gpsLocation) ? networkLocation : gpsLocation;
                                }
                                isLocationTimeout = true;
                            } else if (mPreviousLocation != null && !isBetterLocation(location, mPreviousLocation)) {
                                location = mPreviousLocation;
                            }

                            // Finishes on timeout or once every provider enabled at start has
                            // reported; otherwise the listener keeps waiting.
                            if (isLocationTimeout || isAllRequestsReceived()) {
                                handler.removeCallbacks(mLocationTimeoutRunnable);
                                final Location locationForThread = location;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendLocationToHandler(context, handler, locationForThread, transition, locale);
                                    }
                                }).start();
                                if (mLocationManager != null) {
                                    if (!PermissionUtil.hasLocationPermission(context)) {
                                        Logger.e(TAG, "getMyLocationWithoutGMS: no permission, return");
                                        return;
                                    }
                                    mLocationManager.removeUpdates(this);
                                    mIsFinished = true;
                                }
                            }
                            // Remembered for the next callback and for the timeout fallback.
                            if (location != null) {
                                mPreviousLocation = location;
                            }
                        }

                        // An enabled provider needs a report and a disabled one needs none: with
                        // network on and GPS off, a single network report is enough.
                        private boolean isAllRequestsReceived() {
                            return (isNetworkLocationEnabled == mIsChangedByNetwork && isGpsLocationEnabled == mIsChangedByGPS);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }
                    }.setTimeoutRunnable(locationTimeoutRunnable);

            locationTimeoutRunnable.setLocationListener(locationListener);

            try {
                if (!PermissionUtil.hasLocationPermission(context)) {
                    Logger.e(TAG, "getMyLocationWithoutGMS: no permission, return");
                    return;
                }

                Logger.d(TAG, "getMyLocationWithoutGMS: networkLocationEnabled : "
                        + isNetworkLocationEnabled + ", gpsLocationEnabled : "
                        + isGpsLocationEnabled);

                // Both providers share one listener, so every report goes through the comparison
                // above.
                if (isNetworkLocationEnabled) {
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_LOCATION_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);
                }
                if (isGpsLocationEnabled) {
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_LOCATION_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);
                }
                // The timeout is armed only when at least one request was made.
                if (isNetworkLocationEnabled || isGpsLocationEnabled) {
                    handler.postDelayed(locationTimeoutRunnable, FIND_CURRENT_LOCATION_TIME_OUT);
                }
            } catch (SecurityException e) {
                Logger.e(TAG, "getMyLocationWithoutGMS: e : " + e.toString());
            }
        } else {
            Logger.d(TAG, "getMyLocationWithoutGMS: location not enabled, show location dialog");
            showLocationEnableDialog(context);
        }
    }

    /**
     * Called on the worker threads of the two location paths. It geocodes the fix, reads mLocality
     * right after the default-locale query, and geocodes again in locale when one is given. A
     * non-empty address yields a set message whose Bundle holds transition, latitude, longitude,
     * address, locality and, when the locale query returned text, locale_address. Otherwise a
     * cancel message with null data is sent. synchronized keeps concurrent calls from interleaving
     * their use of mLocality.
     */
    private static synchronized void sendLocationToHandler(Context context, Handler handler, Location location,
                                              int transitionType, Locale locale) {
        Message msg = Message.obtain();
        Bundle bundle = null;
        String address = null;
        String addressByLocale = null;
        String locality = null;

        if (location != null && context != null) {
            // Cleared so that a path which never runs findAddress does not report a locality left
            // over from an earlier request.
            mLocality = null;
            // Korea models on a Korean network get the address from a query built, sent and parsed
            // by the NavermapUtils helpers; all others use the platform Geocoder.
            if (FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel()) {
                String params = NavermapUtils.addressFromLocationQuery(location.getLongitude(), location.getLatitude());
                String xml = NavermapUtils.makeCall(params);
                address = NavermapUtils.parseAddressFromLocation(xml);
            } else {
                address = LocationUtils.queryAddress(context, new LocationInfo(new LatLng(location.getLatitude(), location.getLongitude())));
            }

            // Must be read here, before the locale query below calls findAddress again and
            // overwrites mLocality.
            locality = LocationUtils.getLocality();

            if (locale != null) {
                addressByLocale = LocationUtils.queryAddress(context, new LocationInfo(new LatLng(location.getLatitude(), location.getLongitude())), locale);
            }

            if (!TextUtils.isEmpty(address)) {
                Logger.d(TAG, "address is not null");
                bundle = new Bundle();
                bundle.putInt("transition", transitionType);
                bundle.putDouble("latitude", location.getLatitude());
                bundle.putDouble("longitude", location.getLongitude());
                bundle.putString("address", address);
                bundle.putString("locality", locality);
                if (!TextUtils.isEmpty(addressByLocale)) {
                    // On the Korea path the default-locale address is stored as locale_address
                    // too, but only when the locale query returned something.
                    if (FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel()) {
                        bundle.putString("locale_address", address);
                    } else {
                        bundle.putString("locale_address", addressByLocale);
                    }
                }
            }
        }

        // The cancel code covers a null fix, a null context and an empty address alike.
        if (bundle != null) {
            msg.what = HANDLE_MSG_LOCATION_SET;
        } else {
            msg.what = HANDLE_MSG_LOCATION_CANCEL;
        }
        msg.setData(bundle);
        // With a null handler, the obtained message is never sent.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }


    /**
     * Timeout for the tracker path. Posted on the caller's Handler, it feeds a null fix into its
     * listener, which then falls back to the last location and finishes the request. The listener
     * must be set before the runnable is posted.
     */
    public static class LocationTimeoutRunnable implements Runnable {

        private LocationListener mLocationListener;

        public LocationTimeoutRunnable setLocationListener(LocationListener locationListener) {
            mLocationListener = locationListener;
            return this;
        }

        @Override
        public void run() {
            Logger.d(TAG, "Location Timeout");
            if (mLocationListener != null) {
                mLocationListener.onLocationChanged(null);
            }
        }
    }

    /**
     * Same role for the LocationManager path. The cast selects the onLocationChanged(Location)
     * overload of the platform listener interface.
     */
    public static class LocationTimeoutRunnableChn implements Runnable {

        private android.location.LocationListener mLocationListener;

        public LocationTimeoutRunnableChn setLocationListener(android.location.LocationListener locationListener) {
            mLocationListener = locationListener;
            return this;
        }

        @Override
        public void run() {
            Logger.d(TAG, "Location Timeout");
            if (mLocationListener != null) {
                mLocationListener.onLocationChanged((Location) null);
            }
        }
    }

    /**
     * Shows the guide dialog unless location_pref holds guide_do_not_show_again = 1. The flag is
     * written only when the checkbox is ticked at the moment OK is pressed, so closing the dialog
     * any other way means it shows again next time.
     */
    public static void showLocationUserGuideDialog(final Context context) {
        if (context.getSharedPreferences("location_pref", Context.MODE_PRIVATE)
                .getInt("guide_do_not_show_again", 0) == 1) {
            Log.d(TAG, "showLocationUserGuideDialog: skip cause do not show again");
            return;
        }
        AlertDialog.Builder guideDialogBuilder =
                new AlertDialog.Builder(context, R.style.CustomThemeForDialog);
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.location_guide_popup_layout, null);
        final String text = context.getString(R.string.location_guide_popup_text1) + "\n\n" +
                context.getString(R.string.location_guide_popup_text2);
        ((TextView) view.findViewById(R.id.message)).setText(text);

        guideDialogBuilder.setView(view);
        AlertDialog guideDialog = guideDialogBuilder
                .setPositiveButton(R.string.reminder_icon_added_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (((CheckBox) view.findViewById(R.id.skip_dialog)).isChecked()) {
                            context.getSharedPreferences("location_pref", Context.MODE_PRIVATE)
                                    .edit().putInt("guide_do_not_show_again", 1).apply();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        guideDialog.show();
    }

    /**
     * Offers to open the system location settings. FLAG_ACTIVITY_NEW_TASK lets the settings screen
     * start from a context that is not an Activity.
     */
    public static void showLocationEnableDialog(final Context context) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.CustomThemeForDialog);
        builder.setTitle(R.string.tip_gps_title);
        builder.setMessage(R.string.location_picker_enable_location_description);
        builder.setPositiveButton(R.string.settings_caps,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent =
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
        builder.setNegativeButton(R.string.string_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * With a signed-in account, it first marks name as true in the suggest_filter preferences when
     * name is non-empty. It then opens the add-location screen for a result with request code 4
     * when reqCode is non-zero, passing reqCode as place_category, or opens the places screen with
     * place_action 1 when reqCode is zero. Without an account, it starts the add-account flow.
     */
    public static void registPlaceInUnifiedProfile(final Activity activity, String name,
                                                   final int reqCode) {
        if (AccountUtils.isSamsungAccountLoggedIn(activity)) {
            if (!TextUtils.isEmpty(name)) {
                activity.getSharedPreferences("suggest_filter",
                        Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                if (reqCode != 0) {
                    MyProfileUtils.setIntentTargetToAddLocation(intent);
                    intent.putExtra(
                            "place_category", reqCode);
                    activity.startActivityForResult(intent, 4);
                } else {
                    intent.setAction("com.samsung.android.samsungaccount.action.OPEN_PLACES");
                    intent.putExtra(
                            "place_action",
                            1);
                    activity.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                Logger.e(TAG, "registPlaceInUnifiedProfile : " + e.toString());
            }
        } else {
            Intent intent = new Intent("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT");
            intent.putExtra("OSP_VER",
                    "OSP_02");
            intent.putExtra("MODE",
                    "ADD_ACCOUNT");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // If no activity resolves the intent, the launch is skipped silently; the catch covers
            // a launch that still fails.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e(TAG, "registPlaceInUnifiedProfile: " + e.toString());
                }
            }
        }
    }

    /**
     * Builds a map query URL as prefix + latitude + "," + longitude, so 37.5 and 127.0 give
     * "...q=37.5,127.0". China models use another map host and get two extra query parameters.
     */
    public static String locationToUrl(double latitude, double longitude) {
        String newUrl = "https://maps.google.com/maps?q=";
        if (FeatureUtils.isChinaModel()) {
            newUrl = "https://mo.amap.com/?q=";
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(newUrl);
        urlBuilder.append(latitude);
        urlBuilder.append(",");
        urlBuilder.append(longitude);

        if (FeatureUtils.isChinaModel()) {
            urlBuilder.append("&name=&dev=1");
        }

        return urlBuilder.toString();
    }

    /**
     * Joins the parking label, address, locality and name with newlines, skipping empty parts, and
     * trims the result. It returns null only when everything, the label included, trims to empty;
     * with only an address it returns the label and the address on two lines.
     */
    public static String getParkingLocationText(Context context, String name,
                                                 String address, String locality) {
        StringBuilder locationTextBuilder = new StringBuilder();
        locationTextBuilder.append(context.getString(R.string.parking_location));
        locationTextBuilder.append("\n");
        if (!TextUtils.isEmpty(address)) {
            locationTextBuilder.append(address);
            locationTextBuilder.append("\n");
        }
        if (!TextUtils.isEmpty(locality)) {
            locationTextBuilder.append(locality);
            locationTextBuilder.append("\n");
        }
        if (!TextUtils.isEmpty(name)) {
            locationTextBuilder.append(name);
        }

        if (locationTextBuilder.toString().trim().length() > 0) {
            return locationTextBuilder.toString().trim();
        } else {
            return null;
        }
    }

    /**
     * Returns a progress dialog that is not cancelable and not yet shown. Back presses and outside
     * taps do not dismiss it, so the cancel button's clickListener is the only way out the dialog
     * offers.
     */
    public static AlertDialog createSearchDialog(Context context,
                                                 DialogInterface.OnClickListener clickListener) {
        RelativeLayout dialogView = (RelativeLayout) View.inflate(context, R.layout.search_progress, null);

        return new AlertDialog.Builder(context, R.style.searchDialog)
                .setView(dialogView)
                .setTitle(R.string.string_search_location)
                .setCancelable(false)
                .setNegativeButton(R.string.string_cancel, clickListener)
                .create();
    }
}
