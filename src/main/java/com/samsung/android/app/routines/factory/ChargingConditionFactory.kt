/*
 * Supplier function object that creates a fresh BatteryPluggedCondition every time it is invoked.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.charging.BatteryPluggedCondition

internal object ChargingConditionFactory: () -> BatteryPluggedCondition {
    override fun invoke(): BatteryPluggedCondition {
        return BatteryPluggedCondition()
    }
}
