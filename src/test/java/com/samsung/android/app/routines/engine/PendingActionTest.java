package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.os.PowerManager;
import android.provider.Settings;

import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.state.api.RoutineState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An action that would disturb the user while the screen is on (here the font size) waits: a
 * routine that its condition starts runs its other actions at once, and the waiting one runs when
 * the screen turns off, in the pending-action job.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingActionTest {
    private Fixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new Fixture(RuntimeEnvironment.getApplication());
        fixture.discover();
    }

    @After
    public void tearDown() throws InterruptedException {
        Host.settle();
    }

    private int fontSize() {
        return Settings.Global.getInt(fixture.app.getContentResolver(), "font_size", -1);
    }

    @Test
    public void theFontSizeChangesAtScreenOff() throws Exception {
        int id = fixture.saveDoorRoutine(fixture.action(fixture.app.getPackageName(), "font_size", "Large", "1.3"),
                fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));

        fixture.door(true, id, RoutineState.RUNNING);
        Host.waitUntil(() -> "on".equals(LampApp.getPower()));
        assertEquals(-1, fontSize());

        // The screen turns off (the power manager announces it with ACTION_SCREEN_OFF).
        shadowOf(fixture.app.getSystemService(PowerManager.class)).turnScreenOn(false);
        Host.waitUntil(() -> fixture.app.getSystemService(JobScheduler.class).getPendingJob(256) != null);
        fixture.host.runJob(256);

        fixture.host.waitUntilServed(() -> fontSize() != -1);
        assertEquals(1.3f, Settings.System.getFloat(fixture.app.getContentResolver(), Settings.System.FONT_SCALE, 1f), 0.001f);
    }
}
