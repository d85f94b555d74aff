package com.samsung.android.app.routines.preload;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the built-in conditions share: the registry installed as Routine installs it,
 * routines on a condition saved and deleted through the engine (which turns the condition on and
 * off) and their running state, the SDK v2 calls that the engine makes to the conditions'
 * provider, and the change notifications that the conditions send to the engine.
 */
public class ConditionTestSupport {
    public static final String AUTHORITY = "com.samsung.android.app.routines.p_preload.condition.provider";
    private static final Uri PROVIDER = Uri.parse("content://" + AUTHORITY);

    private final Context context;
    private final List<String> notified = new ArrayList<>();
    private final OtherScreensHost host;

    public ConditionTestSupport(Context context) {
        this.context = context;
        host = new OtherScreensHost((android.app.Application) context.getApplicationContext());
        PreloadInteractions.setFactory(new SepPreloadFactory());
        context.getContentResolver().registerContentObserver(PROVIDER, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        notified.add(uri.getLastPathSegment());
                    }
                });
    }

    private Routine routineOn(String tag, String param) {
        if (DaoProvider.getConditionDao().getConditionByTag(context, context.getPackageName(), tag) == null) {
            RawCondition offered = new RawCondition();
            offered.setTag(tag);
            offered.setPackageName(context.getPackageName());
            offered.setComponentName("com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider");
            context.getContentResolver().insert(RawCondition.CONTENT_URI, offered.makeContentValue());
        }
        Routine routine = new Routine();
        routine.setName(tag);
        routine.setEnabled(true);
        RoutineCondition condition = DaoProvider.getConditionDao().getConditionByTag(context, context.getPackageName(), tag);
        ConditionInstance instance = new ConditionInstance();
        instance.updateParams(null, param);
        condition.setInstance(instance);
        routine.addCondition(condition);
        routine.addAction(keypadTonesOff());
        return routine;
    }

    /** Keypad tones off while the routine runs, undone when it ends. */
    private RoutineAction keypadTonesOff() {
        String tag = "dialing_keypad_tones";
        if (!DaoProvider.getActionDao().hasAction(context, context.getPackageName(), tag)) {
            RawAction offered = new RawAction();
            offered.setTag(tag);
            offered.setPackageName(context.getPackageName());
            offered.setComponentName("com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineActionProvider");
            context.getContentResolver().insert(RawAction.CONTENT_URI, offered.makeContentValue());
        }
        RoutineAction action = DaoProvider.getActionDao().getActionByTag(context, context.getPackageName(), tag);
        ActionInstance instance = new ActionInstance();
        instance.updateParams("Off", "0");
        instance.setExtraFlag(true);
        action.setInstance(instance);
        return action;
    }

    /**
     * A routine on the condition saved as the editor saves it, with the routines service on: the
     * engine turns the condition on and watches it. Returns the routine's id once it does; the
     * calls below then speak for that routine's condition.
     */
    public int saveRoutine(String tag, String param) throws InterruptedException {
        ServiceStatus.setRoutineServiceEnabled(context, true);
        Uri watched = PROVIDER.buildUpon().appendPath(tag).build();
        int watchers = shadowOf(context.getContentResolver()).getContentObservers(watched).size();
        int id = ExecutionFactory.provideRunStore(context).insertRoutine(routineOn(tag, param)).blockingGet();
        instanceId = DaoProvider.getRoutineDao().getRoutineByRowId(context, id).getConditions().get(0).getInstance().getId();
        waitUntil(() -> shadowOf(context.getContentResolver()).getContentObservers(watched).size() > watchers);
        // The condition may have asked for its service just before the engine watched it.
        host.runStartedServices();
        return id;
    }

    /** A routine on the condition written straight to the database, as a restore writes it: the engine is not told. */
    public void storeRoutine(String name, String tag, String param) {
        Routine routine = routineOn(tag, param);
        routine.setName(name);
        DaoProvider.getRoutineDao().insertRoutine(context, routine);
    }

    /** Deletes the routine as the main screen does: the engine turns its condition off. */
    public void deleteRoutine(int routineId, String tag) throws InterruptedException {
        Uri watched = PROVIDER.buildUpon().appendPath(tag).build();
        int watchers = shadowOf(context.getContentResolver()).getContentObservers(watched).size();
        ExecutionFactory.provideRunStore(context).deleteRoutine(routineId).blockingAwait();
        waitUntil(() -> shadowOf(context.getContentResolver()).getContentObservers(watched).size() < watchers);
        takeNotified();
    }

    /** Waits until the engine has the routine running (or not). */
    public void waitUntilRunning(int routineId, boolean running) throws InterruptedException {
        waitUntil(() -> RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routineId) == running);
    }

    /** Lets the app and the engine work for a second. */
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits up to 30 s for the state, starting the services that the app asks for meanwhile. */
    public void waitUntil(BooleanSupplier state) throws InterruptedException {
        for (int i = 0; i < 1500 && !state.getAsBoolean(); i++) {
            Thread.sleep(20);
            host.runStartedServices();
        }
        if (!state.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    private int instanceId = 1;

    private Bundle call(String method, String tag, String param, boolean negative) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        extras.putString("param", param);
        extras.putBoolean("is_negative", negative);
        Bundle data = new Bundle();
        data.putInt("condition_instance_id", instanceId);
        extras.putBundle("data", data);
        Bundle result = context.getContentResolver().call(PROVIDER, method, null, extras);
        idle();
        return result;
    }

    public void enable(String tag, String param) {
        call("onEnabled", tag, param, false);
    }

    public void disable(String tag, String param) {
        call("onDisabled", tag, param, false);
    }

    public boolean isSatisfied(String tag, String param, boolean negative) {
        return call("isSatisfied", tag, param, negative).getBoolean("return");
    }

    public boolean isSatisfied(String tag, String param) {
        return isSatisfied(tag, param, false);
    }

    public int validity(String tag, String param) {
        return Integer.parseInt(call("isValid", tag, param, false).getString("return"));
    }

    public String label(String tag, String param, boolean negative) {
        return call("getLabelParam", tag, param, negative).getString("label_params");
    }

    /** The tags whose change the conditions have reported since the last call, then forgets them. */
    public List<String> takeNotified() {
        idle();
        List<String> tags = new ArrayList<>(notified);
        notified.clear();
        return tags;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
