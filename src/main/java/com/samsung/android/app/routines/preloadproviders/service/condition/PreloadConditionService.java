/*
 * Keeps three preloaded conditions (app launch, game launch and fold state) alive in a started
 * service and routes enable and disable commands to them by the intent's "tag" extra. onCreate
 * marks the process important and builds the condition list. Each onStartCommand records its start
 * id, then does one of two things: it refreshes every condition (for a null intent, or one missing
 * an action or tag, as after a sticky restart), or it forwards to one condition's onEnabled or
 * onDisabled. The service stops itself through onEnd only once no condition reports isRunning,
 * using every start id collected so far.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.Condition;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.ConditionCallback;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.app.LaunchAppCondition;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode.FlexModeCondition;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.game.LaunchGameCondition;
import com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher.UsageWatcherManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Service that hosts the preloaded launch_app, launch_game and fold_state conditions.
 */
public class PreloadConditionService extends Service implements ConditionCallback {
    private static final String TAG = "PreloadItemServiceImpl";

    private static final String LAUNCH_APP = "launch_app";
    private static final String LAUNCH_GAME = "launch_game";
    private static final String FOLD_STATE = "fold_state";

    /**
     * The conditions are built at field initialization, before onCreate; onCreate only collects
     * them into the list and attaches this service as listener.
     */
    Condition appCondition = new LaunchAppCondition(new UsageWatcherManager(LAUNCH_APP));
    Condition gameCondition = new LaunchGameCondition(new UsageWatcherManager(LAUNCH_GAME));
    Condition flexCondition = new FlexModeCondition();

    /**
     * Filled in onCreate; isAnyConditionRunning and the refresh loop iterate it, so they must not
     * run before onCreate.
     */
    ArrayList<Condition> conditions;

    /**
     * Token handed to setProcessImportant; the same instance is passed when marking and when
     * unmarking the process.
     */
    private final IBinder binder = new Binder();
    /**
     * Every start id received since the last stop; onEnd passes each to stopSelfResult and then
     * clears the list. stopSelfResult only stops the service for the most recent id, so keeping
     * all of them ensures the latest one is included.
     */
    List<Integer> startIds = new ArrayList<>();

    /**
     * Starts the service with no action or tag, which onStartCommand treats as a refresh of all
     * conditions.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PreloadConditionService.class);
        context.startService(intent);
    }

    private boolean isAnyConditionRunning() {
        for (Condition cond : conditions) {
            if (cond.isRunning()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception from the platform call is logged and swallowed, so lifecycle methods continue
     * even if the call fails.
     */
    private void setProcessImportant(boolean important) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            SemApiWrapper.setProcessImportant(am, binder, Process.myPid(), important);
        } catch (Exception e) {
            RoutineLog.error(TAG, "Exception: " + e.getMessage());
        }
    }

    private void logEvent(String log) {
        HistoryFactory.getDumpInstance().insertTaggedHistory(this, "[PRELOAD_CONDITION_SERVICE]", log);
    }

    @Override
    public void onEnd(String tag) {
        // Called back by the app and game conditions and directly by this service; returns early
        // while any condition still reports running, so one condition ending never stops the
        // service another still needs.
        boolean conditionRunning = isAnyConditionRunning();
        if (conditionRunning) {
            RoutineLog.info(TAG, "onEnd: condition is running " + tag);
            return;
        }

        RoutineLog.info(TAG, "onEnd: stop service " + tag);
        setProcessImportant(false);
        startIds.forEach(startId -> {
            stopSelfResult(startId);
        });
        startIds.clear();
    }

    @Override
    public void onStart(String tag) {}

    /**
     * Binding is not supported; the service is driven only through startService intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The process stays marked important for the service's lifetime and is unmarked in onEnd
        // and onDestroy.
        setProcessImportant(true);
        conditions = new ArrayList<>();
        conditions.add(appCondition);
        conditions.add(gameCondition);
        conditions.add(flexCondition);
        // Only the app and game conditions get this service as listener; FlexModeCondition's
        // setListener does nothing, so fold_state shutdown is handled in onStartCommand.
        appCondition.setListener(this);
        gameCondition.setListener(this);
    }

    @Override
    public void onDestroy() {
        RoutineLog.info(TAG, "onDestroy");
        setProcessImportant(false);
        logEvent("onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The id is recorded before any branch, so even the early returns leave it for onEnd to
        // stop.
        startIds.add(startId);
        // A null intent arrives when the system restarts a START_STICKY service; it, and any
        // intent lacking an action or tag, triggers a full refresh instead of a per-tag command.
        if (intent == null || TextUtils.isEmpty(intent.getAction()) || TextUtils.isEmpty(intent.getStringExtra("tag"))) {
            boolean needRefresh = false;

            // refresh runs on every condition; needRefresh turns true once any condition reports
            // running after its refresh and then stays true. Example: app not running, game
            // running, flex not running gives true, so the service stays sticky.
            for (Condition condition : conditions) {
                condition.refresh(this);
                if (needRefresh || condition.isRunning()) {
                    needRefresh = true;
                }
            }

            if (needRefresh) {
                RoutineLog.info(TAG, "onStartCommand: reloadCondition - START_STICKY");
                logEvent("onStartCommand: intent is null - START_STICKY ");
                return Service.START_STICKY;
            } else {
                RoutineLog.info(TAG, "onStartCommand: reloadCondition - START_NOT_STICKY");
                logEvent("onStartCommand: intent is null - START_NOT_STICKY ");
                // Nothing runs after the refresh, so onEnd stops the service with every recorded
                // start id.
                onEnd("refresh");
                return Service.START_NOT_STICKY;
            }
        }

        RoutineLog.info(TAG, "onStartCommand: " + intent.getAction() + intent.getStringExtra("tag"));

        String tag = intent.getStringExtra("tag");
        String param = intent.getStringExtra("param");
        Bundle data = intent.getBundleExtra("data");
        // Only the action "enable_condition" enables; any other non-empty action is treated as a
        // disable.
        boolean enable = "enable_condition".equals(intent.getAction());
        switch (tag) {
            case LAUNCH_APP:
                if (enable) {
                    appCondition.onEnabled(this, tag, param, data);
                } else {
                    appCondition.onDisabled(this, tag, param, data);
                }
                break;
            case LAUNCH_GAME:
                if (enable) {
                    gameCondition.onEnabled(this, tag, param, data);
                } else {
                    gameCondition.onDisabled(this, tag, param, data);
                }
                break;
            case FOLD_STATE:
                if (enable) {
                    flexCondition.onEnabled(this, tag, param, data);
                } else {
                    flexCondition.onDisabled(this, tag, param, data);
                    // FlexModeCondition never calls back, so the service checks for shutdown
                    // itself right after disabling it.
                    onEnd(tag);
                }
                break;
            default:
                // For an unknown tag no condition is touched; if none is running the command is
                // answered START_NOT_STICKY, otherwise the service stays sticky for the running
                // ones.
                if (!isAnyConditionRunning()) {
                    RoutineLog.info(TAG, "onStartCommand: no implemented tag=" + tag);
                    return Service.START_NOT_STICKY;
                } else {
                    RoutineLog.info(TAG, "onStartCommand: app condition running, no implemented tag=" + tag);
                }
        }

        logEvent("onStartCommand ");
        return Service.START_STICKY;
    }
}
