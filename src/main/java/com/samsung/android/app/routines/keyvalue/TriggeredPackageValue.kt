/*
 * Keeps triggered package names as keys of a KeyValueStore, each mapped to the marker value "1",
 * so membership is simply key presence. Every method that takes a package name rejects blank names
 * with a log line and changes nothing; hasPackage returns false for them.
 */
package com.samsung.android.app.routines.keyvalue

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog

/**
 * Information of triggered packages containing top-resume activity of each package.
 */
class TriggeredPackageValue(context: Context, key: String) {
    private val prefs = KeyValueStore(context, key)

    fun getTriggeredPackages(): List<String> {
        // A null key list from the store becomes an empty list.
        return prefs.keys ?: emptyList()
    }

    fun hasPackage(packageName: String): Boolean {
        if (packageName.isBlank()) {
            RoutineLog.info(TAG, "hasPackageData: invalid packageName")
            return false
        }
        return prefs.containsKey(packageName)
    }

    fun putPackage(packageName: String) {
        if (packageName.isBlank()) {
            RoutineLog.info(TAG, "putTriggeredPackage: invalid packageName")
            return
        }
        prefs.putValue(packageName, "1")
    }

    fun removePackage(packageName: String) {
        if (packageName.isBlank()) {
            RoutineLog.info(TAG, "removeTriggeredPackage: invalid packageName")
            return
        }
        prefs.removeValue(packageName)
    }

    fun clearAll(context: Context) {
        // Only calls save with the given context; clearKey clears the preferences stored under a
        // key.
        prefs.save(context)
    }

    companion object {
        private const val TAG = "TriggeredPackageValue"

        @JvmStatic
        fun clearKey(context: Context, key: String) {
            KeyValueStore.clearPrefs(context, key)
        }
    }
}
