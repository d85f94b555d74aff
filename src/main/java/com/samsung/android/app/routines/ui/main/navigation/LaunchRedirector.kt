/*
 * Redirects from the launching intent to the routine detail screen, then closes itself. It starts
 * the target for result with the pop-over bundle when NavigationIntentHelper says a pop-over
 * applies, and otherwise as a fresh task. Either way, it finishes 500 ms later with no transition
 * animation.
 */
package com.samsung.android.app.routines.ui.main.navigation

import android.app.Activity
import android.content.Intent
import android.os.Handler

open class LaunchRedirector(private val activity: Activity) {
    private val intentHelper: NavigationIntentHelper = NavigationIntentHelper(activity.getIntent())
    private fun finishActivity() {
        activity.finish()
        // Finish without a transition animation.
        activity.overridePendingTransition(0, 0)
    }

    fun start() {
        if (intentHelper.shouldShowPopOver()) {
            launchForResult()
        } else {
            launchNewTask()
        }

        // Handler() binds to the calling thread's looper, so start has to run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({ finishActivity() }, 500)
    }

    private fun launchForResult() {
        activity.startActivityForResult(
            intentHelper.buildNavigationIntent(activity),
            0,
            intentHelper.popOverBundle
        )
    }

    private fun launchNewTask() {
        val intent: Intent = intentHelper.buildNavigationIntent(activity)
        // CLEAR_TASK together with NEW_TASK removes any existing task before the detail screen
        // starts in a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
