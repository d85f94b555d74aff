/*
 * Stores the last resumed activity of each package in a KeyValueStore, keyed by package name with
 * the activity class name as the value. A second store sits under the same key plus _TOP. Callers
 * put a component when it resumes and remove it when it closes. A removal drops the entry only
 * when the stored value still names that same activity or is missing. getDataKeys merges both
 * stores' keys.
 */
package com.samsung.android.app.routines.keyvalue

import android.content.ComponentName
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog

/**
 * Information of current running top activities.
 */
class ResumedPackageValue(context: Context, key: String) {
    private val mapPref: KeyValueStore
    private val topPref: KeyValueStore

    init {
        val topKey = "${key}_TOP"

        mapPref = KeyValueStore(context, key)
        topPref = KeyValueStore(context, topKey)
    }

    /**
     * The _TOP store adds at most its first key, and nothing when it is empty.
     */
    fun getDataKeys(): ArrayList<String> = mapPref.keys.apply {
        topPref.keys.firstOrNull()?.let { add(it) }
    }

    fun putLastResumedComponent(componentName: ComponentName) {
        // An empty package or class name is rejected, so no entry is ever stored under a blank key
        // or with a blank value.
        if (componentName.packageName.isEmpty() || componentName.className.isEmpty()) {
            RoutineLog.info(TAG, "putLastResumedComponent: invalid component - $componentName")
            return
        }
        mapPref.putValue(componentName.packageName, componentName.className)
    }

    fun removeLastResumedComponent(componentName: ComponentName) {
        if (componentName.packageName.isEmpty() || componentName.className.isEmpty()) {
            RoutineLog.info(TAG, "removeLastResumedComponent: invalid component - $componentName")
            return
        }

        // Example: if A is stored, closing B logs and keeps A; closing A, or finding no stored
        // value, removes the entry.
        mapPref.getValue(componentName.packageName).also { activityName ->
            if (!activityName.isNullOrEmpty() && componentName.className != activityName) {
                RoutineLog.info(TAG, "removeLastResumedComponent: close= ${componentName.className}, running= $activityName")
            } else {
                mapPref.removeValue(componentName.packageName)
            }
        }
    }

    fun clearAll(context: Context?) {
        // Only calls save on the package store with the given context; clearKey instead clears the
        // preferences under a key.
        mapPref.save(context)
    }

    companion object {
        private const val TAG = "ResumedPackageValue"

        @JvmStatic
        fun clearKey(context: Context, key: String) {
            KeyValueStore.clearPrefs(context, key)
        }
    }
}
