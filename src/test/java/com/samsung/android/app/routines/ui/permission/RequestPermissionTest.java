package com.samsung.android.app.routines.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The permission request screen that the navigation guide's settings intents open: it asks the
 * system for the permissions and hands the answer back to the caller's receiver, naming the
 * refused permissions and those that can no longer be asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int resultCode = -1;
    private Bundle result;
    private final ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int code, Bundle data) {
            resultCode = code;
            result = data;
        }
    };

    private RequestPermissionActivity start(String... permissions) {
        Intent intent = new PermissionRequestIntentFactory().createResultIntent(app,
                new ArrayList<>(Arrays.asList(permissions)), 7, receiver);
        return Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup().get();
    }

    @Test
    public void answerNamesTheRefusedPermissionsAndThoseNoLongerAskable() {
        RequestPermissionActivity screen = start(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(7, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);

        // The system's dialog: location granted, contacts refused once (a rationale shows next
        // time), the camera refused for good.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        screen.onRequestPermissionsResult(7, asked.requestedPermissions, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(7, resultCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA), result.getStringArrayList("rejectedList"));
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), result.getStringArrayList("neverAskList"));
    }

    @Test
    public void nothingToAskClosesWithoutARequest() {
        RequestPermissionActivity screen = start();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }
}
