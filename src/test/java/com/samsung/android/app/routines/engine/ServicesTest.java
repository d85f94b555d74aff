package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;
import com.samsung.android.app.routines.domainmodel.runestone.TpoExpireReceiver;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService;
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.state.api.RoutineState;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.stream.Collectors;

/**
 * The system's broadcasts that the engine answers through its receivers, jobs and service:
 * boot, an update of the app, a locale change, the routines reset, a date change, an applied
 * theme, the retail demo reset, the emergency mode, the end of a time occasion, and a plug-in
 * app's update and removal.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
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

    private RoutineState state(int id) {
        return RoutineStateManagerProvider.getRoutineStateManager().getRoutineState(fixture.app, id);
    }

    @Test
    public void afterBootNothingRunsFromBefore() throws Exception {
        int manual = fixture.manualRoutine("Coffee time");
        fixture.runByHand(manual);
        Host.waitUntil(CoffeeApp::isWarmerOn);
        int door = fixture.saveDoorRoutine(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));
        fixture.door(true, door, RoutineState.RUNNING);

        fixture.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        fixture.host.runJob(12289);

        fixture.host.waitUntilServed(() -> !CoffeeApp.isWarmerOn());
        // The routine that its condition started waits for the condition to be checked anew.
        assertEquals(RoutineState.UNKNOWN, state(door));
    }

    @Test
    public void afterAnUpdateNothingRunsFromBeforeAndTheSearchIndexIsCleared() throws Exception {
        int door = fixture.saveDoorRoutine(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));
        fixture.door(true, door, RoutineState.RUNNING);
        Pref.putSharedPrefsData(fixture.app, "SEARCH_INDEX_STATE", "1");

        fixture.app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        fixture.host.runJob(12289);
        fixture.host.runStartedServices();

        assertEquals(RoutineState.UNKNOWN, state(door));
        // The search index clear receiver's work has run.
        assertEquals("0", Pref.getSharedPrefsData(fixture.app, "SEARCH_INDEX_STATE"));
    }

    @Test
    public void aLocaleChangeRenamesTheNotificationChannels() {
        NotificationManager manager = fixture.app.getSystemService(NotificationManager.class);
        // The channel as it was named in the language before.
        manager.createNotificationChannel(new NotificationChannel("routine_channel_id", "Laufende Routinen",
                NotificationManager.IMPORTANCE_MIN));

        fixture.app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        ShadowLooper.idleMainLooper();

        assertEquals(fixture.app.getString(StringRes.routine_notification_channel_running),
                manager.getNotificationChannel("routine_channel_id").getName().toString());
    }

    @Test
    public void theRoutinesResetLeavesARunningRoutineRunning() throws Exception {
        int id = fixture.manualRoutine("Coffee time");
        fixture.runByHand(id);

        fixture.app.sendBroadcast(new Intent("com.samsung.android.routine.reset"));
        fixture.host.runStartedServices();

        assertTrue(CoffeeApp.isWarmerOn());
        assertEquals(RoutineState.RUNNING, state(id));
        assertNull(fixture.app.getSystemService(JobScheduler.class).getPendingJob(12289));
    }

    @Test
    public void anAppliedThemeRestartsTheBuiltInServices() {
        // The routine service comes up with routines on, and watches for themes.
        Robolectric.buildService(RoutineService.class).create();

        fixture.app.sendBroadcast(new Intent("com.samsung.android.theme.themecenter.THEME_APPLY"));
        fixture.host.runStartedServices();

        assertTrue(fixture.host.started(SepRoutineTrustAgentService.class));
        assertTrue(fixture.host.started(PreloadConditionService.class));
        assertTrue(fixture.host.started(NotificationManagerService.class));
    }

    @Test
    public void aDateChangeSchedulesTheDailyLog() throws Exception {
        fixture.app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        fixture.host.runStartedServices();

        assertNotNull(fixture.app.getSystemService(JobScheduler.class).getPendingJob(4098));
    }

    @Test
    public void theRetailDemoResetDeletesAllRoutines() throws Exception {
        fixture.manualRoutine("Coffee time");
        Settings.Secure.putInt(fixture.app.getContentResolver(), "shopdemo", 1);

        fixture.app.sendBroadcast(new Intent("com.samsung.sea.rm.DEMO_RESET_STARTED"));
        fixture.host.runJob(4096);

        fixture.host.waitUntilServed(() -> DaoProvider.getRoutineDao().getRoutines(fixture.app, false, true).isEmpty());
    }

    @Test
    public void emergencyModeClearsTheRunningNotification() throws Exception {
        int id = fixture.manualRoutine("Coffee time");
        fixture.runByHand(id);
        assertNotNull(fixture.runningNotification("Coffee time"));

        fixture.app.sendBroadcast(new Intent("com.samsung.intent.action.EMERGENCY_STATE_CHANGED").putExtra("reason", 2));
        fixture.host.runStartedServices();

        NotificationManager manager = fixture.app.getSystemService(NotificationManager.class);
        fixture.host.waitUntilServed(() -> shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void anExpiredTimeOccasionIsCheckedAgain() {
        fixture.app.sendBroadcast(new Intent("com.samsung.android.app.routines.ACTION_EXPIRED_TIME")
                .setClass(fixture.app, TpoExpireReceiver.class));
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(fixture.app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(notified -> notified.uri.toString().endsWith("/runestone_time_occasion")));
    }

    @Test
    public void anUpdatedPluginAppIsReadAgainAndARemovedOneTakesItsItemsAlong() throws Exception {
        int door = fixture.saveDoorRoutine(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));
        int manual = fixture.manualRoutine("Coffee time");
        Uri lamp = Uri.parse("package:" + LampApp.PACKAGE);

        // An update: the old version goes with its data kept, and the new one is read again.
        fixture.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, lamp).putExtra(Intent.EXTRA_REPLACING, true));
        fixture.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, lamp).putExtra(Intent.EXTRA_REPLACING, true));
        fixture.host.runStartedServices();
        assertEquals(LampApp.PACKAGE, fixture.app.getSystemService(JobScheduler.class).getPendingJob(4096)
                .getExtras().getString("package_name"));
        fixture.host.runJob(4096);
        fixture.host.waitUntilServed(() -> DaoProvider.getRoutineDao().getRoutineByRowId(fixture.app, door) != null
                && DaoProvider.getActionDao().getActionByTag(fixture.app, LampApp.PACKAGE, LampApp.ACTION_POWER) != null);

        // Removed: its actions and conditions go, and so do the routines left without any.
        shadowOf(fixture.app.getPackageManager()).deletePackage(LampApp.PACKAGE);
        fixture.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, lamp));
        fixture.host.runStartedServices();

        assertNull(DaoProvider.getActionDao().getActionByTag(fixture.app, LampApp.PACKAGE, LampApp.ACTION_POWER));
        assertNull(DaoProvider.getConditionDao().getConditionByTag(fixture.app, LampApp.PACKAGE, LampApp.CONDITION_DOOR_OPEN));
        assertNull(DaoProvider.getRoutineDao().getRoutineByRowId(fixture.app, door));
        assertEquals("[dialing_keypad_tones, " + FanApp.ACTION_SPEED + ", " + CoffeeApp.WARMER + "]",
                DaoProvider.getRoutineDao().getRoutineByRowId(fixture.app, manual).getActions().stream()
                        .map(RoutineAction::getTag).collect(Collectors.toList()).toString());
    }
}
