package com.samsung.android.app.routines.ui.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job: the older location-setting generation where the picker joins it. Its permission helper
 * asks for fine location before the picker builds its map and list; a refusal closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PlaceDevice.setUp(app, "KR", PlaceDevice.CITY_HALL_LAT, PlaceDevice.CITY_HALL_LNG);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void refusedLocationClosesThePicker() {
        LocationActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertNull(activity.mapFragment);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedLocationOpensTheMap() {
        LocationActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.mapFragment.getView());
    }

    private LocationActivity start() {
        return Robolectric.buildActivity(LocationActivity.class, new Intent(app, LocationActivity.class))
                .setup().get();
    }
}
