package com.samsung.android.app.routines.platform;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.usage.IUsageStatsWatcher;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Plain Android's way to the firmware's usage-stats watcher: the usage events are read every second
 * (UsageStatsManager.queryEvents, with the usage access the launch conditions ask for) and each
 * activity resume, pause and stop is handed to the watcher as its note.
 */
final class UsageEventWatcher {
    private static final String TAG = "UsageEventWatcher";
    private static final long INTERVAL_MILLIS = 1000L;
    private static final Map<IUsageStatsWatcher, Runnable> POLLS = new IdentityHashMap<>();

    private UsageEventWatcher() {
    }

    static synchronized void register(UsageStatsManager manager, IUsageStatsWatcher watcher) {
        if (manager == null || watcher == null || POLLS.containsKey(watcher)) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable poll = new Runnable() {
            private long since = System.currentTimeMillis();

            @Override
            public void run() {
                // Read on from the last event handed on, so an event stored late is not missed.
                UsageEvents events = manager.queryEvents(since, System.currentTimeMillis() + 1);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events != null && events.getNextEvent(event)) {
                    deliver(watcher, event);
                    since = Math.max(since, event.getTimeStamp() + 1);
                }
                synchronized (UsageEventWatcher.class) {
                    if (POLLS.get(watcher) == this) {
                        handler.postDelayed(this, INTERVAL_MILLIS);
                    }
                }
            }
        };
        POLLS.put(watcher, poll);
        handler.postDelayed(poll, INTERVAL_MILLIS);
    }

    static synchronized void unregister(IUsageStatsWatcher watcher) {
        POLLS.remove(watcher);
    }

    private static void deliver(IUsageStatsWatcher watcher, UsageEvents.Event event) {
        String className = event.getClassName() != null ? event.getClassName() : "";
        ComponentName component = new ComponentName(event.getPackageName(), className);
        try {
            switch (event.getEventType()) {
                case UsageEvents.Event.ACTIVITY_RESUMED:
                    watcher.noteResumeComponent(component, null);
                    break;
                case UsageEvents.Event.ACTIVITY_PAUSED:
                    watcher.notePauseComponent(component);
                    break;
                case UsageEvents.Event.ACTIVITY_STOPPED:
                    watcher.noteStopComponent(component);
                    break;
                default:
                    break;
            }
        } catch (RemoteException e) {
            RoutineLog.error(TAG, "deliver: " + e);
        }
    }
}
