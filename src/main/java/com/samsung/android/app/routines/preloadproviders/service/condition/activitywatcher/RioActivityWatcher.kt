/*
 * Adapts reflector callbacks to ActivityWatcherListener. An anonymous IUsageStatsWatcher forwards
 * each pause, resume and stop event. UsageStatsWatcherController then registers it against the
 * UsageStatsManager service. Calls to register and unregister are logged and passed straight to
 * the controller.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.lib.routine.frameworkreflector.UsageStatsWatcherReflector

class RioActivityWatcher(context: Context, private val activityWatcherListener: ActivityWatcherListener) : ActivityWatcher {

    /**
     * Drops events whose component is null and ignores the resume intent, so the listener receives
     * only component names.
     */
    private val usageStatsWatcher = object : UsageStatsWatcherReflector.IUsageStatsWatcher {
        override fun notePauseComponent(component: ComponentName?) {
            component?.let { activityWatcherListener.onComponentPaused(it) }
        }

        override fun noteResumeComponent(component: ComponentName?, intent: Intent?) {
            component?.let { activityWatcherListener.onComponentResumed(it) }
        }

        override fun noteStopComponent(component: ComponentName?) {
            component?.let { activityWatcherListener.onComponentStopped(it) }
        }
    }

    /**
     * Fields are initialised in declaration order, so usageStatsWatcher already exists when the
     * controller receives it.
     */
    private val reflectorWrapper = UsageStatsWatcherController(
        context.getSystemService(UsageStatsManager::class.java),
        usageStatsWatcher
    )

    override fun unregister() {
        RoutineLog.d("ActivityWatcherForRio", "unRegister")
        reflectorWrapper.unregister()
    }

    override fun register() {
        RoutineLog.d("ActivityWatcherForRio", "register")
        reflectorWrapper.register()
    }
}
