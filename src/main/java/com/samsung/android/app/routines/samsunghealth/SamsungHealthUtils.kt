/*
 * Reports whether the health app is usable. It first checks through PackageUtils that the app has
 * a launcher activity, then reads its package info and requires a version code of at least the
 * stored minimum, logging the reason each time it answers false.
 */
package com.samsung.android.app.routines.samsunghealth

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.task.PackageUtils

object SamsungHealthUtils {
    private const val TAG = "SamsungHealthUtils"
    private const val HEALTH_PACKAGE_NAME = "com.sec.android.app.shealth"

    private const val HEALTH_PACKAGE_MIN_SUPPORT_VERSION_CODE = 6150024

    @JvmStatic
    fun isSamsungHealthSupported(context: Context): Boolean {
        return if (isSamsungHealthInstalled(context)) {
            val packageInfo = context.packageManager.getPackageInfo(HEALTH_PACKAGE_NAME, 0)
            // The comparison is strict, so a version code of exactly 6150024 is supported and
            // 6150023 is not.
            if (packageInfo.longVersionCode < HEALTH_PACKAGE_MIN_SUPPORT_VERSION_CODE) {
                RoutineLog.info(TAG, "getSamsungHealthSupportSate: unsupported version (" + packageInfo.longVersionCode + ")")
                return false
            }
            true
        } else {
            RoutineLog.info(TAG, "getSamsungHealthSupportState: not installed")
            false
        }
    }

    @JvmStatic
    fun isSamsungHealthInstalled(context: Context): Boolean {
        return PackageUtils.hasLauncherActivity(context, HEALTH_PACKAGE_NAME)
    }
}
