/*
 * Contract for activity watchers, switched on with register and off with unregister.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

interface ActivityWatcher {
    fun unregister()
    fun register()
}
