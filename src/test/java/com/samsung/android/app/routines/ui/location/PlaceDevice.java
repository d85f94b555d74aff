package com.samsung.android.app.routines.ui.location;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.aod.RegionUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Puts the phone of the place tests in a region, online, with location on and permitted, at a
 * known position, and the place web APIs' stand-in running.
 */
final class PlaceDevice {
    static final double CITY_HALL_LAT = 37.566535;
    static final double CITY_HALL_LNG = 126.977969;

    private PlaceDevice() {
    }

    /** country "KR", "CHINA" or "" (elsewhere); the SIM's MCC follows the country. */
    static void setUp(Application app, String country, double latitude, double longitude) throws Exception {
        OtherApps.install(app);
        ShadowSystemProperties.override("ro.csc.countryiso_code", "KR".equals(country) ? "KR" : "US");
        ShadowSystemProperties.override("ro.csc.country_code", "CHINA".equals(country) ? "CHINA" : "");
        shadowOf(app.getSystemService(TelephonyManager.class))
                .setSimOperator("KR".equals(country) ? "45005" : "CHINA".equals(country) ? "46000" : "31026");
        // The app reads the SIM's MCC once per process, as at boot.
        Field mcc = RegionUtils.class.getDeclaredField("cachedMcc");
        mcc.setAccessible(true);
        mcc.set(null, "uninitialized");

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);

        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(latitude, longitude));
    }

    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Lets time pass on the main looper until the condition holds, while the app's threads and the
     * server work.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A finger's single tap: the field hears it once the double-tap time has passed. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
    }
}
