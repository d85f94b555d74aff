package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;
import com.samsung.android.app.routines.domainmodel.core.service.StopRunningItemIntentFactory;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * While a routine runs, the running notification shows it with a stop button that asks the
 * routine service to stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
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
    public void aRunningRoutineIsShownWithAStopButton() throws Exception {
        int id = fixture.manualRoutine("Coffee time");
        fixture.runByHand(id);

        Notification notification = fixture.runningNotification("Coffee time");
        assertNotNull(notification);
        assertEquals(1, notification.actions.length);
        assertEquals("Stop", notification.actions[0].title.toString());
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("com.samsung.android.app.routine.ACTION_STOP_RUNNING_ITEM", stop.getAction());
        assertEquals(RoutineService.class.getName(), stop.getComponent().getClassName());
        assertEquals(id, stop.getIntExtra("ROUTINE_ID", -1));
    }

    @Test
    public void theSummaryGoesWhenOneOfTwoRunningRoutinesStops() throws Exception {
        int coffee = fixture.manualRoutine("Coffee time");
        int tea = fixture.manualRoutine("Tea time");
        fixture.runByHand(coffee);
        fixture.runByHand(tea);
        fixture.host.waitUntilServed(() -> summaryShown());

        fixture.app.startService(new StopRunningItemIntentFactory().createShortcutIntent(fixture.app, tea));
        fixture.host.runStartedServices();
        Host.waitUntil(() -> !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(fixture.app, tea));
        fixture.host.waitUntilServed(() -> !shown(tea));

        assertFalse(summaryShown());
        assertTrue(shown(coffee));
    }

    private Notification[] posted() {
        return shadowOf(fixture.app.getSystemService(NotificationManager.class)).getAllNotifications()
                .toArray(new Notification[0]);
    }

    private boolean summaryShown() {
        for (Notification notification : posted()) {
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The routine's own notification, whose stop button names it. */
    private boolean shown(int routineId) {
        for (Notification notification : posted()) {
            if (notification.actions != null && notification.actions.length > 0
                    && shadowOf(notification.actions[0].actionIntent).getSavedIntent().getIntExtra("ROUTINE_ID", -1) == routineId) {
                return true;
            }
        }
        return false;
    }
}
