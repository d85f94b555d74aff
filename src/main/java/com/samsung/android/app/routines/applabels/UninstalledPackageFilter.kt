/*
 * Acts as a predicate on package names that passes only packages whose launcher activity the
 * injected PackageManager can resolve. It logs each name it rejects and keeps no other state.
 */
package com.samsung.android.app.routines.applabels

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.util.function.Predicate

class UninstalledPackageFilter (private val packageManager: PackageManager): Predicate<String> {
    @SuppressLint("QueryPermissionsNeeded")
    override fun test(packageName: String): Boolean {
        val intentToResolve = Intent()
        intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER)
        intentToResolve.setPackage(packageName)

        // An empty query result, as for a package that is not installed or has no launcher entry,
        // makes the test return false.
        val validPackage = packageManager.queryIntentActivities(intentToResolve, 0).size > 0
        if(!validPackage) {
            RoutineLog.error("UninstalledPackageFilter", "$packageName filtered out.")
        }
        return validPackage
    }
}
