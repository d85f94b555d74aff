/*
 * Reads the "from_settings" and "pop_over_bundle" extras from an intent. A pop-over applies only
 * when both are present. The detail intent is built through NavigationGuideHolder.
 */
package com.samsung.android.app.routines.ui.main.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

class NavigationIntentHelper(private val intent: Intent) {
    private fun isFromSettings(): Boolean {
        return intent.getBooleanExtra(
            "from_settings",
            false
        )
    }

    /**
     * Read from the intent again on each access; null when the extra is absent.
     */
    val popOverBundle: Bundle?
        get() = intent.getBundleExtra("pop_over_bundle")
    private val isPopOverBundleAvailable: Boolean
        get() = popOverBundle != null

    fun shouldShowPopOver(): Boolean {
        return isFromSettings() && isPopOverBundleAvailable
    }

    /**
     * Passes the raw flag and bundle even when shouldShowPopOver is false.
     */
    fun buildNavigationIntent(context: Context): Intent {
        return NavigationGuideHolder.navGuide.getNotificationIntents().createRoutineDetailIntent(
            context,
            isFromSettings(),
            popOverBundle
        )
    }
}
