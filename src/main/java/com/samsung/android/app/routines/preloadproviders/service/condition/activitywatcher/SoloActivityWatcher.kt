/*
 * Forwards activity pause, resume and stop events from a UsageStatsWatcherProxy callback to
 * ActivityWatcherListener, filtering them by instance. The last resumed component and its
 * instanceId are kept in currentComponent. A later pause or stop for the same class with a
 * different instanceId is dropped, while any other pause or stop clears the entry and is passed
 * on. register and unregister hand the proxy to UsageStatsManagerHelper for the UsageStatsManager
 * service.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.settings.UsageStatsManagerHelper
import com.samsung.android.app.routines.settings.UsageStatsWatcherCallback
import com.samsung.android.app.routines.settings.UsageStatsWatcherProxy

class SoloActivityWatcher(context: Context, private val activityWatcherListener: ActivityWatcherListener) : ActivityWatcher {

    /**
     * Null until a resume arrives, and null again after any forwarded pause or stop.
     */
    private var currentComponent: ComponentInfo? = null
    private val usageStatsManager = context.getSystemService(UsageStatsManager::class.java)

    /**
     * Runs before the registrar and componentWatcher initializers below, because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    init {
        // Lets dexmaker write its generated classes to the cache directory
        if (context.cacheDir != null) {
            val cacheDir = context.cacheDir
            System.setProperty("dexmaker.dexcache", cacheDir.path)
        }
    }

    private val registrar = UsageStatsManagerHelper()
    private val componentWatcher = UsageStatsWatcherProxy(object : UsageStatsWatcherCallback {
        override fun onStopComponent(
            componentName: ComponentName?,
            intent: Intent?,
            instanceId: Int,
            taskId: Int
        ) {
            componentName?. let {
                // The event is forwarded when nothing is tracked or isOtherInstance returns false.
                // For example, with A#2 tracked, a stop for A#1 is ignored, while a stop for A#2
                // or B#1 clears the entry and is forwarded.
                if (currentComponent?.isOtherInstance(it, instanceId) != true) {
                    currentComponent = null
                    activityWatcherListener.onComponentStopped(it)
                }
            }
        }

        override fun onResumeComponent(
            componentName: ComponentName?,
            intent: Intent?,
            instanceId: Int,
            taskId: Int
        ) {
            componentName?.let {
                // Each resume replaces the tracked entry, so only the most recent instance is
                // remembered.
                currentComponent = ComponentInfo(it, instanceId)
                activityWatcherListener.onComponentResumed(it)
            }
        }

        override fun onPauseComponent(
            componentName: ComponentName?,
            intent: Intent?,
            instanceId: Int,
            taskId: Int
        ) {
            componentName?.let {
                if (currentComponent?.isOtherInstance(it, instanceId) != true) {
                    currentComponent = null
                    activityWatcherListener.onComponentPaused(it)
                }
            }
        }
    })

    override fun unregister() {
        RoutineLog.d("ActivityWatcherForSolo", "unregister")
        registrar.unregisterWatcher(usageStatsManager, componentWatcher.getProxy())
    }

    override fun register() {
        RoutineLog.d("ActivityWatcherForSolo", "register")
        registrar.registerWatcher(usageStatsManager, componentWatcher.getProxy())
    }

    private data class ComponentInfo(
        private val componentName: ComponentName,
        private val instanceId: Int
    ) {

        /**
         * True only for the same package and class with a different instanceId; a null name or any
         * other component gives false.
         */
        fun isOtherInstance(otherComponentName: ComponentName?, otherInstanceId: Int): Boolean {
            return otherComponentName?.let {
                if (componentName.packageName != it.packageName) {
                    false
                } else if (componentName.className != it.className) {
                    false
                } else {
                    instanceId != otherInstanceId
                }
            } ?: false
        }
    }

}
