/*
 * Converts between stored integer codes and the three condition trigger states OFF, EVENT and
 * PERIOD.
 */
package com.samsung.android.app.routines.datamodel.dao.routine

import com.samsung.android.app.routines.baseutils.log.RoutineLog

enum class ConditionTriggerStatus(val value: Int) {
    OFF(0),
    EVENT(1),
    PERIOD(2);

    companion object {
        private const val TAG = "ConditionTriggerStatus"

        @JvmStatic
        fun fromValue(value: Int): ConditionTriggerStatus {
            ConditionTriggerStatus.values().forEach {
                if (value == it.value) return it
            }
            // Reached only when no constant matches, for example value 7; the code is logged and
            // OFF is returned.
            RoutineLog.error(TAG, "from: unknown value=$value")
            return OFF
        }
    }
}
