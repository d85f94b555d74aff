/*
 * Classifies condition state codes by delegating the type-bit tests to StateCodeUtil. Because
 * isPeriodType requires a positive state, any negative state counts as non-period.
 */
package com.samsung.android.app.routines.domainmodel.core.state

object ConditionStateChecker {
    fun isKnownType(state: Int) = StateCodeUtil.isKnownType(state)

    // states 0 and 1 never count as non-period states
    fun isNonPeriodState(state: Int): Boolean {
        return when {
            state == 1 ||
                state == 0 -> false
            else -> !isPeriodState(state)
        }
    }

    fun isPeriodState(state: Int) = StateCodeUtil.isPeriodType(state)
}
