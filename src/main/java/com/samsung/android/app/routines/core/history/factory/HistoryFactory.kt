/*
 * Hands out the history implementations. The dump is the RoutineHistoryDumpImpl object itself, so
 * every call returns that same instance, while the running manager comes from
 * RoutineRunningHistoryManager.getInstance.
 */
package com.samsung.android.app.routines.core.history.factory

import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump
import com.samsung.android.app.routines.core.history.api.RunningHistoryManager
import com.samsung.android.app.routines.history.dump.RoutineHistoryDumpImpl
import com.samsung.android.app.routines.history.dump.RoutineRunningHistoryManager

object HistoryFactory {
    @JvmStatic
    fun getDumpInstance(): RoutineHistoryDump = RoutineHistoryDumpImpl

    @JvmStatic
    fun getRunningHistoryManager(): RunningHistoryManager = RoutineRunningHistoryManager.getInstance()
}
