/*
 * Feeds activity lifecycle events to the caller's IUsageStatsWatcher, choosing at register time
 * between a pushed path and a polling path. register builds one stub that forwards each call to
 * the watcher and tries to hand it to the UsageStatsManager by reflection. If the method is
 * missing or the call fails, it schedules readUsageEvents on the main looper instead, and that
 * method reschedules itself every second. unRegister tries the reflective unregister and cancels
 * any pending poll, so register can be called again afterwards.
 */
package com.samsung.lib.routine.frameworkreflector;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Tells the watcher of each activity of any app that resumes, pauses or stops. The firmware's
 * UsageStatsManager calls the watcher itself (registerUsageStatsWatcher, reached by reflection);
 * plain Android has no such callback, so there the usage events are read every second instead.
 */
public class UsageStatsWatcherReflector {
    private static final String TAG = "UsageStatsWatcherReflector";
    private static final long POLL_INTERVAL_MS = 1000L;
    public interface IUsageStatsWatcher {
        void notePauseComponent(ComponentName componentName);

        void noteResumeComponent(ComponentName componentName, Intent intent);

        void noteStopComponent(ComponentName componentName);
    }

    /**
     * The caller's watcher; both the stub and the polling loop deliver their events here.
     */
    private IUsageStatsWatcher mIUsageStatusWatcher;
    private UsageStatsManager mUsageStatsManager;
    /**
     * Null until register and again after unRegister; register reuses an existing stub rather than
     * making a second one.
     */
    private com.samsung.android.app.usage.IUsageStatsWatcher.Stub mIUsageStatsWatcherStub;
    /**
     * Polling runs on the main looper, so readUsageEvents and the watcher calls it makes run on
     * the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Start of the next query window; the fallback register sets it to now, so events from before
     * registering are not asked for.
     */
    private long mLastEventTime;
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the pending poll.
     */
    private final Runnable mPoll = this::readUsageEvents;

    public UsageStatsWatcherReflector(UsageStatsManager usageStatsManager, IUsageStatsWatcher usageStatsWatcher) {
        // Both arguments are required, because later code uses them without checking for null.
        if (usageStatsManager == null || usageStatsWatcher == null) {
            throw new IllegalArgumentException();
        }
        mUsageStatsManager = usageStatsManager;
        mIUsageStatusWatcher = usageStatsWatcher;
    }

    public void register() {
        if (mIUsageStatsWatcherStub == null) {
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
        // A true result means the manager now pushes events, so no polling is started.
        if (!callWatcherMethod("registerUsageStatsWatcher")) {
            // Cancels a poll left from an earlier register, so calling register twice doesn't run
            // two polling loops.
            mHandler.removeCallbacks(mPoll);
            mLastEventTime = System.currentTimeMillis();
            mHandler.postDelayed(mPoll, POLL_INTERVAL_MS);
        }
    }

    public void unRegister() {
        // Called in polling mode too; where the method doesn't exist the lookup just returns
        // false.
        callWatcherMethod("unregisterUsageStatsWatcher");
        mHandler.removeCallbacks(mPoll);
        // Dropping the stub lets the next register build a fresh one.
        mIUsageStatsWatcherStub = null;
    }

    /** Calls the firmware's UsageStatsManager member with the stub; false where it has none. */
    private boolean callWatcherMethod(String name) {
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is exactly the stub's interface type.
            Method method = mUsageStatsManager.getClass().getMethod(name,
                    com.samsung.android.app.usage.IUsageStatsWatcher.class);
            method.invoke(mUsageStatsManager, mIUsageStatsWatcherStub);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, name + " failed: " + e);
            return false;
        }
    }

    /** Hands the watcher the activity events since the last reading, then reads again later. */
    private void readUsageEvents() {
        long now = System.currentTimeMillis();
        UsageEvents events = mUsageStatsManager.queryEvents(mLastEventTime, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.getNextEvent(event)) {
            // Moving the window one millisecond past the newest event keeps the next query from
            // returning it again; an event at 5000 makes the next query start at 5001.
            mLastEventTime = Math.max(mLastEventTime, event.getTimeStamp() + 1);
            // Events with no class name can't form a ComponentName and are skipped, but they still
            // move the window forward.
            if (event.getClassName() == null) {
                continue;
            }
            ComponentName component = new ComponentName(event.getPackageName(), event.getClassName());
            switch (event.getEventType()) {
                case UsageEvents.Event.ACTIVITY_RESUMED:
                    // Polled resumes carry no intent, unlike resumes that arrive through the stub.
                    mIUsageStatusWatcher.noteResumeComponent(component, null);
                    break;
                case UsageEvents.Event.ACTIVITY_PAUSED:
                    mIUsageStatusWatcher.notePauseComponent(component);
                    break;
                case UsageEvents.Event.ACTIVITY_STOPPED:
                    mIUsageStatusWatcher.noteStopComponent(component);
                    break;
                default:
                    break;
            }
        }
        // Rescheduled after every reading, so the loop keeps running until register or unRegister
        // removes the callback.
        mHandler.postDelayed(mPoll, POLL_INTERVAL_MS);
    }
}
