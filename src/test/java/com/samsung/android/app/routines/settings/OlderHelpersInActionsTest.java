package com.samsung.android.app.routines.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older generation's reflection helpers where the newer actions call them: the engine's SDK v2
 * calls to the actions' provider reach the airplane-mode and location actions, which switch the
 * device through ConnectivityManagerHelper and LocationManagerHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderHelpersInActionsTest {
    private static final Uri PROVIDER =
            Uri.parse("content://com.samsung.android.app.routines.p_preload.action.provider");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installRegistry() {
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    private String call(String method, String tag, String param, boolean negative) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        extras.putBoolean("is_negative", negative);
        return context.getContentResolver().call(PROVIDER, method, null, extras).getString("return");
    }

    private int airplaneMode() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }

    @Test
    public void airplaneModeActionSwitchesThroughTheConnectivityHelperAndBackWhenNegative() {
        assertEquals(0, airplaneMode());
        assertEquals("1", call("onAct", "airplane_mode_on", "1", false));
        assertEquals(1, airplaneMode());
        assertEquals("1", call("getCurrentParam", "airplane_mode_on", null, false));

        assertEquals("1", call("onAct", "airplane_mode_on", "1", true));
        assertEquals(0, airplaneMode());
        assertEquals("0", call("getCurrentParam", "airplane_mode_on", null, false));
    }

    @Test
    public void locationActionSwitchesLocationForTheCurrentUserThroughTheLocationHelper() {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        locationManager.setLocationEnabledForUser(false, android.os.Process.myUserHandle());

        assertEquals("1", call("onAct", "gps_on", "1", false));
        assertTrue(locationManager.isLocationEnabled());
        assertEquals("1", call("getCurrentParam", "gps_on", null, false));

        // Any other value applies the negative flag as given: "0" with false turns location off.
        assertEquals("1", call("onAct", "gps_on", "0", false));
        assertFalse(locationManager.isLocationEnabled());
    }
}
