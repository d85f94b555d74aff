package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device switches kept in one system setting each: the action turns the switch on (off on
 * its negative side), reports it as the parameter the engine reserves, and puts it back; the
 * one-shot actions do their work and keep no state to put back.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchActionsTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        resolver = context().getContentResolver();
    }

    private int setting(String name) {
        return Settings.System.getInt(resolver, name, -1);
    }

    /** From off: on through the engine, back off by recovery, and off again by the negative side. */
    private void switchesOnAndBack(String tag, String name) {
        Settings.System.putInt(resolver, name, 0);
        String reserved = current(tag);
        assertEquals("0", reserved);

        performOk(action(tag, "1", false));
        assertEquals(tag, 1, setting(name));
        assertEquals("1", current(tag));

        recover(tag, reserved);
        assertEquals(tag, 0, setting(name));

        Settings.System.putInt(resolver, name, 1);
        performOk(action(tag, "1", true));
        assertEquals(tag, 0, setting(name));
    }

    @Test
    public void downloadBooster() {
        switchesOnAndBack("download_booster", "smart_bonding");
    }

    @Test
    public void keyboardVibration() {
        switchesOnAndBack("keyboard_vibration", "sip_key_feedback_vibration");
    }

    @Test
    public void multiWindowTray() {
        switchesOnAndBack("multi_window_tray", "multi_window_tray");
    }

    @Test
    public void keyboardSound() {
        switchesOnAndBack("keyboard_sound", "sip_key_feedback_sound");
    }

    @Test
    public void dialKeySound() {
        switchesOnAndBack("dialing_keypad_tones", "dtmf_tone");
    }

    @Test
    public void videoEnhancer() {
        switchesOnAndBack("video_enhancer", "hdr_effect");
    }

    @Test
    public void motionPickUp() {
        switchesOnAndBack("smart_alert", "motion_pick_up");
    }

    @Test
    public void autoSync() {
        ContentResolver.setMasterSyncAutomatically(false);
        String reserved = current("data_auto_sync");
        assertEquals("0", reserved);
        performOk(action("data_auto_sync", "1", false));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        recover("data_auto_sync", reserved);
        assertFalse(ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void blueLightFilter() {
        Application app = (Application) context();
        Settings.System.putInt(resolver, "blue_light_filter", 0);
        String reserved = current("blue_light_filter_on");

        performOk(action("blue_light_filter_on", "1", false));
        assertEquals(1, setting("blue_light_filter"));
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals("com.samsung.android.bluelightfilter.BlueLightFilterService", command.getComponent().getClassName());
        assertEquals(21, command.getIntExtra("BLUE_LIGHT_FILTER_SERVICE_TYPE", -1));

        recover("blue_light_filter_on", reserved);
        assertEquals(0, setting("blue_light_filter"));
        assertEquals(22, shadowOf(app).getNextStartedService().getIntExtra("BLUE_LIGHT_FILTER_SERVICE_TYPE", -1));

        // With negative colours on, the filter is refused with its own code.
        Settings.System.putInt(resolver, "high_contrast", 1);
        assertEquals("-1060", PreloadActions.call("onAct", "blue_light_filter_on", "1", false, false).getString("return"));
        assertEquals(0, setting("blue_light_filter"));
    }

    @Test
    public void oneShotActionsKeepNoState() {
        // Vibration vibrates once; there is nothing to put back.
        Vibrator vibrator = context().getSystemService(Vibrator.class);
        assertEquals("0", current("vibration"));
        performOk(action("vibration", "1", false));
        assertTrue(shadowOf(vibrator).isVibrating());

        // Param snap only marks the moment; it reports no state.
        performOk(action("snap_params", "1", false));
        assertEquals(null, current("snap_params"));
    }
}
