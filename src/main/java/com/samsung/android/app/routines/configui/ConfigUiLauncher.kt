/*
 * Opens the configuration screen for a routine item, picking the action or condition provider from
 * DomainInstances by the item's runtime type and passing the caller's activity, request code and
 * edit-mode flag through unchanged.
 */
package com.samsung.android.app.routines.configui

import android.app.Activity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances

object ConfigUiLauncher {
    private const val LOG_TAG = "ConfigUiLauncher"

    @JvmStatic
    fun launchConfigUi(
        activity: Activity,
        item: RoutineItem,
        requestCode: Int,
        isEditMode: Boolean = false
    ): Boolean {
        // Logging happens before the type check, so calls for unsupported item types that return
        // false are logged too.
        RoutineLog.debug(LOG_TAG, "launch - itemId=${item.tagWithInstanceId}")

        // Actions open through the action provider and conditions through the condition provider.
        // Any other item type launches nothing and returns false.
        if (item is RoutineAction) {
            DomainInstances.getActionProvider().startConfiguration(activity, item, requestCode, isEditMode)
            return true
        } else if (item is RoutineCondition) {
            DomainInstances.getConditionProvider().startConfigActivity(activity, item, requestCode, isEditMode)
            return true
        }

        return false
    }
}
