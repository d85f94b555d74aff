package com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.action.BaseTrigger
import com.samsung.android.app.routines.keyvalue.ResumedPackageValue
import com.samsung.android.app.routines.device.screen.SecDisplayUtils
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.task.getRunningTask
import com.samsung.android.app.routines.task.getTaskPackageName
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService

/**
 * SEP Preload Launch App Condition
 * - Checks if the user has launched the specified app (launch X App)
 */
class LaunchAppCondition : BaseTrigger() {

    companion object {
        private const val TAG = "SepPreloadLaunchAppCondition"
    }

    /// Check whether none of the components is installed
    /// @param context Use {@link android.content.Context}
    /// @return Return true if no component resolves to a launcher activity, false as soon as one of them does.
    private fun allComponentsInstalled(context: Context, componentNames: String): Boolean {
        val validatedComponents = componentNames.split(";").toList()
        if (validatedComponents.isEmpty()) return true

        // if list is not empty
        for (name in validatedComponents) {
            val packageManager = context.packageManager
            val intent = Intent().apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                component = ComponentName.unflattenFromString(name)
            }
            // A launcher activity resolving for even one component ends the check with false.
            val resultList = packageManager.queryIntentActivities(intent, 0)
            // If result List is not empty, it means package not uninstalled.
            if (resultList.isNotEmpty()) return false
        }
        return true
    }

    /// Check is Usage Access permission is allows to current process.
    /// @param context Use {@link android.content.Context}
    /// @return Return is condition's required permission is allowed
    private fun isAppUsagePermissionAllowed(context: Context): Boolean {
        // Reads the usage-access special permission, which isValid checks before anything
        // else.
        val result = SpecialPermissionChecker(context, Manifest.permission.PACKAGE_USAGE_STATS).isAllPermissionsAllowed()
        if (!result) {
            RoutineLog.e(TAG, "isAppUsagePermissionAllowed: $result")
        }
        return result
    }

    /// Check specific package is resumed
    /// @param context Use {@link android.content.Context}
    /// @param watchingPackages is target package for watch.
    /// @return Return is an package is current top resumed
    private fun isWatchingPackage(context: Context, watchingPackages: String): Boolean {
        val validatedComponents: List<String> = watchingPackages.split(";").toList()
        if (validatedComponents.isEmpty()) {
            RoutineLog.e(TAG, "isWatchingPackage - watchingPackages is empty")
            return false
        }
        RoutineLog.infoWithDetail(TAG, "isWatchingPackage", watchingPackages)

        // Resumed packages are read from the value stored under this key.
        val resumedPackage = ResumedPackageValue(context, "condition_launch_app_data_resume_pkg")
        // With no running task, the empty string stands in for the running package.
        val runningTaskPackage = getRunningTask(context)?.let { getTaskPackageName(it) } ?: ""

        // If user selected package's alias is exist in Resumed packages.
        for (component in validatedComponents) {
            // "com.example/.Main" gives "com.example"; a value without '/' is used whole.
            val packageName = component.split("/").first()

            // Resumed packages, including aliases of the selected package, are checked before the
            // running task.
            for (key in resumedPackage.getDataKeys()) {
                // if key is exist, it means package is resumed.
                if (packageName == key) {
                    RoutineLog.i(TAG, "isWatchingPackage - watchingPackage is resumedPackage")
                    return true
                } else if (key in PackageUtils.getPackageAliases(packageName)) {
                    RoutineLog.i(TAG, "isWatchingPackage - watchingPackage is relevantPackage")
                    return true
                }
            }
            // Checked only after no resumed key matched this component.
            if (packageName == runningTaskPackage) {
                RoutineLog.i(TAG, "isWatchingPackage - watchingPackage is Running Task Base Package")
                return true
            }
        }
        RoutineLog.i(TAG, "isWatchingPackage - watchingPackage is not resumedPackage")
        return false
    }

    private fun sendConditionCommand(context: Context, isStart: Boolean, tag: String, param: String?, rawdata: Bundle) {
        val intent = Intent().apply {
            // These action strings select enable or disable handling in PreloadConditionService.
            action = if (isStart) "enable_condition" else "disable_condition"
            putExtra("tag", tag)
            putExtra("param", param)
            putExtra("data", rawdata)
            setClass(context, PreloadConditionService::class.java)
        }
        // The same Bundle handed to onEnabled or onDisabled is passed on unchanged.
        context.startService(intent)
    }

    override fun getRoutineTitle(context: Context, param: String?, isNegative: Boolean): String {
        val label = AppPickerActivity.formatLabel(context, param)
        // Any label containing a comma gets the generic label, including one app whose own name
        // contains a comma.
        return if (label.contains(","))
            context.getString(R.string.launch_app_condition_label)
        else label
    }

    override fun getLabelParams(context: Context, tag: String, param: String?, isNegative: Boolean): String {
        return AppPickerActivity.formatLabel(context, param)
    }

    override fun normalize(param: String): String {
        // Falls back to the stored value when it cannot be converted.
        return AppPickerActivity.replaceContactsActivity(param) ?: param
    }

    override fun isSatisfied(context: Context, tag: String, param: String?, isNegative: Boolean): Boolean {
        RoutineLog.i(TAG, "isSatisfied")
        param?.let {
            // With the screen off the condition is never satisfied, whichever app is resumed.
            if (SecDisplayUtils.isScreenOff(context)) {
                RoutineLog.i(TAG, "isSatisfied - Screen Off")
                return false
            }
            return isWatchingPackage(context, it)
        }
        RoutineLog.i(TAG, "isSatisfied - param is null")
        return false
    }

    /**
     * Default Value will decide after check following status in order.
     ** 1. If Usage permission is not allowed by user, return -107.
     ** 2. If none of the component packages is installed, return -1.
     ** 3. Otherwise return 1.
     * @param context Use {@link android.content.Context}
     * @param tag Use isSatisfied function's tag. Unused value
     * @param param Launch App Condition's parameter.
     * @param negate Use isSatisfied function's negate. Unused value
     * @return Return the condition's default value
     */
    override fun isValid(context: Context, tag: String, param: String, isNegative: Boolean): Int {
        return when {
            // Order matters: a missing permission yields -107 even when no component is installed.
            !isAppUsagePermissionAllowed(context) -> -107
            // True here means no component resolves to a launcher activity.
            allComponentsInstalled(context, param) -> -1
            else -> 1
        }
    }

    override fun onDisabled(context: Context, tag: String, param: String, data: Bundle) {
        RoutineLog.i(TAG, "onDisabled: ${data.getInt("condition_instance_id")} extra=$param")
        sendConditionCommand(context, false, tag, param, data)
    }

    override fun onEnabled(context: Context, tag: String, param: String, data: Bundle) {
        RoutineLog.i(TAG, "onEnabled: ${data.getInt("condition_instance_id")} extra=$param")
        sendConditionCommand(context, true, tag, param, data)
    }
}
