/*
 * Maps routine execution commands to the integer codes 0 to 3 and back. fromCmd logs any unknown
 * code and falls back to ONE_OFF_RUNNING, so fromCmd(7) returns ONE_OFF_RUNNING instead of
 * throwing.
 */
package com.samsung.android.app.routines.domainmodel.core.execution

import com.samsung.android.app.routines.baseutils.log.RoutineLog

enum class RoutineExecutionCommand(val cmd: Int) {
    END_RUNNING(0),

    START_RUNNING(1),

    STOP_RUNNING(2),

    ONE_OFF_RUNNING(3);

    companion object {
        fun fromCmd(cmd: Int): RoutineExecutionCommand {
            return when (cmd) {
                END_RUNNING.cmd -> END_RUNNING
                START_RUNNING.cmd -> START_RUNNING
                STOP_RUNNING.cmd -> STOP_RUNNING
                ONE_OFF_RUNNING.cmd -> ONE_OFF_RUNNING
                else -> {
                    RoutineLog.error("RoutineExecutionCommand", "Wrong command value = $cmd")
                    ONE_OFF_RUNNING
                }
            }
        }
    }
}
