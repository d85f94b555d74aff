package com.samsung.lib.routine.frameworkreflector;

import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;

public class UsageStatsWatcherReflector {
    public interface IUsageStatsWatcher {
        void notePauseComponent(ComponentName componentName);

        void noteResumeComponent(ComponentName componentName, Intent intent);

        void noteStopComponent(ComponentName componentName);
    }

    private IUsageStatsWatcher mIUsageStatusWatcher;
    private UsageStatsManager mUsageStatsManager;
    private com.samsung.android.app.usage.IUsageStatsWatcher.Stub mIUsageStatsWatcherStub;

    /**
     * Both arguments are required; a null throws IllegalArgumentException.
     */
    public UsageStatsWatcherReflector(UsageStatsManager usageStatsManager, IUsageStatsWatcher usageStatsWatcher) {
        if (usageStatsManager == null || usageStatsWatcher == null) {
            throw new IllegalArgumentException();
        }
        mUsageStatsManager = usageStatsManager;
        mIUsageStatusWatcher = usageStatsWatcher;
    }

    public void register() {
        // The stub is built once and reused, so repeated register() calls hand the manager the
        // same binder object.
        if (mIUsageStatsWatcherStub == null) {
            // Each binder callback is forwarded unchanged to the wrapped watcher.
            mIUsageStatsWatcherStub = new com.samsung.android.app.usage.IUsageStatsWatcher.Stub() {
                @Override
                public void notePauseComponent(ComponentName componentName) {
                    mIUsageStatusWatcher.notePauseComponent(componentName);
                }

                @Override
                public void noteResumeComponent(ComponentName componentName, Intent intent) {
                    mIUsageStatusWatcher.noteResumeComponent(componentName, intent);
                }

                @Override
                public void noteStopComponent(ComponentName componentName) {
                    mIUsageStatusWatcher.noteStopComponent(componentName);
                }
            };
        }
        mUsageStatsManager.registerUsageStatsWatcher(mIUsageStatsWatcherStub);
    }

    public void unRegister() {
        mUsageStatsManager.unregisterUsageStatsWatcher(mIUsageStatsWatcherStub);
        // Clearing the stub makes the next register() build a new one.
        mIUsageStatsWatcherStub = null;
    }
}
