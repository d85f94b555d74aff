/*
 * Opens the configuration screen for a routine condition or action and reports whether it started.
 * launch turns the item's package and config activity into a component; when that works, it builds
 * the shared extras in buildIntent and starts that activity. When there is no component, it falls
 * back to the app's own two-options dialog, but only if the item supports a negative state. Both
 * launch paths start for a result with the caller's request code, use the same slide-up/fade-out
 * transition, and return false when no activity matches.
 */
package com.samsung.android.app.routines.domainmodel.core.configui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources2.AnimResources
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity

object RoutineV2ConfigUiLauncher {
    private const val LOG_TAG = "TASKD/RoutineV2ConfigUiLauncher"

    /**
     * Builds intent information for the config activity to be launched: the item's tag,
     * negative state, instance parameters and, when editing, the valid state.
     */
    private fun buildIntent(item: RoutineItem, isEdit: Boolean): Intent {
        val routineIntent = Intent(Intent.ACTION_MAIN).apply {
            // With clear-top plus single-top, an existing instance of the config activity is
            // reused rather than a new one being stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            putExtra("tag", item.tag)
            // Writing 0 first means the key is always present; it is overwritten below by the
            // instance position when negative state applies.
            putExtra("is_negative", 0)
            val isCondition = item is RoutineCondition
            if (isCondition) {
                putExtra("support_state", item.supportState)
            }

            // Without an instance, only tag, is_negative (0) and, for conditions, support_state
            // are sent.
            item.instance?.let {
                if (item is RoutineAction) {
                    putExtra("action_instance_id", it.id)
                }
                putExtra("intent_params", it.param)
                putExtra("label_params", it.label)
                // Conditions always send the instance position as is_negative; actions send it
                // only when isSupportNegative is 1 and otherwise keep 0.
                if (isCondition || item.isSupportNegative == 1) {
                    putExtra("is_negative", it.position)
                }
                if (isEdit) {
                    // The instance index goes out as valid_state only in edit mode.
                    putExtra("valid_state", it.index)
                }
            }
        }
        return routineIntent
    }

    @JvmStatic
    fun launch(activity: Activity, item: RoutineItem, requestCode: Int, isEdit: Boolean): Boolean {
        RoutineLog.debug(LOG_TAG, "launch - itemId=${item.tagWithInstanceId}")
        var launchResult = false
        // A null component moves control to the toggle fallback or to the invalid-config log.
        val componentName = PackageUtils.makeComponent(item.packageName, item.configActivity)
        if (componentName != null) {
            val intent = buildIntent(item, isEdit)
            intent.component = componentName
            launchResult = launchConfigUi(activity, intent, requestCode)
        } else if (item.isSupportNegative == 1) {
            val intent = buildIntent(item, isEdit)
            launchResult = launchToggleConfigUi(activity, intent, item, requestCode)
        } else {
            RoutineLog.debug(LOG_TAG, "launch invalid config")
        }
        return launchResult
    }

    private fun launchConfigUi(activity: Activity, intent: Intent, requestCode: Int): Boolean {
        // Start configuration activity
        RoutineLog.info(LOG_TAG, "launchConfigUi: ${intent.component}")
        try {
            activity.startActivityForResult(intent, requestCode)
            // The transition is set right after the start call so that it applies to this launch.
            activity.overridePendingTransition(
                    AnimResources.anim_preload_dialog_slide_up,
                    AnimResources.fade_out
            )
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught and turned into false; other exceptions
            // reach the caller.
            RoutineLog.error(LOG_TAG, "launchConfigUi: activity not found({${e.message}})")
            return false
        }
        return true
    }

    private fun launchToggleConfigUi(activity: Activity, intent: Intent, item: RoutineItem, requestCode: Int): Boolean {
        // Start configuration activity
        RoutineLog.info(LOG_TAG, "launchToggleConfigUi")
        // This points the intent at the app's own dialog and keeps the extras from buildIntent.
        intent.setClassName(activity.packageName, TwoOptionsDialogActivity::class.java.name)
        // The three labels are looked up in the item's package using the resource ids stored on
        // the item.
        intent.putExtra("label_rsrc_id",
                PackageUtils.getStringFromAnotherPackage(activity, item.packageName, item.labelResourceId))
        intent.putExtra("enabled_label_rsrc_id",
                PackageUtils.getStringFromAnotherPackage(activity, item.packageName, item.enabledLabelResourceId))
        intent.putExtra("neg_enabled_label_rsrc_id",
                PackageUtils.getStringFromAnotherPackage(activity, item.packageName, item.negativeEnabledLabelResourceId))
        try {
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(
                    AnimResources.anim_preload_dialog_slide_up,
                    AnimResources.fade_out
            )
        } catch (e: ActivityNotFoundException) {
            RoutineLog.error(LOG_TAG, "launchToggleConfigUi: activity not found({${e.message}})")
            return false
        }
        return true
    }
}
