package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A display action sets brightness as the routine asks, describes the value in words, reports the
 * present setting as the parameter the engine reserves, and puts it back; colour adjustment needs
 * the display's colour hardware.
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
}
