package com.samsung.android.app.routines.ui.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProviderPolicyImpl;
import com.samsung.android.app.routines.builtin.BuiltInActionHandler;
import com.samsung.android.app.routines.builtin.BuiltInConditionHandler;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.engine.Host;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.ui.provider.RoutinesUiProvider;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

/**
 * What the other screens' tests start from: the pieces that Routine.onCreate wires (the screens'
 * navigation guide, the preload factory, the widget bridge's delegate, the built-in v3 handlers), routines as the editor saves them, and the system's
 * part of starting the services the app asked for.
 */
public final class OtherScreensHost {
    public static final String WIFI_ON = "wifi_on_sdk3";
    private static long nextUuid = 5000L;

    private final Application app;
    private int startId;

    public OtherScreensHost(Application app) {
        this.app = app;
        // As Routine.onCreate sets them.
        NavigationGuideHolder.setNavGuideFromGuide(new RoutinesUiProvider());
        PreloadInteractions.setFactory(new SepPreloadFactory());
        AppWidgetBridge.setDelegate(new RoutineAppWidgetProviderPolicyImpl());
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
    }

    /**
     * The "run by hand" condition, as the app's built-in conditions are registered: served by the
     * built-ins' provider, which the app asks whether the condition is supported.
     */
    public void registerManualCondition() {
        if (DaoProvider.getConditionDao().getConditionByTag(app, app.getPackageName(), "manual_execute") == null) {
            RawCondition row = new RawCondition();
            row.setTag("manual_execute");
            row.setPackageName(app.getPackageName());
            row.setComponentName(PreloadRoutineConditionProvider.class.getName());
            app.getContentResolver().insert(RawCondition.CONTENT_URI, row.makeContentValue());
        }
    }

    /** A routine run by hand whose one action turns Wi-Fi on while it runs. */
    public Routine saveManualRoutine(String name) {
        return saveManualRoutine(name, WIFI_ON);
    }

    /** A routine run by hand with one action of the tag (a built-in SDK v3 action), switched on. */
    public Routine saveManualRoutine(String name, String actionTag) {
        return saveRoutine(name, "manual_execute", actionTag);
    }

    /**
     * A routine on the condition of the tag (run by hand, or a built-in SDK v3 condition, switched
     * on) with one action of the tag (a built-in SDK v3 action), switched on.
     */
    public Routine saveRoutine(String name, String conditionTag, String actionTag) {
        String packageName = app.getPackageName();
        boolean manual = "manual_execute".equals(conditionTag);
        registerManualCondition();
        if (DaoProvider.getConditionDao().getConditionByTag(app, packageName, conditionTag) == null) {
            RawCondition row = new RawCondition();
            row.setTag(conditionTag);
            row.setPackageName(packageName);
            row.setComponentType("v3");
            row.setSupportState(1);
            app.getContentResolver().insert(RawCondition.CONTENT_URI, row.makeContentValue());
        }
        if (!DaoProvider.getActionDao().hasAction(app, packageName, actionTag)) {
            RawAction row = new RawAction();
            row.setTag(actionTag);
            row.setPackageName(packageName);
            row.setComponentType("v3");
            // Supported, as the metadata loader stores what the handler answers, with the icon
            // that the built-in actions' metadata gives them all.
            row.setSupportState(1);
            row.setIconResourceId(R.drawable.builtins_ic_action);
            app.getContentResolver().insert(RawAction.CONTENT_URI, row.makeContentValue());
        }
        ParameterValues on = ParameterValues.newInstance();
        on.putBoolean("toggle_value", true);
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(app, packageName, conditionTag);
        ConditionInstance conditionInstance = new ConditionInstance();
        conditionInstance.setUuid(nextUuid++);
        if (!manual) {
            conditionInstance.setParam(on.toJsonString());
        }
        condition.setInstance(conditionInstance);

        RoutineAction action = DaoProvider.getActionDao().getActionByTag(app, packageName, actionTag);
        ActionInstance actionInstance = new ActionInstance();
        actionInstance.setUuid(nextUuid++);
        actionInstance.setParam(on.toJsonString());
        action.setInstance(actionInstance);

        Routine routine = new Routine();
        routine.setName(name);
        routine.setManualRoutine(manual);
        routine.setEnabled(true);
        routine.addCondition(condition);
        routine.addAction(action);
        int id = DaoProvider.getRoutineDao().insertRoutine(app, routine);
        return DaoProvider.getRoutineDao().getRoutineByRowId(app, id);
    }

    /**
     * Starts every service the app asked for so far, in order, as the system does: a service that
     * stopped itself is gone, and the next start creates it anew; one of an app that is not on
     * this phone (the blue light filter's) is not found, and nothing starts.
     */
    @SuppressWarnings("unchecked")
    public void runStartedServices() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent).create();
                controller.startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A normal start: the main tabs open and the system runs the jobs that the app scheduled (the
     * meta-data loader, whose end has the app index the routines and the suggestions).
     */
    public static void startAsThePhoneDoes(Application app) throws Exception {
        Host system = new Host(app);
        Robolectric.buildActivity(RoutineSettingsMainTabActivity.class,
                new Intent(app, RoutineSettingsMainTabActivity.class)).setup();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            system.runJob(job.getId());
        }
    }

    /** A finger's tap on the middle of the view, through the window that shows it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the engine's threads work until the state holds (or 5 s pass). */
    public static void waitUntil(BooleanSupplier state) throws InterruptedException {
        for (int i = 0; i < 250 && !state.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
