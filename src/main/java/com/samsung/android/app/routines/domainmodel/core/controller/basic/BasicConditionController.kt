/*
 * Checks each condition in list order through the callback: first its state, then whether it
 * matches, then its trigger type. It reports the outcome to onConditionMatched or onPeriodTrigger.
 * Nothing is carried between conditions, and conditionPackage appears only in the log.
 */
package com.samsung.android.app.routines.domainmodel.core.controller.basic

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.core.controller.api.ConditionController
import com.samsung.android.app.routines.domainmodel.core.controller.api.ConditionController.ConditionCallback
import com.samsung.android.app.routines.domainmodel.core.state.ConditionStateChecker

/**
 * This controller processes condition flow for specific [RoutineCondition]s.
 * This class doesn't handle action data anybody else.
 */
class BasicConditionController : ConditionController {
    override fun handleConditions(
        conditions: List<RoutineCondition>,
        conditionPackage: String,
        progressCallback: ConditionCallback
    ) {
        RoutineLog.info(
            TAG,
            "handleConditions: conditionPackage=$conditionPackage, conditions.size=${conditions.size}"
        )

        conditions.forEach { condition ->
            RoutineLog.info(TAG, "handleConditions: condition=$condition")

            // States that ConditionStateChecker calls non-period skip the match check entirely.
            // States 0 and 1, and any period-type state, go on to it.
            val conditionState = progressCallback.getConditionState(condition)
            if (ConditionStateChecker.isNonPeriodState(
                    conditionState
                )
            ) {
                RoutineLog.warn(
                    TAG,
                    "handleConditions: not valid state[$conditionState]. no checking satisfaction. (conditionId=${condition.tagWithInstanceId})"
                )
            } else {
                // The match is asked before getTriggerType, and the trigger type is fetched even
                // when the match already decides the branch.
                val matched = progressCallback.isConditionMatched(condition)
                RoutineLog.info(
                    TAG,
                    "handleConditions: matched: $matched, isNegative: ${condition.instance?.position} (conditionId=${condition.tagWithInstanceId})"
                )

                val triggerType = progressCallback.getTriggerType(condition)
                // A match always wins, so a matched period-trigger condition goes to
                // onConditionMatched rather than onPeriodTrigger. An unmatched period trigger
                // still calls onPeriodTrigger, while any other unmatched trigger only logs.
                when {
                    matched -> {
                        progressCallback.onConditionMatched(condition)
                    }
                    triggerType == ConditionController.ConditionTriggerType.PERIOD_TRIGGER -> {
                        progressCallback.onPeriodTrigger(condition)
                    }
                    else -> {
                        RoutineLog.debug(
                            TAG,
                            "handleConditions: moment can not trigger off (conditionId=${condition.tagWithInstanceId})"
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ENGINE/BasicConditionController"
    }
}
