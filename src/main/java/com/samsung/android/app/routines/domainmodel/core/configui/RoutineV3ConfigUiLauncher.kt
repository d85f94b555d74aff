/*
 * Starts the configuration screen for a routine item, using either a built-in toggle template or
 * the item's own activity. For "@template/TOGGLE", it seeds the caller's templateBundle with the
 * current toggle value and opens ToggleTemplateActivity. Otherwise, it targets either an intent
 * action in the item's package or an explicit component, and passes the tag, instance id, labels
 * and parameter values under SDK extra keys. Nothing is returned, so callers cannot tell whether
 * the screen opened.
 */
package com.samsung.android.app.routines.domainmodel.core.configui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources2.AnimResources
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.core.taskdispatcher.template.ToggleTemplateActivity
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

object RoutineV3ConfigUiLauncher {
    private const val LOG_TAG = "TASKD/RoutineV3ConfigUiLauncher"

    fun launch(templateBundle: Bundle, activity: Activity, item: RoutineItem, requestCode: Int) {
        // This is an exact string match; every other value, including null, takes the else branch.
        if (item.configActivity == "@template/TOGGLE") {
            // setup intent
            item.instance?.param?.let {
                // The stored parameter JSON gives the previous toggle state, which defaults to
                // false when "toggle_value" is missing.
                val isChecked: Boolean = ParameterValues.fromJsonString(it).getBoolean("toggle_value", false)
                // This writes into the caller's bundle; with no instance or param,
                // default_selection keeps whatever the bundle already held.
                templateBundle.putBoolean("default_selection", isChecked)
            }

            val intent = Intent(activity, ToggleTemplateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(templateBundle)
            }
            // No try surrounds this start, so an ActivityNotFoundException here reaches the
            // caller.
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(AnimResources.anim_preload_dialog_slide_up, AnimResources.fade_out)
        } else {
            // setup intent
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // For example, "@action/EDIT" restricts the intent to the item's package and sets
                // the action "EDIT".
                if (item.configActivity?.startsWith("@action/") == true) {
                    setPackage(item.packageName)
                    action = item.configActivity?.substringAfter("@action/")
                } else {
                    setAction(Intent.ACTION_MAIN)
                    // If no component is made, the intent stays an implicit ACTION_MAIN with no
                    // package set.
                    PackageUtils.makeComponent(item.packageName, item.configActivity)?.let {
                        setComponent(it)
                    }
                }

                putExtra(ExtraKey.TAG.key, item.tag)
                item.instance?.let {
                    // The instance id sent here is the instance timestamp.
                    putExtra(ExtraKey.INSTANCE_ID.key, it.timestamp)
                    putExtra(ExtraKey.CONFIG_LABEL_PARAMS.key, it.label)
                    putExtra(ExtraKey.PARAMETER_VALUES.key, it.param)
                }
            }

            try {
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(AnimResources.anim_preload_dialog_slide_up, AnimResources.fade_out)
            } catch (e: ActivityNotFoundException) {
                // A missing activity is only logged here.
                RoutineLog.error(LOG_TAG, "startConfigActivity - ActivityNotFoundException(${e.message}")
            }
        }
    }
}
