/*
 * Zero-argument function object that returns a new WiredHeadsetCondition on each invocation.
 */
package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.condition.wiredheadset.WiredHeadsetCondition

internal object DefaultEntityFactory : () -> WiredHeadsetCondition {
    override fun invoke(): WiredHeadsetCondition {
        return WiredHeadsetCondition()
    }
}
