/*
 * Reports a loop when the routine's recent runs form a tight, unbroken burst that ends right now.
 * It relies on the base class for the manual and exempt-tag checks and for fetching history. Its
 * constants set how many runs are needed, how far back to look and how close together the runs
 * must be.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineRecord

class OneOffLoopChecker(val context: Context, override val routine: Routine) : LoopChecker() {

    companion object {
        /**
         * Derived values: MAX_RESTART_COUNT is 6, the number of gaps between 7 runs, and
         * WINDOW_PER_RESTART_MILLIS is 21000 / 7 = 3000 ms by integer division.
         */
        private const val WINDOW_MILLIS = 21_000
        private const val INPUT_HISTORY_COUNT = 7
        private const val MAX_RESTART_COUNT = INPUT_HISTORY_COUNT - 1
        private const val WINDOW_PER_RESTART_MILLIS = WINDOW_MILLIS / INPUT_HISTORY_COUNT
    }

    /** Reports a loop if the required number of histories, each started right after the previous one, exist within the required period */
    override fun checkLoop(): Boolean {
        val now = System.currentTimeMillis()
        val recentHistories = loadRecentHistory(context, routine, now, WINDOW_MILLIS)

        if (recentHistories.size < INPUT_HISTORY_COUNT) {
            RoutineLog.info(
                "OneOffRoutineChecker", "checkLoop: not in loop " +
                        "- not enough history count(${recentHistories.size})"
            )
            return false
        }

        var detectionLog = "one-off: [${recentHistories.size}] histories, "
        // Index 0 is treated as the newest run. If it is more than 3000 ms old, the burst has
        // already ended and no loop is reported.
        if (now - recentHistories[0].lastRunTime > WINDOW_PER_RESTART_MILLIS) {
            RoutineLog.info(
                "OneOffRoutineChecker", "checkLoop: not in loop " +
                        "(diff with last one: ${now - recentHistories[0].lastRunTime})"
            )
            return false
        }
        detectionLog += "timeDiff with last: ["+(now - recentHistories[0].lastRunTime)+"ms], "

        var restartCount = 0
        // Checks the six gaps between records 0 through 6 in pairs, so only the first seven
        // records matter even when the window holds more. Example: runs 1000, 3500, 6000 and so on
        // down to 16000 ms ago have 2500 ms gaps and count as a loop, while a single 3001 ms gap
        // returns false.
        repeat(MAX_RESTART_COUNT) {
            if (!isWithinRestartWindow(recentHistories[it + 1], recentHistories[it])) {
                RoutineLog.info(
                    "OneOffRoutineChecker", "checkLoop: not in loop, " +
                            "because not started immediately"
                )
                return false
            }
            restartCount++
        }
        // restartCount is always 6 at this point, because any failed gap returns early.
        detectionLog += "[$restartCount] more restarts detected"
        RoutineLog.warn("OneOffRoutineChecker", "checkLoop: check result: $detectionLog")
        RoutineLog.warn(
            "OneOffRoutineChecker",
            "checkLoop: **LOOPED** detected. (routineId=${routine.toDisplayString()})"
        )
        return true
    }

    /**
     * The check is inclusive: a gap of exactly 3000 ms still counts as an immediate restart.
     */
    private fun isWithinRestartWindow(older: RoutineRecord, newer: RoutineRecord) =
        newer.lastRunTime - older.lastRunTime <= WINDOW_PER_RESTART_MILLIS
}
