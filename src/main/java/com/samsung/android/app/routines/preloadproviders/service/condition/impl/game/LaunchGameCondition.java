/*
 * Connects the launch-game condition to a UsageWatcherManager, forwarding each instance's enable,
 * disable and refresh calls and caching whether the manager still holds any instance.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.game;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.Condition;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.ConditionCallback;
import com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher.UsageWatcherManager;

public class LaunchGameCondition implements Condition {

    private boolean running = false;
    /**
     * Protected, so subclasses can reach the same manager.
     */
    protected final UsageWatcherManager usageWatcher;

    public LaunchGameCondition(UsageWatcherManager usageWatcher) {
        this.usageWatcher = usageWatcher;
    }

    @Override
    public void setListener(ConditionCallback listener) {
        usageWatcher.setListener(listener);
    }

    @Override
    public void onEnabled(Context context, String opList, String params, Bundle args) {
        // Reads the instance id from args, defaulting to 0 when absent, and logs it together with
        // the raw parameter.
        int conditionId = args.getInt("condition_instance_id");
        RoutineLog.i("LaunchGameConditionImpl", "onEnabled: " + conditionId + " extra=" + params);

        // Holding the manager's lock makes setting the context, adding the instance and reading
        // isEmpty a single step for any other caller that locks the manager.
        synchronized (usageWatcher) {
            usageWatcher.setContext(context.getApplicationContext());
            usageWatcher.addCondition(conditionId, params);
            // update condition status
            running = !usageWatcher.isEmpty();
        }
    }

    /**
     * Reloads the saved parameters without the lock; the manager restores the watcher state
     * directly.
     */
    @Override
    public void refresh(Context context) {
        // load saved params
        usageWatcher.load(context);

        // update condition status
        running = !usageWatcher.isEmpty();
    }

    @Override
    public void onDisabled(Context context, String opList, String params, Bundle args) {
        int conditionId = args.getInt("condition_instance_id");
        RoutineLog.i("LaunchGameConditionImpl", "onDisabled: " + conditionId + " extra=" + params);

        synchronized (usageWatcher) {
            usageWatcher.setContext(context.getApplicationContext());
            usageWatcher.removeCondition(conditionId, params);
            // update condition status
            running = !usageWatcher.isEmpty();
        }
    }

    /**
     * Returns the cached flag rather than a live query.
     */
    @Override
    public boolean isRunning() {
        return running;
    }
}
