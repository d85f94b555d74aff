/*
 * Tracks which apps, or for the game type which games, come to the foreground, keeps a stored set
 * of triggered packages for one routine condition type, and notifies the routine service when that
 * set changes. Condition instances arrive through addCondition, removeCondition and load as
 * id-to-parameter strings. These are persisted and, on the handler thread, rebuilt into a
 * package-to-ids map that decides whether the activity watcher and cover listener stay registered.
 * Pause, stop and resume events and cover switch changes update a stored resumed set and post a
 * debounced message, and 1200 ms later doProcess recomputes which packages are on or off. A
 * context must be set, through setContext or load, before any condition is added or removed, since
 * every path uses it.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;


import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.task.RunningTaskKt;
import com.samsung.android.app.routines.keyvalue.ResumedPackageHelper;
import com.samsung.android.app.routines.keyvalue.ResumedPackageValue;
import com.samsung.android.app.routines.keyvalue.TriggeredPackageValue;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.service.condition.codec.ParamMapCodec;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.ConditionCallback;
import com.samsung.android.game.SemGameManager;
import com.samsung.android.knox.SemPersonaManager;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.collection.SparseArrayCompat;

/**
 * Application launch condition needs two things.
 * one is get applications launch event(resume event).
 * and the other is get cover event.
 *
 */
public class UsageWatcherManager {
    private static final String TAG = "UsageWatcherManager";
    /**
     * Debounce window in milliseconds: a burst of activity events closer together than this yields
     * one processing pass, using the argument of the last event.
     */
    private static final int ANALYSIS_DELAY = 1200;
    /**
     * MSG_PROCESS_RESUMED comes from activity events and is cancelled whenever a newer event
     * arrives. MSG_DO_PROCESS comes from cover changes and reaches the same handling, but is never
     * cancelled.
     */
    private static final int MSG_PROCESS_RESUMED = 1;
    private static final int MSG_ADD_CONDITION = 2;
    private static final int MSG_REMOVE_CONDITION = 3;
    private static final int MSG_DO_PROCESS = 4;

