package com.samsung.android.app.routines.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.routines.standin.PluginApps;
import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.routines.standin.lamp.LampConditionProvider;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;
import com.samsung.android.app.routines.state.api.RoutineState;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.summary.ServiceStatus;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * What the engine's tests start from: the plug-in apps installed and found by the metadata job,
 * the routines service switched on, and routines built from the found items as the editor
 * builds them.
 */
final class Fixture {
    static final String COMMAND_PERMISSION = "com.samsung.android.permission.sdk.command.ACCESS_COMMANDS";
    static final String LOADING_COMPLETE = "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE";
    static final String PRELOAD_CONDITION_PROVIDER =
            "com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider";
    static final String MANUAL_EXECUTE = "manual_execute";
    static final String DIALING_KEYPAD_TONES = "dialing_keypad_tones";

    final Application app;
    final Host host;

    Fixture(Application app) {
        this.app = app;
        PluginApps.install(app);
        shadowOf(app).grantPermissions(COMMAND_PERMISSION);
        host = new Host(app);
    }

    /** A plug-in app is installed: the routine service hears it and the metadata job runs. */
    void discover() throws Exception {
        Robolectric.buildService(RoutineService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + FanApp.PACKAGE)));
        host.runStartedServices();
        BooleanSupplier loaded = host.listenFor(LOADING_COMPLETE);
        host.runJob(4096);
        Host.waitUntil(loaded);
        builtInCondition(MANUAL_EXECUTE, "manual_execution");
        ServiceStatus.setRoutineServiceEnabled(app, true);
    }

    /**
     * A built-in condition as its meta-data will describe it; the built-in conditions' meta-data
     * is a later part's, so the row it will give is written here.
     */
    void builtInCondition(String tag, String category) {
        if (DaoProvider.getConditionDao().getConditionByTag(app, app.getPackageName(), tag) == null) {
            RawCondition condition = new RawCondition();
            condition.setTag(tag);
            condition.setPackageName(app.getPackageName());
            condition.setComponentName(PRELOAD_CONDITION_PROVIDER);
            condition.setCategory(category);
            condition.setSupportState(1);
            app.getContentResolver().insert(RawCondition.CONTENT_URI, condition.makeContentValue());
        }
    }

    RoutineAction action(String packageName, String tag, String label, String param) {
        RoutineAction action = DaoProvider.getActionDao().getActionByTag(app, packageName, tag);
        ActionInstance instance = new ActionInstance();
        instance.updateParams(label, param);
        // Undone when the routine ends.
        instance.setExtraFlag(true);
        action.setInstance(instance);
        return action;
    }

    RoutineCondition condition(String packageName, String tag, String label, String param) {
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(app, packageName, tag);
        ConditionInstance instance = new ConditionInstance();
        instance.updateParams(label, param);
        condition.setInstance(instance);
        return condition;
    }

    /** Keypad tones off, the lamp on, the fan at speed 3 and the coffee warmer on. */
    void addAllActions(Routine routine) {
        routine.addAction(action(app.getPackageName(), DIALING_KEYPAD_TONES, "Off", "0"));
        routine.addAction(action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));
        routine.addAction(action(FanApp.PACKAGE, FanApp.ACTION_SPEED, "3", "{\"speed\":3}"));
        routine.addAction(action(app.getPackageName(), CoffeeApp.WARMER, "On", "1"));
    }

    /**
     * A routine that runs while the lamp app's door sensor reports the door open, saved as the
     * editor saves a new routine; returns once the engine watches the condition.
     */
    int saveDoorRoutine(RoutineAction... actions) throws InterruptedException {
        Routine routine = new Routine();
        routine.setName("Door open");
        routine.setEnabled(true);
        routine.addCondition(condition(LampApp.PACKAGE, LampApp.CONDITION_DOOR_OPEN, "Open", "open"));
        for (RoutineAction action : actions) {
            routine.addAction(action);
        }
        int id = ExecutionFactory.provideRunStore(app).insertRoutine(routine).blockingGet();
        // The engine has turned the condition on in the lamp app and watches its state.
        Uri door = Uri.parse("content://" + LampApp.CONDITION_AUTHORITY + "/" + LampApp.CONDITION_DOOR_OPEN);
        host.waitUntilServed(() -> !LampConditionProvider.getEnabledInstances().isEmpty());
        host.waitUntilServed(() -> !shadowOf(app.getContentResolver()).getContentObservers(door).isEmpty());
        return id;
    }

    /** The lamp app's door sensor reports the door; returns once the routine is in the state. */
    void door(boolean open, int routineId, RoutineState expected) throws InterruptedException {
        LampApp.setDoorOpen(app, open);
        host.waitUntilServed(() -> RoutineStateManagerProvider.getRoutineStateManager()
                .getRoutineState(app, routineId) == expected);
    }

    /** The detail screen's start button: the routine runs, and the services it asks for start. */
    void runByHand(int routineId) throws Exception {
        if (!ExecutionFactory.provideExecutionStore(app).runManualRoutine(routineId, true).blockingGet()) {
            throw new AssertionError("routine " + routineId + " did not start");
        }
        Host.waitUntil(() -> RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(app, routineId));
        host.runStartedServices();
    }

    /** The running notification that names the routine, once the notification service has posted it. */
    Notification runningNotification(String name) throws InterruptedException {
        Host.waitUntil(() -> {
            host.runStartedServices();
            return findNotification(name) != null;
        });
        return findNotification(name);
    }

    private Notification findNotification(String name) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title != null && title.toString().contains(name)) {
                return notification;
            }
        }
        return null;
    }

    /** A routine that the user starts by hand, as the editor saves it. */
    int manualRoutine(String name) {
        Routine routine = new Routine();
        routine.setName(name);
        routine.setManualRoutine(true);
        routine.setEnabled(true);
        routine.addCondition(condition(app.getPackageName(), MANUAL_EXECUTE, "", ""));
        addAllActions(routine);
        return DaoProvider.getRoutineDao().insertRoutine(app, routine);
    }
}
