/*
 * Lists the states a routine can be in, each with the integer code that is stored for it, and
 * parses stored text back into a state.
 */
package com.samsung.android.app.routines.state.api

import com.samsung.android.app.routines.baseutils.log.RoutineLog

enum class RoutineState(val state: Int) {
    UNKNOWN(-1),
    READY(0),
    RUNNING(1),
    STOPPED(2),
    ERROR_STOPPED(3);

    companion object {
        fun fromString(state: String): RoutineState {
            // Accepts the numeric codes and also "false" and "true" as READY and RUNNING. Any
            // other text is logged and maps to UNKNOWN instead of throwing.
            return when (state) {
                "-1" -> UNKNOWN
                "0", "false" -> READY
                "1", "true" -> RUNNING
                "2" -> STOPPED
                "3" -> ERROR_STOPPED
                else -> {
                    RoutineLog.error(TAG, "fromString: wrong state string value = $state")
                    UNKNOWN
                }
            }
        }

        private const val TAG: String = "RoutineState"
    }
}
