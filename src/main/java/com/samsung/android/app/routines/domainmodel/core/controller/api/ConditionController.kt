package com.samsung.android.app.routines.domainmodel.core.controller.api

import com.samsung.android.app.routines.datamodel.data.RoutineCondition

/**
 * This controller processes condition flow for specific [RoutineCondition]s.
 * This class doesn't handle action data anybody else.
 */
interface ConditionController {
    fun handleConditions(
        conditions: List<RoutineCondition>,
        conditionPackage: String,
        progressCallback: ConditionCallback
    )

    /**
     * In the basic controller, EVENT_TRIGGER conditions get a callback only on a match.
     */
    enum class ConditionTriggerType {
        EVENT_TRIGGER, PERIOD_TRIGGER
    }

    interface ConditionCallback {
        /**
         * If condition which has this state is valid, check satisfied state
         */
        fun getConditionState(condition: RoutineCondition): Int

        fun isConditionMatched(condition: RoutineCondition): Boolean

        fun getTriggerType(condition: RoutineCondition): ConditionTriggerType

        /**
         * Called only for unmatched PERIOD_TRIGGER conditions. A matched condition gets
         * onConditionMatched instead.
         */
        fun onPeriodTrigger(condition: RoutineCondition)
        fun onConditionMatched(condition: RoutineCondition)
    }
}
