/*
 * Thin holder that builds a UsageStatsWatcherReflector from the service and callback at
 * construction and forwards register and unregister to it, the latter as unRegister.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

import android.app.usage.UsageStatsManager
import com.samsung.lib.routine.frameworkreflector.UsageStatsWatcherReflector

class UsageStatsWatcherController(
    usageStatsManager: UsageStatsManager,
    usageStatusWatcherListener: UsageStatsWatcherReflector.IUsageStatsWatcher
) {
    private val reflector =
        UsageStatsWatcherReflector(usageStatsManager, usageStatusWatcherListener)

    fun register() {
        reflector.register()
    }

    fun unregister() {
        reflector.unRegister()
    }
}
