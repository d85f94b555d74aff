/*
 * Finds the package at the top of the running task list through ActivityManager and compares it
 * with a given package. When nothing can be determined, the lookups return null or an empty name.
 */
package com.samsung.android.app.routines.task

import android.app.ActivityManager
import android.content.Context
import android.os.Build

fun getTaskPackageName(runningTaskInfo: ActivityManager.RunningTaskInfo): String? {
    // The package name is only looked up on Android Q and later
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return null
    }

    return runningTaskInfo.baseIntent.component?.packageName
        ?: runningTaskInfo.baseActivity?.packageName
}

fun getRunningTask(context: Context): ActivityManager.RunningTaskInfo? {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Asks for at most one task and returns null when the list is empty.
    return am.getRunningTasks(1).firstOrNull()
}

fun getForegroundProcessName(context: Context): String {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return am.runningAppProcesses.firstOrNull()?.processName ?: ""
}

fun isRoutinesForeground(context: Context): Boolean {
    return isForegroundPackage(context, "com.samsung.android.app.routines")
}

fun isForegroundPackage(context: Context, packageName: String): Boolean {
    // A missing task or a device older than Q yields an empty name, which only matches an empty
    // packageName.
    return (getRunningTask(context)?.let { getTaskPackageName(it) } ?: "") == packageName
}
