package com.samsung.android.app.routines.preloadproviders.samsunghealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.ExerciseCondition;
import com.samsung.android.app.shealth.HealthContextProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The exercise condition: enabling it subscribes to the health app's exercise updates;
 * an exercise the user starts by hand makes it hold (for a chosen exercise, or any workout) and
 * stopping it ends it, each reported to the engine through SamsungHealthReceiver, and the routine on
 * it starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseConditionTest {
    private static final int RUNNING = 1002;
    private static final int WALKING = 1001;

    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        Robolectric.setupContentProvider(HealthContextProvider.class, HealthContextProvider.AUTHORITY);
    }

    @After
    public void tearDown() {
        HealthContextProvider.reset();
    }

    @Test
    public void holdsWhileAChosenExerciseRuns() throws Exception {
        int routine = engine.saveRoutine("samsung_health_during_exercise", String.valueOf(RUNNING));
        assertFalse(engine.isSatisfied("samsung_health_during_exercise", String.valueOf(RUNNING)));

        HealthContextProvider.report(context, WALKING, true, true);
        assertEquals(Collections.singletonList("samsung_health_during_exercise"), engine.takeNotified());
        assertFalse(engine.isSatisfied("samsung_health_during_exercise", String.valueOf(RUNNING)));
        assertTrue(engine.isSatisfied("samsung_health_during_exercise", "any_workout"));

        HealthContextProvider.report(context, RUNNING, true, true);
        engine.waitUntilRunning(routine, true);
        // With running or walking chosen, stopping the walk leaves the run going.
        HealthContextProvider.report(context, WALKING, false, true);
        engine.takeNotified();
        assertTrue(engine.isSatisfied("samsung_health_during_exercise", RUNNING + ";" + WALKING));

        HealthContextProvider.report(context, RUNNING, false, true);
        engine.waitUntilRunning(routine, false);
        engine.takeNotified();

        // An exercise the app started on its own (not by hand) is not reported.
        HealthContextProvider.report(context, RUNNING, true, false);
        assertTrue(engine.takeNotified().isEmpty());
    }
}
