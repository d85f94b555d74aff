/*
 * Launch entry that forwards to a LaunchRedirector, but first asks to dismiss the keyguard when
 * the intent carries a true "dashboard" extra. In that case it refreshes the power state through
 * AodUtils, passes a dismiss callback to KeyguardUtil and returns. The redirect then starts only
 * from onDismissSucceeded, while a cancelled dismiss finishes the activity without redirecting.
 * With no intent or without the extra, the redirect starts right away.
 */
package com.samsung.android.app.routines.ui.main

import android.app.Activity
import android.app.KeyguardManager
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.AodUtils
import com.samsung.android.app.routines.ui.main.util.KeyguardUtil
import com.samsung.android.app.routines.ui.main.navigation.LaunchRedirector

class RoutineLaunchActivity : Activity() {
    companion object {
        private const val TAG = "RoutineLaunchActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        val intent = intent
        // launched from the face widget: wait for the keyguard to be dismissed
        if (intent != null && intent.getBooleanExtra(
                "dashboard",
                false
            )
        ) {
            AodUtils.refreshPowerState(this)
            val callback = object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissCancelled() {
                    RoutineLog.w(
                        TAG,
                        "onCreate.dismissKeyguardForLaunch.onDismissCancelled"
                    )
                    super.onDismissCancelled()
                    finish()
                }

                override fun onDismissSucceeded() {
                    RoutineLog.i(TAG,
                            "onCreate.dismissKeyguardForLaunch.onDismissSucceeded")
                    super.onDismissSucceeded()
                    LaunchRedirector(this@RoutineLaunchActivity).start()
                }
            }
            KeyguardUtil.dismissKeyguard(this, callback)
            RoutineLog.i(TAG,
                    "onCreate: Launched from face widget. Starting main activity is going to be delayed until keyguard dismiss succeeded.")
            // Returning here keeps the immediate redirect below from running while the keyguard is
            // still up.
            return
        }

        LaunchRedirector(this).start()
    }
}
