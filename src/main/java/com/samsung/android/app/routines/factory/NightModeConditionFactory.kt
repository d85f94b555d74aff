package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.nightmode.NightModeCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NightModeCondition.
 */
internal object NightModeConditionFactory : () -> NightModeCondition {
    override fun invoke(): NightModeCondition {
        return NightModeCondition()
    }
}
