/*
 * Picks one of two ActivityWatcher implementations for the device and gives both the same context
 * and listener, so callers only see the interface.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.activitywatcher

import android.content.Context
import android.os.Build
import com.samsung.android.app.routines.platform.SemApiWrapper

object ActivityWatcherFactory {
    @JvmStatic
    fun create(context: Context, activityWatcherListener: ActivityWatcherListener): ActivityWatcher {
        if (isAboveAndroidR()) return SoloActivityWatcher(context, activityWatcherListener)
        return RioActivityWatcher(context, activityWatcherListener)
    }

    // Non-release builds are judged by the Samsung platform version instead of the SDK level
    private fun isAboveAndroidR(): Boolean {
        // Integer division drops the last two digits: 3100 gives 31 and picks SoloActivityWatcher,
        // while 3099 gives 30 and picks RioActivityWatcher.
        return if ("REL" != Build.VERSION.CODENAME) SemApiWrapper.getSemSdkInt() / 100 > 30 else Build.VERSION.SDK_INT > Build.VERSION_CODES.R
    }
}