    /**
     * Either "launch_app" or anything else; every key helper and branch here treats anything else
     * as the game type.
     */
    private final String conditionType;
    /**
     * Maps a package name to the instance ids whose parameters name it; for the game type the
     * single key is the token "game_condition_param". The stored values are always 1, so only the
     * keys and ids matter.
     */
    private final HashMap<String, SparseArray<Integer>> triggeredPackages =
            new HashMap<String, SparseArray<Integer>>();
    ConditionCallback listener;
    /**
     * Maps a condition instance id to its raw parameter string, for example several flattened
     * component names joined by ";". This map is what saveParams persists.
     */
    private SparseArrayCompat<String> resumedList = new SparseArrayCompat<String>();
    private Context context;
    private ActivityWatcher activityWatcher;
    /**
     * True while coverListener is registered; it also gates whether cover changes schedule any
     * processing.
     */
    private boolean watching = false;
    /**
     * Holds the package name of the last resumed component, or null once a pause or stop has been
     * processed. A "cover" event leaves it unchanged.
     */
    private String lastResumedComponent;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this manager, and all message handling runs on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DO_PROCESS:
                    // fall through
                case MSG_PROCESS_RESUMED: {
                    UsageWatcherManager.this.doProcess((String) msg.obj);
                    break;
                }
                case MSG_ADD_CONDITION:
                    // fall through
                case MSG_REMOVE_CONDITION: {
                    // arg1 is the instance id and is used only for the event log; the rebuild
                    // always covers every stored instance.
                    int id = msg.arg1;
                    // The map must be rebuilt first, because both the watcher decision and the
                    // cover listener decision read it.
                    updateConditionInfo(id);
                    updateUsageStateWatcher();
                    updateCoverListener(!UsageWatcherManager.this.isEmpty());
                    break;
                }
            }
        }
    };
    private final ActivityWatcherListener componentWatcher =
            new ActivityWatcherListener() {
                /**
                 * Reschedules the delayed processing, dropping any pending one.
                 * @param componentName The component name can be null.
                 */
                private void scheduleDelayedProcess(String componentName) {
                    // Cancelling the pending message before posting makes this a debounce. For
                    // example, a resume of A at 0 ms and a pause at 300 ms leave one message,
                    // processed with null at 1500 ms.
                    if (handler.hasMessages(MSG_PROCESS_RESUMED)) {
                        handler.removeMessages(MSG_PROCESS_RESUMED);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_PROCESS_RESUMED, componentName), ANALYSIS_DELAY);
                }

                @Override
                public void onComponentPaused(ComponentName componentName) {
                    RoutineLog.infoWithDetail(TAG,
                            "onPauseComponent: ", "componentName - " + componentName);

                    // The stored resumed set is updated immediately, while the package comparison
                    // waits for the delayed pass that reads it back.
                    ResumedPackageValue pref = new ResumedPackageValue(context,
                            getResumeKey(conditionType));
                    pref.removeLastResumedComponent(componentName);
                    pref.clearAll(context);

                    // A null argument makes doProcess clear lastResumedComponent.
                    scheduleDelayedProcess(null);
                }

                @SuppressLint("NewApi")
                @Override
                public void onComponentStopped(ComponentName componentName) {
                    RoutineLog.infoWithDetail(TAG,
                            "onStopComponent: ", "componentName - " + componentName);

                    ResumedPackageValue pref = new ResumedPackageValue(context,
                            getResumeKey(conditionType));
                    pref.removeLastResumedComponent(componentName);
                    pref.clearAll(context);

                    scheduleDelayedProcess(null);
                }

                @Override
                public void onComponentResumed(ComponentName componentName) {
                    RoutineLog.infoWithDetail(TAG,
                            "onResumeComponent: ", "componentName - " + componentName);

                    // When the focused Knox id is not 0, the resume is dropped entirely: nothing
                    // is stored and no processing is scheduled.
                    if (getCurrentKnoxId(context) != 0) {
                        RoutineLog.i(TAG, "onResumeComponent : current knox id is not 0.");
                        return;
                    }

                    ResumedPackageValue pref = new ResumedPackageValue(context,
                            getResumeKey(conditionType));
                    pref.putLastResumedComponent(componentName);
                    pref.clearAll(context);

                    // Only the package name is passed on, so lastResumedComponent ends up holding
                    // a package name.
                    scheduleDelayedProcess(componentName.getPackageName());
                }
            };
    /**
     * Cover switch changes reuse the resume processing, so a launch through the cover is also
     * checked against the triggered set.
     */
    private final ScoverManager.StateListener coverListener = new ScoverManager.StateListener() {
        /**
         * Drops any pending resume processing and schedules a delayed processing.
         * @param extraInfo The info can be "cover", last component.
         */
        private void scheduleDelayedProcess(String extraInfo) {
            // Only a pending activity message is dropped. Earlier cover messages stay queued, so
            // two quick cover changes can lead to two passes.
            if (handler.hasMessages(MSG_PROCESS_RESUMED)) {
                handler.removeMessages(MSG_PROCESS_RESUMED);
            }
            handler.sendMessageDelayed(handler.obtainMessage(MSG_DO_PROCESS, extraInfo), ANALYSIS_DELAY);
        }

        @Override
        public void onCoverStateChanged(ScoverState state) {
            // When the switch state is true, the last known package is processed again; nothing is
            // scheduled if no package has been seen yet.
            if (state.getSwitchState()) {
                if (watching) {
                    String lastResumedComponent = UsageWatcherManager.this.lastResumedComponent;
                    if (lastResumedComponent != null) {
                        scheduleDelayedProcess(lastResumedComponent);
                    }
                }
            } else if (!state.getSwitchState()) {
                // cover launch event is different from default launch event. check here
                if (watching) {
                    // "cover" tells doProcess to keep lastResumedComponent rather than overwrite
                    // it.
                    scheduleDelayedProcess("cover");
                }
            }
        }
    };

    public UsageWatcherManager(String key) {
        conditionType = key;
    }

    /**
     * Any type other than "launch_app" maps to the game key, the same rule that getResumeKey and
     * getTriggeredKey use.
     */
    private static String getParamPrefKey(String key) {
        return "launch_app".equals(key) ?
                "condition_launch_app_all_param"
                : "condition_launch_game_all_param";
    }

    private static String getResumeKey(String key) {
        return "launch_app".equals(key) ?
                "condition_launch_app_data_resume_pkg"
                : "condition_launch_game_data_resume_pkg";
    }

    private static String getTriggeredKey(String key) {
        return "launch_app".equals(key) ?
                "condition_launch_app_data_triggered_pkg"
                : "condition_launch_game_data_triggered_pkg";
    }

    /**
     * Saves all condition parameters to the shared preferences of the condition type.
     * @param context A Context of the application package.
     */
    private void saveParams(Context context, String conditionKey) {
        // Serializes every instance in resumedList, not only the changed one, so the stored value
        // always mirrors the whole in-memory map.
        String allParams = ParamMapCodec.formatParams(resumedList);

        if ("launch_app".equals(conditionKey)) {
            Pref.putSharedPrefsData(context, "condition_launch_app_all_param",
                    allParams);
        } else {
            Pref.putSharedPrefsData(context, "condition_launch_game_all_param",
                    allParams);
        }
    }

    private void unregisterWatchers() {
        RoutineLog.i(TAG, "unregisterUsageStatesWatcher mActivityWatcher=" + activityWatcher);

        // Both stored sets are emptied before unregistering, so a later registration starts with
        // nothing triggered.
        ResumedPackageValue.clearKey(context, getResumeKey(conditionType));
        TriggeredPackageValue.clearKey(context, getTriggeredKey(conditionType));

        if (activityWatcher != null) {
            activityWatcher.unregister();
            activityWatcher = null;
            // Clears only the in-memory maps; the saved parameters remain, so load can restore
            // them. This runs only when a watcher had been registered.
            clearState();
        }
    }

    private boolean isTargetPackage(String componentName, String key) {
        boolean isTarget = false;

        if ("launch_app".equals(key)) {
            // For apps, a package is a target when at least one instance names it.
            isTarget = (triggeredPackages.get(componentName) != null);
        } else {
            // For games, the decision rests on the platform game check alone, regardless of which
            // instances are present.
            if (SemGameManager.isGamePackage(componentName)) {
                isTarget = true;
            }
        }

        return isTarget;
    }

    /**
     * Returns true when a triggered package should be turned off: either the screen is off, or the
     * package is neither in the resumed set nor the base package of the running task.
     */
    private boolean isTriggerOff(Context context, List<String> resumed, String triggered) {
        if (SecDisplayUtils.isScreenOff(context)) {
            RoutineLog.d(TAG, "isTriggerOff - Screen Off");
            return true;
        } else if (resumed.contains(triggered)) {
            RoutineLog.d(TAG, "isTriggerOff - contains resumed package");
            return false;
        }

        ActivityManager.RunningTaskInfo taskInfo = RunningTaskKt.getRunningTask(context);

        // Without task info the package cannot be confirmed as being in the foreground, so it is
        // turned off.
        if (taskInfo == null) {
            RoutineLog.d(TAG, "isTriggerOff - running task info is null");
            return true;
        }

        if (triggered.equals(RunningTaskKt.getTaskPackageName(taskInfo))) {
            RoutineLog.d(TAG, "isTriggerOff - triggeredPackage is the running task base package");
            return false;
        }

        return true;
    }

    private void notifyStateChanged(Context context) {
        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, conditionType);
    }

    /**
     * Called by {@link #doProcess(String)}.
     */
    @SuppressLint("NewApi")
    private void onPackageResumed() {
        boolean needNotify = false;
        ResumedPackageValue pref =
                new ResumedPackageValue(context, getResumeKey(conditionType));

        // get resumed package
        List<String> resumed = pref.getDataKeys();

        // re organize resumed packages(appComponent mode)
        if ("launch_app".equals(conditionType)) {
            // Aliases are gathered in a separate list and appended after the loop, because adding
            // to resumed while iterating over it would throw ConcurrentModificationException.
            List<String> packages = new ArrayList<String>();
            for (String pkg : resumed) {
                List<String> aliases = PackageUtils.getPackageAliases(pkg);

                packages.addAll(aliases);
            }
            if (!packages.isEmpty()) {
                resumed.addAll(packages);
            }
        }

        TriggeredPackageValue triggeredPkg =
                new TriggeredPackageValue(context, getTriggeredKey(conditionType));

        // emulate on
        for (String event : resumed) {
            // A package that is already triggered is skipped, so staying in the foreground neither
            // triggers it again nor causes a notification.
            if (isTargetPackage(event, conditionType) && !triggeredPkg.hasPackage(event)) {
                triggeredPkg.putPackage(event);

                RoutineLog.i(TAG, "onPackageResumed: triOn resumed=" + resumed);
                needNotify = true;
            }
        }

        // emulate off
        List<String> triggered = triggeredPkg.getTriggeredPackages();
        // The triggered list is read after the on pass, so packages just added are checked too;
        // they normally stay on because they are in resumed.
        for (String event : triggered) {
            if (isTriggerOff(context, resumed, event)) {
                triggeredPkg.removePackage(event);

                RoutineLog.i(TAG, "onPackageResumed: triOff resumed=" + resumed);
                needNotify = true;
            }
        }

        // The state change is notified once per pass, however many packages changed.
        if (needNotify) {
            triggeredPkg.clearAll(context);
            notifyStateChanged(context);
        } else {
            RoutineLog.i(TAG, "onPackageResumed: stay - " + triggered + ", " + resumed);
        }
    }

    private void registerWatchers() {
        RoutineLog.i(TAG, "registerUsageStatesWatcher mActivityWatcher=" + activityWatcher);

        // The stored sets are cleared even when the watcher already exists, so every condition
        // change forgets what was previously resumed or triggered.
        ResumedPackageValue.clearKey(context, getResumeKey(conditionType));
        TriggeredPackageValue.clearKey(context, getTriggeredKey(conditionType));

        if (activityWatcher == null) {
            activityWatcher = ActivityWatcherFactory.create(context, componentWatcher);
            activityWatcher.register();

            // When the watcher is first created, the component already in the foreground is
            // replayed, so an app opened before the condition was enabled can still trigger. The
            // replay goes through the Knox check and the debounce like any other resume.
            ComponentName componentName = ResumedPackageHelper.getResumedComponent(context);
            if (componentName != null) {
                componentWatcher.onComponentResumed(componentName);
            }
        }
    }

    public void setContext(Context context) {
        // A different context is only logged; it still replaces the old one.
        if (this.context != null && !this.context.equals(context)) {
            RoutineLog.e(TAG, "setContext : wrong!, mContext=" + this.context
                    + ",context=" + context);
        }

        this.context = context;
    }

    public void setListener(ConditionCallback listener) {
        this.listener = listener;
    }

    /**
     * Adds a condition instance, saves the parameters and schedules the watcher update.
     * @param id The condition instance id.
     * @param extra The condition parameter; ignored when null.
     */
    public void addCondition(int id, String extra) {
        // A null parameter adds nothing, stores nothing and posts no update.
        if (extra == null) {
            return;
        }
        resumedList.put(id, extra);

        saveParams(context, conditionType);

        // The watcher and cover updates run later on the handler thread, so on return only
        // resumedList and the saved parameters have changed.
        handler.sendMessage(handler.obtainMessage(MSG_ADD_CONDITION, id, 0, extra));
    }

    public boolean isEmpty() {
        // True when no instance is held; the conditions use this as their running state.
        return resumedList == null || resumedList.size() == 0;
    }

    public void load(Context context) {
        String allParams;
        setContext(context);

        // Parameters are read back under the same key that saveParams writes for this type.
        allParams = Pref.getSharedPrefsData(context, getParamPrefKey(conditionType));
        resumedList = ParamMapCodec.parseParams(allParams);

        // Rebuilds synchronously, logging 0 as the id. Unlike the add and remove path, this path
        // does not update the cover listener.
        updateConditionInfo(0);

        updateUsageStateWatcher();
    }

    /**
     * After adding, removing condition, update triggered list and resumed list information.
     * @param activeId Only used for logging.
     */
    private void updateConditionInfo(int activeId) {
        // Collects ids of instances holding an unparsable component, to be dropped after the loop
        // so the SparseArrayCompat is not changed while it is indexed by position.
        ArrayList<Integer> instances = new ArrayList<Integer>();
        StringBuffer buf = new StringBuffer("activeId: ");

        triggeredPackages.clear();

        int count = resumedList.size();
        for (int i = 0; i < count; i++) {
            int id = resumedList.keyAt(i);
            String paramGroup = resumedList.get(id);
            if (paramGroup != null) {
                // For example, id 5 with "com.example.a/.Main;com.example.b/.Home" adds 5 under
                // both "com.example.a" and "com.example.b".
                String[] params = paramGroup.split(";");
                for (String param : params) {
                    if ("launch_app".equals(conditionType)) {
                        ComponentName componentName = ComponentName.unflattenFromString(param);
                        if (componentName == null) {
                            RoutineLog.e(TAG, "updateConditionInfo : " + param);
                            // An id is added once per bad entry, which is harmless because
                            // removing an absent id does nothing. Valid entries from the same
                            // instance are still mapped for this pass.
                            instances.add(id);
                            continue;
                        }

                        String pkg = componentName.getPackageName();
                        SparseArray<Integer> array = triggeredPackages.get(pkg);
                        if (array == null) {
                            array = new SparseArray<Integer>();
                        }
                        array.put(id, 1);
                        triggeredPackages.put(pkg, array);
                    } else {
                        // Each matching instance puts a new one-element array, so after the loop
                        // the entry holds only the last such id. The break stops scanning that
                        // instance's remaining tokens.
                        if ("game_condition_param".equals(param)) {
                            SparseArray<Integer> array = new SparseArray<Integer>();
                            array.put(id, 1);
                            triggeredPackages.put("game_condition_param", array);
                            break;
                        }
                    }
                }
            }

            buf.append(id);
            buf.append(",");
        }

        // remove instances whose parameter is not a valid component name
        if (instances.size() > 0) {
            for (Integer instanceId : instances) {
                resumedList.remove(instanceId);
            }

            // Persists the pruned map so the invalid instances are not loaded again.
            saveParams(context, conditionType);
        }

        EventDump.getInstance().addConditionLog(activeId, buf.toString());
    }

    private void updateCoverListener(boolean hasOnCondition) {
        // A new ScoverManager is created on each call; the same coverListener object is passed to
        // both register and unregister.
        ScoverManager coverManager = new ScoverManager(context);
        if (hasOnCondition) {
            if (!watching) {
                coverManager.registerListener(coverListener);
                watching = true;
            }
        } else {
            // Unregisters only when the package map is also empty; otherwise the current
            // registration is left unchanged.
            if (triggeredPackages.size() == 0) {
                coverManager.unregisterListener(coverListener);
                watching = false;
            }
        }
    }

    /**
     * After adding, removing condition, determine whether registering application launch watcher.
     */
    private void updateUsageStateWatcher() {
        RoutineLog.i(TAG, "updateUsageStateWatcher: " + triggeredPackages.size());

        // This runs on every add, remove and load, so onStart or onEnd is reported each time, not
        // only on a transition.
        if (ServiceStatus.isRoutineEnabled(context) && !triggeredPackages.isEmpty()) {
            registerWatchers();
            if (listener != null) {
                listener.onStart(conditionType);
            }
        } else {
            unregisterWatchers();
            if (listener != null) {
                listener.onEnd(conditionType);
            }
        }
    }

    public void removeCondition(int id, String extra) {
        // Removing an id that is not held leaves the map unchanged, but the parameters are still
        // saved and the update is still posted.
        resumedList.remove(id);

        saveParams(context, conditionType);

        handler.sendMessage(handler.obtainMessage(MSG_REMOVE_CONDITION, id, 0, extra));
    }

    private void clearState() {
        triggeredPackages.clear();
        resumedList.clear();
    }

    /**
     * Handles a delayed resume or cover event.
     * A "cover" event keeps the last resumed component.
     * @param componentName could be null or last resumed component.
     */
    private void doProcess(String componentName) {
        // A null argument clears the field, a package name replaces it, and "cover" keeps it.
        lastResumedComponent = "cover".equals(componentName) ?
                lastResumedComponent : componentName;

        // The argument does not feed into the recomputation, which reads the stored resumed set
        // instead.
        onPackageResumed();

        RoutineLog.i(TAG, "doProcess FINISH mCurResumedComponent="
                + componentName + ",mLastResumedComponent=" + lastResumedComponent);
    }

    private int getCurrentKnoxId(Context context) {
        SemPersonaManager personaService =
                (SemPersonaManager) context.getSystemService("persona");
        // Without the persona service the id counts as 0, so resume events are processed.
        if (personaService == null)
            return 0;
        return personaService.getFocusedKnoxId();
    }
}
