/*
 * Function object that returns a new RingerModeCondition on every invoke, serving as its supplier.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.ringmode.RingerModeCondition

internal object RingModeConditionFactory : () -> RingerModeCondition {
    override fun invoke(): RingerModeCondition {
        return RingerModeCondition()
    }
}
