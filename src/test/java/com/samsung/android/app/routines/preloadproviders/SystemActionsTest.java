package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.UiModeManager;
import android.os.PowerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * A system action switches a device mode as the routine asks, reports the present mode as the
 * parameter the engine reserves, and puts it back; keeping the screen on holds a wake lock that
 * the negative side lets go.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemActionsTest {
    @Before
    public void setUp() {
        PreloadActions.installRegistry();
    }

    @Test
    public void keepScreenOn() {
        performOk(action("screen_on", "1", false));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The negative side (the routine ending) lets the screen go off again.
        performOk(action("screen_on", "1", true));
        assertFalse(lock.isHeld());
    }

    @Test
    public void nightMode() {
        UiModeManager uiMode = context().getSystemService(UiModeManager.class);
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_NO);
        String reserved = current("night_mode");
        assertEquals(String.valueOf(UiModeManager.MODE_NIGHT_NO), reserved);

        performOk(action("night_mode", String.valueOf(UiModeManager.MODE_NIGHT_YES), false));
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());

        recover("night_mode", reserved);
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
    }
}
