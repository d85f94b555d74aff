/*
 * Reacts to package broadcasts by refreshing or deleting routines. onPackageEvent sorts the action
 * into add, change or remove. Each path checks the package against the service filter from
 * FilterFactory, then re-prepares the routine lifecycle, prepares it tagged with the package, or
 * deletes that package's routines through the routine DAO.
 */
package com.samsung.android.app.routines.domainmodel.core.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.filter.factory.FilterFactory
import com.samsung.android.app.routines.core.filter.api.RoutineLifecycle

class PackageChangedHandler  {

    fun onPackageEvent(context: Context, action: String, packageName: String?, keepData: Boolean) {
        // A null or empty name is logged and dropped, and after this check packageName is
        // smart-cast to a non-null String for the branches below.
        if (packageName.isNullOrEmpty()) {
            RoutineLog.error("PackageChangedHandler", "package name is null or empty!")
            return
        }

        when (action) {
            Intent.ACTION_PACKAGE_REPLACED, Intent.ACTION_PACKAGE_ADDED -> onPackageAdded(context, packageName)
            Intent.ACTION_PACKAGE_CHANGED -> onPackageChanged(context, packageName)
            Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_FULLY_REMOVED ->
                onPackageRemoved(context, packageName, keepData)
            else -> {
            }
        }
    }

    private fun onPackageAdded(context: Context, packageName: String) {
        launchPackageRoutines(context, packageName)
    }

    private fun onPackageChanged(context: Context, packageName: String) {
        // A change event re-prepares routines only when the filter accepts the package for this
        // context; any other change is just logged.
        if (FilterFactory.createServiceFilterInstance().isAllowedPackageFor(context, packageName)) {
            launchPackageRoutines(context, packageName)
        } else {
            RoutineLog.debug("PackageChangedHandler", "package changed but no metadata. - $packageName")
        }
    }

    private fun launchPackageRoutines(context: Context, packageName: String) {
        if (packageName.isEmpty()) {
            return
        }
        val lifecycle: RoutineLifecycle = FilterFactory.createServiceFilter()
        // Allowed packages trigger a full prepare, while any other package is prepared with its
        // name as the tag.
        if (FilterFactory.createServiceFilterInstance().isAllowedPackage(packageName)) {
            lifecycle.prepare(context)
        } else {
            lifecycle.prepareWithTag(context, packageName)
        }
    }

    private fun onPackageRemoved(context: Context, packageName: String, keepData: Boolean) {
        if (packageName.isEmpty()) {
            return
        }

        // Routines are touched only when data is not kept and the removed package is not this app
        // itself; for example, keepData true goes straight to the log.
        if (!keepData && !TextUtils.equals(packageName, context.packageName)) {
            if (FilterFactory.createServiceFilterInstance().isAllowedPackage(packageName)) {
                FilterFactory.createServiceFilter().prepare(context)
            } else {
                DaoProvider.getRoutineDao().deleteRoutinesByName(context, packageName)
            }
        } else {
            RoutineLog.info("PackageChangedHandler", "Should not remove data $keepData $packageName")
        }
    }
}
