package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.toggle;
import static com.samsung.android.app.routines.builtin.EngineCalls.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The built-in setting actions, called as the engine calls them: each validates its values, labels
 * them, gives the device's current state to restore later, performs and reverses.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActionsTest {
    private static final int SUCCESS = ActionResult.ActionResultCode.SUCCESS.getValue();
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Before
    public void registerBuiltIns() {
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
    }

    @Test
    public void wifiAndAdaptiveBrightnessToggleTheDeviceAndBack() {
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        EngineCalls wifiOn = EngineCalls.action(context, "wifi_on_sdk3", 11L);
        assertEquals(ValidationResult.ValidationStatus.VALID.getValue(), wifiOn.result(CallMethod.IS_VALID, toggle(true)));
        assertEquals("On", wifiOn.label(toggle(true)));
        ParameterValues before = wifiOn.current(values());
        assertFalse(before.getBoolean("toggle_value", true));
        assertEquals(SUCCESS, wifiOn.result(CallMethod.PERFORM_ACTION, toggle(true)));
        assertTrue(wifi.isWifiEnabled());
        wifiOn.call(CallMethod.RECOVER_ACTION, before);
        assertFalse(wifi.isWifiEnabled());

        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        EngineCalls adaptive = EngineCalls.action(context, "adaptive_brightness", 12L);
        assertEquals("Off", adaptive.label(toggle(false)));
        before = adaptive.current(values());
        assertEquals(SUCCESS, adaptive.result(CallMethod.PERFORM_ACTION, toggle(true)));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        adaptive.call(CallMethod.RECOVER_ACTION, before);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void coverScreenBrightnessSetsTheLevelAndBackButOnlyAFlipHasOne() {
        EngineCalls cover = EngineCalls.action(context, "cover_screen_brightness", 13L);
        assertEquals(SupportStatus.NOT_SUPPORTED.getValue(), cover.result(CallMethod.IS_SUPPORT, values()));
        ParameterValues level = values();
        level.putFloat("cover_screen_brightness", 72f);
        assertEquals("60%", cover.label(level));
        assertEquals("Not assigned", cover.label(values()));

        Settings.System.putInt(resolver, "sub_screen_brightness", 24);
        ParameterValues before = cover.current(values());
        assertEquals(SUCCESS, cover.result(CallMethod.PERFORM_ACTION, level));
        assertEquals(72, Settings.System.getInt(resolver, "sub_screen_brightness", -1));
        cover.call(CallMethod.RECOVER_ACTION, before);
        assertEquals(24, Settings.System.getInt(resolver, "sub_screen_brightness", -1));
    }
}
