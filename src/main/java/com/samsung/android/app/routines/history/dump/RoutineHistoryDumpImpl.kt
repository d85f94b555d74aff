/*
 * Writes routine, condition, action, service and tagged history lines into the routine_history
 * provider and keeps it bounded. Each public method formats one text line, prefixed with a
 * Category tag and often a bracketed status, then passes it to insertHistory. insertHistory stores
 * the line with an optional routine id and the current time, then calls truncateHistory to delete
 * everything beyond the newest MAX_HISTORY_COUNT rows. Routine state and status entries are
 * skipped while ultra power saving mode is on.
 */
package com.samsung.android.app.routines.history.dump

import android.content.ContentValues
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.state.DebugFlags
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump.ActionStatus
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump.RoutineStatus
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineHistory
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineHistory.Category

object RoutineHistoryDumpImpl : RoutineHistoryDump {
    /**
     * Max number of records
     */
    private val MAX_HISTORY_COUNT = if (DebugFlags.DEBUG) 400 else 300

    override fun insertConditionHistory(
        context: Context,
        conditionId: Int,
        conditionTag: String,
        routineId: Int,
        historyContent: String,
        isTriggerOn: Boolean
    ) {
        // For example, condition id 3, tag T, trigger on and content c give the CONDITION tag
        // followed by [TRIGGER_ON] (id=3, tag=T) c.
        val content = Category.CONDITION.tag +
            (if (isTriggerOn) "[TRIGGER_ON]" else "[TRIGGER_OFF]") +
            " (id=$conditionId, tag=$conditionTag) $historyContent"
        insertHistory(context, routineId, content)
    }

    override fun insertActionHistory(
        context: Context,
        actionId: Int,
        actionTag: String,
        routineId: Int,
        historyContent: String,
        status: ActionStatus
    ) = insertHistory(
        context, routineId,
        Category.ACTION.tag + "[$status] " + "(id=$actionId, tag=$actionTag) $historyContent"
    )

    /**
     * Insert a routine status history unless ultra power saving mode is on.
     */
    override fun insertRoutineStatus(
        context: Context,
        routineId: Int,
        historyContent: String,
        status: RoutineStatus
    ) {
        if (SettingsWrapper.isUltraPowerSavingMode(context)) {
            RoutineLog.info(TAG, "insertRoutineHistory : isUPSMModeOn")
            return
        }
        insertHistory(
            context, routineId,
            Category.ROUTINE.tag + "[$status] $historyContent"
        )
    }

    /**
     * Passes no routine id, so the routine_id column is left unset.
     */
    override fun insertServiceStatus(context: Context, historyContent: String) = insertHistory(
        context, null,
        Category.SERVICE_STATUS.tag + ' ' + historyContent
    )

    /**
     * Insert a routine history unless ultra power saving mode is on.
     */
    override fun insertRoutineHistory(
        context: Context,
        routineId: Int,
        content: String,
        state: RoutineState
    ) {
        if (SettingsWrapper.isUltraPowerSavingMode(context)) {
            RoutineLog.info(TAG, "insertRoutineHistory : isUPSMModeOn")
            return
        }
        insertHistory(
            context, routineId,
            Category.ROUTINE.tag + "[$state] $content"
        )
    }

    /**
     * The caller's tag replaces the Category prefix and is joined to the content with one space.
     */
    override fun insertTaggedHistory(context: Context, tag: String, content: String) = insertHistory(
        context, null, "$tag $content"
    )

    /**
     * Each insert is followed by a truncation pass, so every call trims the table back to the
     * limit unless the delete fails.
     */
    private fun insertHistory(context: Context, routineId: Int?, content: String) {
        RoutineLog.info(TAG, "insertHistory: $content" + (routineId?.let { " (routineId=$it)" } ?: ""))
        val values = ContentValues().apply {
            // routine_id is put only when a routine id is given.
            routineId?.let { put("routine_id", it) }
            put("name", content)
            // The timestamp is what truncateHistory sorts on to decide which rows are newest.
            put("timestamp", System.currentTimeMillis())
        }
        context.contentResolver.insert(RawRoutineHistory.CONTENT_URI, values)

        truncateHistory(context)
    }

    /**
     * Truncate old histories to MAX_HISTORY_COUNT.
     */
    private fun truncateHistory(context: Context) {
        val count = MAX_HISTORY_COUNT
        try {
            // LIMIT -1 means no limit in SQLite, so the subquery selects every row after the
            // newest count rows. For example, with a limit of 300 and 305 rows, it picks the five
            // oldest for deletion.
            val where =
                if (count > 0) {
                    "_id IN (" +
                        "SELECT _id " +
                        "FROM routine_history " +
                        "ORDER BY timestamp DESC " +
                        "LIMIT -1 " +
                        "OFFSET $count" +
                        ")"
                } else {
                    // Not reached, since MAX_HISTORY_COUNT is 300 or 400.
                    null
                }
            context.contentResolver.delete(RawRoutineHistory.CONTENT_URI, where, null)
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught and logged; the row just inserted stays in place
            // either way.
            RoutineLog.error(TAG, "truncateHistory: ${e.message}")
        }
    }

    private const val TAG = "RoutineHistoryDumpImpl"
}
