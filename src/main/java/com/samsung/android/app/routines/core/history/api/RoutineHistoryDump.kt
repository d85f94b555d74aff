package com.samsung.android.app.routines.core.history.api

import android.content.Context
import com.samsung.android.app.routines.state.api.RoutineState

/**
 * Each method stores one history row whose text starts with a category or a caller-given tag.
 */
interface RoutineHistoryDump {
    /**
     * Insert a condition updating[ON] or cancelling[OFF] history on DB.
     */
    fun insertConditionHistory(
        context: Context,
        conditionId: Int,
        conditionTag: String,
        routineId: Int,
        historyContent: String,
        isTriggerOn: Boolean
    )

    /**
     * Insert a routine history that displays the routine state.
     */
    fun insertRoutineHistory(context: Context, routineId: Int, content: String, state: RoutineState)

    /**
     * Insert a history with the given tag on DB.
     */
    fun insertTaggedHistory(context: Context, tag: String, content: String)

    /**
     * Insert a routine history that displays information of the routine status.
     */
    fun insertRoutineStatus(context: Context, routineId: Int, historyContent: String, status: RoutineStatus)

    /**
     * Insert an action history on DB.
     */
    fun insertActionHistory(
        context: Context,
        actionId: Int,
        actionTag: String,
        routineId: Int,
        historyContent: String,
        status: ActionStatus
    )

    /**
     * Insert a service status history on DB.
     */
    fun insertServiceStatus(context: Context, historyContent: String)

    /**
     * Status of a routine.
     */
    enum class RoutineStatus {
        // Names are written into stored history as [NAME]. Renaming a constant changes the text of
        // new rows, while older rows keep the old name.
        ENABLE, DISABLE, ONE_OFF_RUNNING, START_RUNNING, END_RUNNING,
        STOP_RUNNING, RESUME_SUSPENDED, UPDATE, INSERT, DELETE
    }

    /**
     * Status of an action.
     */
    enum class ActionStatus {
        /**
         * Written into action rows as [NAME], for example "[EXECUTE]".
         */
        EXECUTE, RECOVER, SCREEN_OFF_PENDING, SUSPEND
    }
}
