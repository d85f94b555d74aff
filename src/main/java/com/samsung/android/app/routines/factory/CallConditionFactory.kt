package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.call.DuringCallCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * DuringCallCondition.
 */
internal object CallConditionFactory : () -> DuringCallCondition {
    override fun invoke(): DuringCallCondition {
        return DuringCallCondition()
    }
}
