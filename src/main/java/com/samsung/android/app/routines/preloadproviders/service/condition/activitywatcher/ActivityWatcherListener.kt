/*
 * Callback for component lifecycle changes; the watchers here call it only with non-null component
 * names.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

import android.content.ComponentName

interface ActivityWatcherListener {
    fun onComponentPaused(componentName: ComponentName)
    fun onComponentStopped(componentName: ComponentName)
    fun onComponentResumed(componentName: ComponentName)
}
