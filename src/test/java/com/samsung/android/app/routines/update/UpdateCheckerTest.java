package com.samsung.android.app.routines.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.android.app.routines.OtherApps;
import com.sec.android.app.samsungapps.UpdateCheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The update check asks the store's stand-in server, which knows no newer build. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Test
    public void storeReportsNoUpdateUntilItHasANewerBuild() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OtherApps.install(context);
        UpdateChecker checker = new UpdateChecker(context);

        assertEquals(1, check(checker));
        assertFalse(checker.isUpdateAvailable());
        assertFalse(checker.isUpdateCheckNeeded());

        OtherApps.store().setLatestVersionCode(checker.getCurrentVersionCode() + 1);
        assertEquals(0, check(checker));
        assertTrue(checker.isUpdateAvailable());
    }

    @Test
    public void anUnreadableStoreAddressReportsNoUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OtherApps.install(context);
        String storeUrl = System.setProperty(UpdateCheckServer.URL_PROPERTY, "store without a scheme");
        try {
            UpdateChecker checker = new UpdateChecker(context);
            assertEquals(1, check(checker));
            assertFalse(checker.isUpdateAvailable());
        } finally {
            System.setProperty(UpdateCheckServer.URL_PROPERTY, storeUrl);
        }
    }

    private static int check(UpdateChecker checker) throws InterruptedException {
        AtomicInteger status = new AtomicInteger(-1);
        checker.startCheckUpdateAvailable(status::set);
        for (int i = 0; i < 200 && status.get() == -1; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return status.get();
    }
}
