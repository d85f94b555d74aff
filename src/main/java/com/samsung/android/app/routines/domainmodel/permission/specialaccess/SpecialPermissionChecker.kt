/*
 * Decides whether the special-access and runtime permissions a routine needs are granted, and
 * opens the request popup for one that is not. A checker is built either from a routine, whose
 * condition and action tags are mapped to permission names, or from a single name; both paths
 * reach the private constructor that stores the list. getFirstNotAllowedPermission checks the list
 * in order through isPermissionGranted, and isAllPermissionsAllowed treats its empty result as all
 * granted. showPermissionDialog marks the permission in shared preferences before starting
 * RequestSpecialPermissionActivity, and isUsageStatsGranted reads that mark back.
 */
package com.samsung.android.app.routines.domainmodel.permission.specialaccess

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

class SpecialPermissionChecker {
    private val context: Context
    /**
     * May hold duplicates when several tags map to one permission; each copy is checked again,
     * which does not change the result.
     */
    private val permissionNames: List<String>

    constructor(context: Context, routine: Routine) : this(
        context,
        collectPermissions(routine)
    )

    constructor(context: Context, permission: String) : this(
        context,
        listOf(
            permission
        )
    )

    private constructor(context: Context, permissionList: List<String>) {
        this.context = context
        this.permissionNames = permissionList
    }

    /**
     *  Checks whether usage access is granted.
     */
    private fun isUsageStatsGranted(): Boolean {

        // No stored value under this key means showPermissionDialog has not yet run for usage
        // access; that case counts as denied without asking AppOpsManager.
        if (TextUtils.isEmpty(
                Pref.getSharedPrefsData(
                    context,
                    Manifest.permission.PACKAGE_USAGE_STATS
                )
            )
        ) {
            RoutineLog.info(TAG, "isAppUsageInfoPermissionAllowed : opt out case")
            return false
        }

        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode for this app's own uid and package instead of throwing.
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )

        // MODE_ALLOWED counts as allowed. MODE_DEFAULT defers to the permission grant itself.
        // Every other mode is treated as denied.
        val isAllowed = (mode == AppOpsManager.MODE_ALLOWED ||
                (mode == AppOpsManager.MODE_DEFAULT &&
                        context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) ==
                        PackageManager.PERMISSION_GRANTED)
        )

        RoutineLog.info(TAG, "getSystemOpsPermissionStatus : $isAllowed")
        return isAllowed
    }

    /**
     *  Checks whether notification listener access is granted.
     */
    private fun isNotificationAccessGranted(): Boolean {
        // Access is granted per listener component, so the check names one listener service class
        // under this app's package rather than the app as a whole.
        val crossProcessListenerName =
            "com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService"
        val componentName = ComponentName(context.packageName, crossProcessListenerName)
        val isGranted = context.getSystemService(NotificationManager::class.java)
            .isNotificationListenerAccessGranted(componentName)
        RoutineLog.info(TAG, "getNotificationAccessPermissionStatus : $isGranted")
        return isGranted
    }

    /**
     * Only the four permissions below are checked; any other name counts as granted, so an unknown
     * entry never blocks a routine.
     */
    private fun isPermissionGranted(permissionName: String): Boolean {
        when (permissionName) {
            Manifest.permission.PACKAGE_USAGE_STATS -> {
                return isUsageStatsGranted()
            }
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                return isNotificationAccessGranted()
            }
            Manifest.permission.ANSWER_PHONE_CALLS -> {
                return isAnswerPhoneCallsGranted()
            }
            Manifest.permission.SEND_SMS -> {
                return isSendSmsGranted()
            }
            else -> return true
        }

    }

    /**
     * Ordinary runtime permission, checked directly against this app's grant state.
     */
    private fun isAnswerPhoneCallsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ANSWER_PHONE_CALLS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isSendSmsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the first denied permission in list order, or an empty string when all are granted
     * or the list is empty. For example, with usage access denied, the list PACKAGE_USAGE_STATS,
     * SEND_SMS returns PACKAGE_USAGE_STATS without checking SEND_SMS.
     */
    fun getFirstNotAllowedPermission(): String {
        permissionNames.forEach {
            if (!isPermissionGranted(it)) {
                return it
            }
        }
        return ""
    }

    fun isAllPermissionsAllowed(): Boolean {
        val isAllAllowed =
            TextUtils.isEmpty(getFirstNotAllowedPermission())
        RoutineLog.info(TAG, "isAllPermissionsAllowed: $isAllAllowed")
        return isAllAllowed
    }

    /**
     * Writes "DONE" under the permission name first, so a later usage-stats check no longer takes
     * the opt-out path. CLEAR_TOP brings an existing instance of the popup activity to the top,
     * closing activities above it.
     */
    fun showPermissionDialog(notAllowedPermission: String) {
        if(TextUtils.isEmpty(notAllowedPermission)) {
            RoutineLog.error(TAG, "showPermissionDialog : Permission information missing")
            return
        }
        Pref.putSharedPrefsData(context, notAllowedPermission, "DONE")
        val intent = Intent()
            .apply {
                setClass(context, RequestSpecialPermissionActivity::class.java)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(RequestSpecialPermissionActivity.PERMISSION_KEY, notAllowedPermission)
            }
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "SpecialPermission"

        /**
         * Maps tags to permissions: app or game launch conditions need usage access,
         * notification-reading actions need listener access, and the quick decline message action
         * needs both answer-calls and send-SMS. Conditions are added before actions, which decides
         * which denied permission getFirstNotAllowedPermission reports first.
         */
        private fun collectPermissions(routine: Routine): List<String> {
            val permissionList = mutableListOf<String>()

            routine.conditions.forEach {
                if (it.tag == "launch_app" || it.tag == "launch_game") {
                    permissionList.add(Manifest.permission.PACKAGE_USAGE_STATS)
                }
            }

            routine.actions.forEach {
                if ("notification_tts" == it.tag ||
                    "read_notifications" == it.tag ||
                    "notification_with_keyword" == it.tag
                ) {
                    permissionList.add(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
                }
                if("quick_decline_message" == it.tag){
                    permissionList.add(Manifest.permission.ANSWER_PHONE_CALLS)
                    permissionList.add(Manifest.permission.SEND_SMS)
                }
            }

            return permissionList
        }

        /**
         * True when the routine uses any tag that needs a permission, whether or not that
         * permission is already granted.
         */
        fun hasRequiredPermissions(routine: Routine): Boolean {
            return collectPermissions(routine).isNotEmpty()
        }
    }
}
