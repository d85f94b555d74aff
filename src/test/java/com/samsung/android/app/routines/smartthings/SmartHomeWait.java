package com.samsung.android.app.routines.smartthings;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The smart-home app answers on threads of its own, and the client binds and delivers on the main
 * looper: runs the main looper until the condition holds.
 */
final class SmartHomeWait {
    private SmartHomeWait() {
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the calls under way settle, for a check that nothing more happens. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
