package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.call.ReceiveCallCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * ReceiveCallCondition.
 */
internal object CallingNumberConditionFactory : () -> ReceiveCallCondition {
    override fun invoke(): ReceiveCallCondition {
        return ReceiveCallCondition()
    }
}
