package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;

import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.domainmodel.core.service.StopRunningItemIntentFactory;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A stop request for a running routine (the running notification's stop button and the stop
 * shortcut send the same intent to the routine service) ends the routine, and each action is
 * undone with the parameter that was saved before it ran.
 */
@RunWith(RobolectricTestRunner.class)
public class StopTest {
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

    @Test
    public void theStopButtonUndoesTheActions() throws Exception {
        int id = fixture.manualRoutine("Coffee time");
        fixture.runByHand(id);
        Host.waitUntil(CoffeeApp::isWarmerOn);

        fixture.app.startService(new StopRunningItemIntentFactory().createShortcutIntent(fixture.app, id));
        fixture.host.runStartedServices();

        Host.waitUntil(() -> !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(fixture.app, id));
        Host.waitUntil(() -> !CoffeeApp.isWarmerOn());
        assertEquals(1, Settings.System.getInt(fixture.app.getContentResolver(), "dtmf_tone", 0));
        assertEquals("off", LampApp.getPower());
        assertEquals(FanApp.STOPPED, FanApp.getSpeed());
        assertFalse(CoffeeApp.isWarmerOn());
    }
}
