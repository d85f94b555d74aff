/*
 * Keeps a semicolon-joined list of package names in shared preferences and decides whether a
 * package is allowed: three hard-coded names always pass, and any other name passes only if it is
 * in the stored list. savePackages merges names into that list and clearPackages overwrites it.
 * resolvePackageName maps the hard-coded names to one fixed package name and returns the others
 * unchanged.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl

import android.content.Context
import android.text.TextUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.core.filter.api.ServiceFilter

object PackageIconCache : ServiceFilter {
    @JvmStatic
    fun resolvePackageName(packageName: String): String {
        if (isAllowedPackage(packageName)) {
            return "com.samsung.android.app.routines"
        }
        return packageName
    }

    @JvmStatic
    fun clearPackages(context: Context) {
        RoutineLog.debug("MetadataPackageUtil", "clearPackagesHavingMetadata")
        Pref.putSharedPrefsData(context, "pref_packages_for_routine", "")
    }

    private fun loadPackages(context: Context): Collection<String> {
        val data: String? = Pref.getSharedPrefsData(context, "pref_packages_for_routine")
        val splitData = data?.split(";")
        return splitData?.toList() ?: emptyList()
    }

    @JvmStatic
    fun savePackages(context: Context, packages: Collection<String>) {
        RoutineLog.debug("MetadataPackageUtil", "savePackagesHavingMetadata: $packages")
        var packagesHasMetadata = loadPackages(context) + packages
        // distinct keeps the first occurrence of each name, so the stored order is kept and new
        // names are appended: stored "a;b" plus [b, c] is saved as "a;b;c".
        packagesHasMetadata = packagesHasMetadata.distinct()
        Pref.putSharedPrefsData(context, "pref_packages_for_routine", packagesHasMetadata.joinToString(";"))
    }

    override fun isAllowedPackage(packageName: String?): Boolean {
        return when (packageName) {
            "com.samsung.android.oneconnect",
            "com.sec.android.app.shealth",
            "com.spotify.music" ->
                true
            else ->
                false
        }
    }

    override fun isAllowedPackageFor(context: Context, packageName: String?): Boolean {
        // Null or empty names are rejected before any lookup, so they never match an entry read
        // back from preferences.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        if (isAllowedPackage(packageName)) {
            return true
        }
        return loadPackages(context).contains(packageName)
    }
}
