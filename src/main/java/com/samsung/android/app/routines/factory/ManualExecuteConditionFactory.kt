package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.manualexecution.ManualExecutionCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * ManualExecutionCondition.
 */
internal object ManualExecuteConditionFactory : () -> ManualExecutionCondition {
    override fun invoke(): ManualExecutionCondition {
        return ManualExecutionCondition()
    }
}
