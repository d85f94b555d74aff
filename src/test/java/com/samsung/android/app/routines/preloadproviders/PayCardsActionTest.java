package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;

import com.samsung.android.spay.common.share.PayShareProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourite-cards action shows the pay app's favourite cards on the home screen, the lock
 * screen and with the screen off, as the routine asks, through the pay app's settings provider,
 * and puts the three back.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCardsActionTest {

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        Robolectric.setupContentProvider(PayShareProvider.class, "com.samsung.android.spay.common.share");
    }

    @Test
    public void favouriteCards() {
        performOk(action("spay_setting", "1", true));
        String reserved = current("spay_setting");
        assertEquals("0;0;0", reserved);

        performOk(action("spay_setting", "1", false));
        assertEquals("1;1;1", current("spay_setting"));

        recover("spay_setting", reserved);
        assertEquals("0;0;0", current("spay_setting"));
    }
}
