/*
 * Decides whether an automatic routine keeps re-running in a loop. isLooped is the entry point: it
 * exempts manual routines and routines with certain condition tags, and only then defers to the
 * subclass's checkLoop, which can fetch recent runs through loadRecentHistory.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineRecord
import com.samsung.android.app.routines.core.history.factory.HistoryFactory

abstract class LoopChecker {
    abstract fun checkLoop(): Boolean

    abstract val routine: Routine

    /**
     * Returns true at the first condition tag that matches either exempt tag. A routine with no
     * conditions is never exempt.
     */
    private fun hasExceptionalConditions(routine: Routine): Boolean {
        val tags = ArrayList<String?>(routine.conditions.size)
        for (item in routine.conditions) tags.add(item.tag)
        val exceptionalCases = listOf(
            "plugged_battery",
            "notification_with_keyword"
        )
        for (tag in exceptionalCases) {
            if (tags.contains(tag)) {
                RoutineLog.info("LoopChecker", "hasExceptionalConditions: exceptional case - tag=$tag")
                return true
            }
        }
        return false
    }

    /**
     * Keeps history records whose order equals the routine id and whose last run is no more than
     * timeoutMillis before now, inclusive. The records stay in the order requested by the
     * "timestamp DESC" argument.
     */
    protected fun loadRecentHistory(context: Context, routine: Routine, now: Long, timeoutMillis: Int):
            List<RoutineRecord> = HistoryFactory.getRunningHistoryManager()
        .getRunningRoutines(context, "timestamp DESC")
        .filter { it.order == routine.id && (now - it.lastRunTime <= timeoutMillis) }

    fun isLooped(): Boolean {
        if (routine.isManualRoutine) {
            RoutineLog.info("LoopChecker", "isLooped: skip checking on manual routine. routineId=${routine.toDisplayString()}")
            return false
        } else if (hasExceptionalConditions(routine)) {
            return false
        } else {
            return checkLoop()
        }
    }
}
