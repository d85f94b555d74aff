/*
 * Decides whether a period routine is stuck restarting itself, by reading its run records from the
 * last 24 hours and treating index 0 as the newest. checkLoop gives up early when there are fewer
 * than 15 records, when the newest record is a start, or when the newest record is more than 3 s
 * old. Otherwise it needs seven stop-then-start pairs, each judged by isImmediateRestart, before
 * it reports a loop.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineRecord
import com.samsung.android.app.routines.datamodel.data.RoutineRecord.RunState.PERIOD_RUNNING_START
import com.samsung.android.app.routines.datamodel.data.RoutineRecord.RunState.PERIOD_RUNNING_STOP

class PeriodRoutineLoopChecker(val context: Context, private val mRoutine: Routine) : LoopChecker() {
    override val routine: Routine get() = mRoutine

    override fun checkLoop(): Boolean {
        val currentTime = System.currentTimeMillis()
        // 24 h in milliseconds is 86,400,000, which still fits in an Int.
        val RECENT_INTERVAL = 24 * 60 * 60 * 1000 // check 24 hours of history data
        val records = loadRecentHistory(context, mRoutine, currentTime, RECENT_INTERVAL)

        var(detectedLoop, reason) = Pair(false, "")
        val COUNT_THESHOLD = 15
        // Fifteen is also the fewest records the pair loop below can read, since it reads indexes
        // up to 14.
        if (records.size < COUNT_THESHOLD) {
            reason = "not enough history count(${records.size})"
            RoutineLog.info("PeriodRoutineChecker", "checkLoop: not in loop - $reason")
            return false
        }
        reason = "PeriodChecker: ["+records.size +"] histories for 24h, "

        if(records.first().status == PERIOD_RUNNING_START) {
            RoutineLog.info("PeriodRoutineChecker", "checkLoop: not in loop, because the last history is type(${records.first().status}) of period routine")
            return false
        }
        reason+="previous one is not running, "

        // Example: now at 100,000 ms and the newest record at 98,500 ms gives 1,500 ms, which is
        // inside the 3,000 ms limit, so checking goes on.
        val timeDiffWithLast: Long = currentTime - records.first().lastRunTime
        val REGULAR_INTERVAL_THESHOLD_MILLI = 3000L
        if(timeDiffWithLast > REGULAR_INTERVAL_THESHOLD_MILLI) {
            RoutineLog.info("PeriodRoutineChecker", "checkLoop: not in loop (diff with last one: $timeDiffWithLast)")
            return false
        }
        reason+="timeDiff with last: ["+timeDiffWithLast +"ms], "

        // The loop runs for i = 1, 3, ..., 13 and pairs records (2,1), (4,3) up to (14,13), so a
        // full match leaves count at 7.
        var count=0
        // check last 14 records from "STOP -> START -> STOP -> START ->STOP -> START -> STOP -> START-> ... " loop
        for(i in 1..14 step 2) {
            // check record sequence is  RESTART - "STOP_INDEX 2" -> "START_INDEX 1"
            // if "START time - stop time" is longer then 3000ms, it means current records isn't in loop
            if(!isImmediateRestart(records[i+1], records[i])) {
                // This replaces the reason collected so far instead of appending to it, so only
                // this cause is logged.
                reason = "not started immediately"
                RoutineLog.info("PeriodRoutineChecker", "checkLoop: not in loop, because $reason")
                return false
            }
            count++
        }
        reason+="["+count+"] more restarts detected"

        detectedLoop = true

        RoutineLog.warn("PeriodRoutineChecker", "checkLoop: check result: $reason")

        RoutineLog.warn("PeriodRoutineChecker",
                "checkLoop: **LOOPED** detected. (routineId=${mRoutine.toDisplayString()})"
        )
        return detectedLoop
    }
    /**
     * True only when the older record is a stop, the newer one is a start, and the start came at
     * most 3,000 ms after the stop; a stop at 10,000 and a start at 12,500 give 2,500, which
     * counts as an immediate restart.
     */
    private fun isImmediateRestart(stopRecord: RoutineRecord, startRecord: RoutineRecord) : Boolean{
        if (stopRecord.status != PERIOD_RUNNING_STOP) return false
        if (startRecord.status != PERIOD_RUNNING_START) return false

        // started again within 3 sec after the stop -> immediate restart
        return (startRecord.lastRunTime - stopRecord.lastRunTime <= 3000)
    }
}
