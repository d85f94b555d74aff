/*
 * Picks the tent mode watcher for the running OS: the DeviceStateManager-based one on newer
 * versions, and the window manager tent listener on older ones.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import android.content.Context
import android.os.Build
import com.samsung.android.app.routines.platform.SemApiWrapper

object TentModeWatcherFactory {

    @JvmStatic
    @Throws(ClassNotFoundException::class)
    fun createWatcher(applicationContext: Context, listener: FoldStateListener): TentModeWatcher {
        return if (isSupportedOsVersion()) {
            TentModeWatcherForSolo(applicationContext, listener)
        } else {
            TentModeWatcherForRio(listener)
        }
    }

    // Pre-release builds are checked through SEM_INT, release builds through SDK_INT
    private fun isSupportedOsVersion(): Boolean {
        return if ("REL" != Build.VERSION.CODENAME) {
            // Dividing by 100 drops the last two digits, so 3100 gives 31 and passes, while 3099
            // gives 30 and fails. On release builds, SDK_INT must be above R, that is 31 or later.
            SemApiWrapper.getSemSdkInt() / 100 > 30
        } else {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.R
        }
    }
}
