/*
 * Turns component-resume events from the usage stats service into a single callback on the
 * listener passed to the constructor. registerUsageStatesWatcher attaches a watcher through
 * UsageStatsWatcherReflector, and unregisterUsageStatesWatcher detaches it. Both check the stored
 * manager first, so repeated calls do nothing. Each resume event drops any pending resume message
 * and posts a new one. A burst of resumes before the handler runs therefore yields one
 * onResumeComponent call, delivered on the handler's thread.
 */
package com.samsung.android.app.routines.settings.dashboard;

import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.lib.routine.frameworkreflector.UsageStatsWatcherReflector;

import java.lang.ref.WeakReference;

public class RoutineDashboardUsageStateWatcher {
    private final static String TAG = RoutineDashboardUsageStateWatcher.class.getSimpleName();
    private OnUsagesStatesListener mListener;
    private UsageStatsManager mUsageStatsManager;
    private UsageStatsWatcherReflector mUsageStatsWatcherReflector;
    private Context mContext;
    private Handler mHandler;

    private final int MSG_RESUME_COMPONENT = 1;
    private final UsageStatsWatcherReflector.IUsageStatsWatcher mUsageStatusWatcherListener = new UsageStatsWatcherReflector.IUsageStatsWatcher() {
        @Override
        public void noteResumeComponent(ComponentName componentName, Intent intent) {
            Log.i(TAG, "noteResumeComponent : " + componentName.toString());
            if (mHandler.hasMessages(MSG_RESUME_COMPONENT)) {
                mHandler.removeMessages(MSG_RESUME_COMPONENT);
            }
            mHandler.sendEmptyMessage(MSG_RESUME_COMPONENT);
        }

        @Override
        public void noteStopComponent(ComponentName componentName) {
        }

        @Override
        public void notePauseComponent(ComponentName componentName) {
            Log.i(TAG, "notePauseComponent : " + componentName.toString());
        }
    };

    public RoutineDashboardUsageStateWatcher(Context context, OnUsagesStatesListener listener) {
        mContext = context;
        mListener = listener;
        // The no-argument Handler constructor binds to the looper of the thread that builds this
        // watcher. The constructor must therefore run on a thread with a looper, and callbacks
        // arrive on that thread.
        mHandler = new UIHandler(this);
    }

    public void registerUsageStatesWatcher() {
        if (mUsageStatsManager == null) {
            mUsageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
            mUsageStatsWatcherReflector = new UsageStatsWatcherReflector(mUsageStatsManager, mUsageStatusWatcherListener);
            // Registration happens only while the manager field is null, which also marks the
            // watcher as unregistered.
            mUsageStatsWatcherReflector.register();
        }
    }

    public void unregisterUsageStatesWatcher() {
        if (mUsageStatsManager != null) {
            mUsageStatsWatcherReflector.unRegister();
            // Clearing both fields lets a later register call attach a fresh watcher.
            mUsageStatsWatcherReflector = null;
            mUsageStatsManager = null;
        }
    }

    private static class UIHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the watcher alive. Messages that arrive after
         * it is collected are ignored.
         */
        WeakReference<RoutineDashboardUsageStateWatcher> mWatcher;

        public UIHandler(RoutineDashboardUsageStateWatcher watcher) {
            this.mWatcher = new WeakReference<RoutineDashboardUsageStateWatcher>(watcher);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            RoutineDashboardUsageStateWatcher watcher = mWatcher.get();
            if (watcher != null) {
                watcher.handleMessage(message);
            }
        }
    }

    private void handleMessage(Message message) {
        switch (message.what) {
            case MSG_RESUME_COMPONENT:
                // Called with no arguments, so the component name from the event is not passed on.
                mListener.onResumeComponent();
                break;
            default:
                break;
        }
    }

    public interface OnUsagesStatesListener {
        void onResumeComponent();
    }

}
