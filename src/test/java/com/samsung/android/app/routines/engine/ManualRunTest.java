package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A routine run by hand, as the detail screen and the quick-settings tile run it: each action is
 * performed through its own path (the built-in store, an SDK v2 provider, an SDK v3 provider, a
 * command provider), the routine shows as running, and the running history records it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualRunTest {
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
    public void aManualRoutineRunsItsActionsAndIsRecorded() throws Exception {
        int id = fixture.manualRoutine("Coffee time");

        boolean executed = ExecutionFactory.provideExecutionStore(fixture.app).runManualRoutine(id, true).blockingGet();

        assertTrue(executed);
        Host.waitUntil(() -> RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(fixture.app, id));
        Host.waitUntil(() -> CoffeeApp.isWarmerOn());
        assertEquals(0, Settings.System.getInt(fixture.app.getContentResolver(), "dtmf_tone", 1));
        assertEquals("on", LampApp.getPower());
        assertEquals("{\"speed\":3}", FanApp.getSpeed());
        Host.waitUntil(() -> HistoryFactory.getRunningHistoryManager().getRunningRoutines(fixture.app, "timestamp DESC")
                .stream().anyMatch(record -> record.getRoutineId() == id));
    }
}
