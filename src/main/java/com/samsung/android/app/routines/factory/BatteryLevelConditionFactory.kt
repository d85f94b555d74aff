package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel.BatteryLevelCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * BatteryLevelCondition.
 */
internal object BatteryLevelConditionFactory : () -> BatteryLevelCondition {
    override fun invoke(): BatteryLevelCondition {
        return BatteryLevelCondition()
    }
}
