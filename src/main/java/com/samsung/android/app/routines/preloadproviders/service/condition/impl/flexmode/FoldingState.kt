/*
 * Fold posture stored as an integer code in routine condition params, with parsing that falls back
 * to UNKNOWN instead of failing.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

enum class FoldingState(val value: Int) {
    UNKNOWN(-1),
    COMPLETELY_CLOSED(0),
    COMPLETELY_OPEN(1),
    PARTIALLY_FOLDED(2);

    companion object {
        private const val TAG = "FoldingState"

        /**
         * Codes outside -1 to 2 map to UNKNOWN, so 5 gives UNKNOWN.
         */
        fun fromValue(value: Int): FoldingState {
            return values().find { it.value == value } ?: UNKNOWN
        }

        @JvmStatic
        fun parseParam(param: String?): FoldingState {
            // Null or non-numeric text gives UNKNOWN, while "2" parses to PARTIALLY_FOLDED.
            if (param == null) return UNKNOWN

            return try {
                fromValue(param.toInt())
            } catch (e: NumberFormatException) {
                RoutineLog.e(TAG, "fromParam: ${e.message}")
                UNKNOWN
            }
        }

        @JvmStatic
        fun fromCondition(condition: RoutineCondition): FoldingState? {
            if (condition.tag != "fold_state") return null

            val param = condition.instance?.param ?: return UNKNOWN
            return parseParam(param)
        }
    }
}
