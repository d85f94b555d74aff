/*
 * Finds the component on top of the most recent task by asking ActivityManager for a single
 * running task. It logs each outcome and returns null when no task is reported.
 */
@file:JvmName("ResumedPackageHelper")

package com.samsung.android.app.routines.keyvalue

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog

private const val TAG = "ResumedPackageHelper"

/**
 * Returns the top activity of the most recent running task.
 */
fun getResumedComponent(context: Context): ComponentName? {
    val am: ActivityManager = context.getSystemService(ActivityManager::class.java)
    // getRunningTasks is deprecated and on newer platforms returns only tasks visible to the
    // caller. Passing 1 limits the list to the most recent one.
    val taskList = am.getRunningTasks(1)
    if (taskList.isNullOrEmpty()) {
        RoutineLog.info(TAG, "getResumeComponentName : ActivityManager.taskList is empty")
        return null
    }

    val running = taskList[0]
    if (running != null) {
        RoutineLog.info(TAG, "getResumeComponentName : $running")
        // topActivity can itself be null, so callers must handle null even on this path.
        return running.topActivity
    } else {
        RoutineLog.info(TAG, "getResumeComponentName : ResumedComponent is not existed")
        return null
    }
}
