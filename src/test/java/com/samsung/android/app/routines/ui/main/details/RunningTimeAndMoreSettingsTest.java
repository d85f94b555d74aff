package com.samsung.android.app.routines.ui.main.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import android.widget.RadioButton;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.moresetting.DetailMoreSettingsActivity;
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeAskEachTimeActivity;
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeConfigurationActivity;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/**
 * The running-time question that the engine opens for a manual routine set to
 * "ask each time", and the details' more-settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningTimeAndMoreSettingsTest {
    private Application app;
    private OtherScreensHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new OtherScreensHost(app);
    }

    @Test
    public void moreSettingsStoresTheRunningNotificationChoiceAndReturnsIt() {
        Routine routine = host.saveManualRoutine("Reading");
        routine.setShowNotification(1);
        DaoProvider.getRoutineDao().updateRoutine(app, routine);
        Intent intent = new Intent(app, DetailMoreSettingsActivity.class).putExtra("routine", routine);
        DetailMoreSettingsActivity activity = Robolectric.buildActivity(DetailMoreSettingsActivity.class, intent).setup().get();

        activity.findViewById(ViewIds.running_notification_layout).performClick();
        activity.onBackPressed();

        assertEquals(0, DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getShowNotification());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("show_noti", -1));
    }

    /**
     * The running time set to "ask each time" on its screen: the engine's forced run asks how long
     * (RunningTimeAskEachTimeActivity), and Done runs the routine for the hour the question offers.
     */
    @Test
    public void askEachTimeAsksAtTheRunAndDoneRunsTheRoutine() throws Exception {
        Routine routine = host.saveManualRoutine("Nap");
        RunningTimeConfigurationActivity setting = Robolectric.buildActivity(RunningTimeConfigurationActivity.class,
                new Intent(app, RunningTimeConfigurationActivity.class).putExtra("routine", routine)).setup().get();
        ((RadioButton) setting.findViewById(ViewIds.ask_every_time)).performClick();
        setting.onBackPressed();

        assertTrue(ExecutionFactory.provideExecutionStore(app).runManualRoutine(routine.getId(), true).blockingGet());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(RunningTimeAskEachTimeActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(RunningTimeAskEachTimeActivity.class, ask).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OtherScreensHost.waitUntil(() -> {
            host.runStartedServices();
            return RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(app, routine.getId());
        });
        assertTrue(RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(app, routine.getId()));
        ManualRoutineRunningTime stored = DaoProvider.getRoutineDao().getRoutineByRowId(app, routine.getId()).getManualRoutineRunningTime();
        assertEquals(ManualRoutineRunningTime.RunningTimeType.ASK_EACH_TIME, stored.getType());
        assertEquals(TimeUnit.HOURS.toMillis(1), stored.getTimeout());
    }
}
