package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.call.MissedCallCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * MissedCallCondition.
 */
internal object MissedCallConditionFactory : () -> MissedCallCondition {
    override fun invoke(): MissedCallCondition {
        return MissedCallCondition()
    }
}
