package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.time.RuneStoneTimeOccasionCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * RuneStoneTimeOccasionCondition.
 */
internal object RstFinishDrivingFactory : () -> RuneStoneTimeOccasionCondition {
    override fun invoke(): RuneStoneTimeOccasionCondition {
        return RuneStoneTimeOccasionCondition()
    }
}
