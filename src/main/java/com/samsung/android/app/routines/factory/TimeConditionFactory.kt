package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeConditionProvider

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * TimeConditionProvider.
 */
internal object TimeConditionFactory : () -> TimeConditionProvider {
    override fun invoke(): TimeConditionProvider {
        return TimeConditionProvider()
    }
}
