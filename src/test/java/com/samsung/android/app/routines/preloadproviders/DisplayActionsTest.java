package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.provider.Settings;

import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.psm.PsmPackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A display action sets brightness, font size and the like as the routine asks, describes the
 * value in words, reports the present setting as the parameter the engine reserves, and puts it
 * back; colour adjustment needs the display's colour hardware.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayActionsTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        resolver = context().getContentResolver();
    }

    @Test
    public void brightness() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
        String reserved = current("brightness");
        assertEquals("1;40", reserved);

        performOk(action("brightness", "0;204", false));
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(204, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals("80%", label(action("brightness", "0;204", false)));

        recover("brightness", reserved);
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void colourAdjustmentNeedsTheDisplaysColourHardware() {
        // This device has no mDNIE colour hardware: the action is not available and changes
        // nothing.
        Settings.System.putInt(resolver, "color_blind", 0);
        assertEquals(ExecutionResult.ResultCode.RESULT_FAIL_NOT_AVAILABLE,
                PreloadActions.perform(action("color_adjustment", "1", false)));
        assertEquals("0", current("color_adjustment"));
    }

    @Test
    public void alwaysOnDisplay() {
        Settings.System.putInt(resolver, "aod_mode", 0);
        // The display mode and orientation live in the AOD service, which this device lacks.
        String reserved = current("aod_on");
        assertEquals("0;-1;-1", reserved);

        performOk(action("aod_on", "1;1;-1", false));
        assertEquals(1, Settings.System.getInt(resolver, "aod_mode", -1));
        recover("aod_on", reserved);
        assertEquals(0, Settings.System.getInt(resolver, "aod_mode", -1));

        // In power saving mode the always-on display is refused with its own code.
        shadowOf(context().getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        assertEquals("-1010", PreloadActions.call("onAct", "aod_on", "1;1;-1", false, false).getString("return"));
        assertEquals(0, Settings.System.getInt(resolver, "aod_mode", -1));
    }

    @Test
    public void screenTimeout() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        String reserved = current("screen_timeout");
        assertEquals("30000", reserved);
        performOk(action("screen_timeout", "600000", false));
        assertEquals(600000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals("10 minutes", label(action("screen_timeout", "600000", false)));
        recover("screen_timeout", reserved);
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
    }

    private Intent lastPowerModeRequest() {
        List<Intent> sent = shadowOf((android.app.Application) context()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.samsung.android.app.routine.intent.ACTION_POWER_SAVING_MODE_REQ".equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void powerSavingIsAskedOfTheBatteryApp() {
        Settings.Global.putInt(resolver, "low_power", 0);
        String reserved = current("upsm_on");
        assertEquals("0", reserved);

        performOk(action("upsm_on", "1", false));
        Intent request = lastPowerModeRequest();
        assertEquals(PsmPackageUtils.smartManagerPackage, request.getPackage());
        assertEquals("psm", request.getStringExtra("action"));

        recover("upsm_on", reserved);
        assertEquals("normal", lastPowerModeRequest().getStringExtra("action"));

        // Not during a call.
        shadowOf(context().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals("-1000", PreloadActions.call("onAct", "upsm_on", "1", false, false).getString("return"));
    }

    @Test
    public void rotation() {
        Settings.System.putInt(resolver, "accelerometer_rotation", 1);
        String reserved = current("rotation_screen");

        // Portrait, locked: auto-rotate off with the user rotation 0.
        performOk(action("rotation_screen", "0;0;0;0;0", false));
        assertEquals(0, Settings.System.getInt(resolver, "accelerometer_rotation", -1));
        assertEquals(0, Settings.System.getInt(resolver, "user_rotation", -1));

        recover("rotation_screen", reserved);
        assertEquals(1, Settings.System.getInt(resolver, "accelerometer_rotation", -1));
    }

    @Test
    public void fontSize() {
        Settings.System.putFloat(resolver, Settings.System.FONT_SCALE, 1.0f);
        String reserved = current("font_size");
        assertEquals("1.0", reserved);

        performOk(action("font_size", "1.3", false));
        assertEquals(1.3f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 0), 0.001f);
        assertEquals(4, Settings.Global.getInt(resolver, "font_size", -1));
        assertEquals("Large", label(action("font_size", "1.3", false)));

        recover("font_size", reserved);
        assertEquals(1.0f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 0), 0.001f);
    }

    @Test
    public void motionSmoothness() {
        Settings.Secure.putInt(resolver, "refresh_rate_mode", 0);
        String reserved = current("motion_smoothness");
        assertEquals("0", reserved);
        performOk(action("motion_smoothness", "1", false));
        assertEquals(1, Settings.Secure.getInt(resolver, "refresh_rate_mode", -1));
        recover("motion_smoothness", reserved);
        assertEquals(0, Settings.Secure.getInt(resolver, "refresh_rate_mode", -1));
        // Together with the resolution it needs resolution control, which this phone lacks.
        assertEquals("-1020", PreloadActions.call("onAct", "motion_smoothness_and_screen_resolution", "1;1", false, false).getString("return"));
    }

    @Test
    public void screenZoomAndResolutionAreReadFromTheForcedSizeAndDensity() {
        // The phone's window manager applies a forced size and density and keeps them in these
        // settings; this host's window manager applies nothing, so here only reading them runs.
        Settings.Global.putString(resolver, "display_size_forced", "1080,2340");
        Settings.Secure.putInt(resolver, "display_density_forced", 480);
        assertEquals("1", current("screen_zoom"));
        assertEquals("Medium", label(action("screen_zoom", "1", false)));
        assertEquals("1", current("screen_resolution"));
        assertEquals("FHD+", label(action("screen_resolution", "1", false)));
        String layout = "{\"view_mode\":\"larger_content\",\"zoom_level\":1}";
        performOk(action("screen_zoom", "2", false));
        performOk(action("screen_layout_and_zoom", layout, false));
        performOk(action("screen_resolution", "2", false));

        // In easy mode the zoom and the layout are refused, each with its own code.
        Settings.System.putInt(resolver, "easy_mode_switch", 0);
        assertEquals("-1110", PreloadActions.call("onAct", "screen_zoom", "2", false, false).getString("return"));
        assertEquals("-2", PreloadActions.call("onAct", "screen_layout_and_zoom", layout, false, false).getString("return"));
    }
}
