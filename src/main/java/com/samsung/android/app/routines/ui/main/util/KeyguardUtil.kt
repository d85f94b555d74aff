/*
 * Asks the system to dismiss the keyguard for the given activity and reports through the optional
 * callback. requestDismissKeyguard exists only from API 26, so on older versions this just logs an
 * error and the callback is never called.
 */
package com.samsung.android.app.routines.ui.main.util

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import com.samsung.android.app.routines.baseutils.log.RoutineLog

object KeyguardUtil {
    private const val TAG = "KeyguardUtil"

    fun dismissKeyguard(activity: Activity, callback: KeyguardManager.KeyguardDismissCallback? = null) {
        RoutineLog.info(TAG, "dismissKeyguardForLaunch")

        val manager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        if (Build.VERSION.SDK_INT >= 26) {
            manager.requestDismissKeyguard(activity, callback)
        } else {
            RoutineLog.error(TAG, "dismissKeyguardForLaunch: not supported sdk version. version=${Build.VERSION.SDK_INT}")
        }
    }
}
