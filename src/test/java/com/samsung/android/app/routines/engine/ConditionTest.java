package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;

import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.state.api.RoutineState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A routine whose condition comes from a plug-in app (the lamp app's door sensor): once saved,
 * the engine watches the condition; the routine starts when the door opens and stops, with its
 * actions undone, when it closes. A routine that keeps starting and stopping is caught as a loop.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionTest {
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

    private int saveDoorRoutine() throws Exception {
        return fixture.saveDoorRoutine(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"),
                fixture.action(FanApp.PACKAGE, FanApp.ACTION_SPEED, "3", "{\"speed\":3}"));
    }

    @Test
    public void theRoutineRunsWhileTheDoorIsOpen() throws Exception {
        int id = saveDoorRoutine();

        fixture.door(true, id, RoutineState.RUNNING);
        fixture.host.waitUntilServed(() -> FanApp.getSpeed().equals("{\"speed\":3}"));
        assertEquals("on", LampApp.getPower());

        fixture.door(false, id, RoutineState.READY);
        fixture.host.waitUntilServed(() -> FanApp.getSpeed().equals(FanApp.STOPPED));
        assertEquals("off", LampApp.getPower());
    }

    @Test
    public void aRoutineThatKeepsRestartingIsStoppedAsALoop() throws Exception {
        int id = saveDoorRoutine();
        // Eight quick runs, each ended at once: the ninth start is refused.
        for (int i = 0; i < 8; i++) {
            fixture.door(true, id, RoutineState.RUNNING);
            fixture.door(false, id, RoutineState.READY);
        }

        fixture.door(true, id, RoutineState.ERROR_STOPPED);
    }
}
