/*
 * Stateless rules used when adding actions: category and tag checks, a test for whether an action
 * needs the device unlocked, and a dialog that asks for unlocking before running a callback.
 */
package com.samsung.android.app.routines.ui.builder.add.action.helpers

import android.app.AlertDialog
import android.content.Context
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources

object ActionPackageRules {

    /**
     * Passed as both the plural quantity and the format argument, so the chosen plural form
     * matches the number shown.
     */
    private const val UNLOCK_DEVICE_VERSION = 4

    fun isDefaultOrAppsCategory(category: String): Boolean {
        return category == "DEFAULT_CATEGORY" ||
                category == "apps"
    }

    fun isTrustLockAction(action: RoutineAction): Boolean {
        return action.tag == "trust_lock"
    }

    fun needsUnlock(action: RoutineAction): Boolean {
        // True when configActivity is non-null or isSupportNegative is exactly 1; any other value,
        // such as 0 or 2, does not count.
        return action.configActivity != null || action.isSupportNegative == 1
    }

    fun showUnlockDialog(context: Context, onPositive: () -> Unit) {
        val message = StringBuilder().append(
            context.resources.getQuantityString(
                if (DeviceUtils.isTablet()) {
                    UiStringResources.plurals_routine_unlock_tablet_alert_popup
                } else {
                    UiStringResources.plurals_routine_unlock_phone_alert_popup
                },
                UNLOCK_DEVICE_VERSION,
                UNLOCK_DEVICE_VERSION
            )
        )

        // Only the positive button runs onPositive; closing the dialog any other way calls
        // nothing.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(context.getString(StringResourceIds.ok)) { _, _ -> onPositive() }
            .show()
    }
}
