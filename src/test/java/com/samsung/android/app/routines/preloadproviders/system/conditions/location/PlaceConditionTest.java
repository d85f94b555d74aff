package com.samsung.android.app.routines.preloadproviders.system.conditions.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.app.routines.location.PlaceLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job: the place condition. Enabled, it watches a geofence around its place; it holds when the
 * device has entered the place (arriving) or left it (leaving), and tells the engine each time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceConditionTest {
    private static final String TAG = "plugin_gps_location";

    private Application app;
    private LocationManager locationManager;
    private final LocationConditionProvider condition = new LocationConditionProvider();
    private int notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getContentResolver().registerContentObserver(
                Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/" + TAG),
                false, new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        notifications++;
                    }
                });
    }

    @Test
    public void holdsWhileTheDeviceIsInThePlaceAndReportsEachMove() {
        PlaceLocation place = new PlaceLocation();
        place.latitude = 37.566535;
        place.longitude = 126.977969;
        place.radius = 200;
        String param = place.toJson();
        assertTrue(condition.isPositiveParam(param));

        Bundle extras = new Bundle();
        extras.putInt("condition_instance_id", 7);
        condition.onEnabled(app, TAG, param, extras);
        assertFalse(condition.isSatisfied(app, TAG, param, false));

        moveTo(37.5670, 126.9785);
        assertTrue(condition.isSatisfied(app, TAG, param, false));
        assertFalse(condition.isSatisfied(app, TAG, param, true));
        assertEquals(1, notifications);

        moveTo(37.5800, 126.9900);
        assertFalse(condition.isSatisfied(app, TAG, param, false));
        assertTrue(condition.isSatisfied(app, TAG, param, true));
        assertEquals(2, notifications);

        // Disabled, the condition forgets its geofence and no longer follows the device.
        condition.onDisabled(app, TAG, param, extras);
        moveTo(37.5670, 126.9785);
        assertFalse(condition.isSatisfied(app, TAG, param, false));
        assertFalse(condition.isSatisfied(app, TAG, param, true));
        assertEquals(2, notifications);
    }

    @Test
    public void withoutLocationPermissionItAsksForItAndWatchesNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlaceLocation place = new PlaceLocation();
        place.latitude = 37.566535;
        place.longitude = 126.977969;
        place.radius = 200;
        String param = place.toJson();
        Bundle extras = new Bundle();
        extras.putInt("condition_instance_id", 8);
        condition.onEnabled(app, TAG, param, extras);

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestDummyActivity.class.getName(), ask.getComponent().getClassName());
        moveTo(37.5670, 126.9785);
        assertFalse(condition.isSatisfied(app, TAG, param, false));
        assertEquals(0, notifications);
    }

    @Test
    public void aLeavingPlaceIsNotAValidArrivingParameter() {
        PlaceLocation place = new PlaceLocation();
        place.latitude = 37.566535;
        place.longitude = 126.977969;
        place.direction = 1;
        assertFalse(condition.isPositiveParam(place.toJson()));
        assertFalse(condition.isPositiveParam("not a place"));
    }

    private void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }
}
