package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeConditionProvider

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SpecificTimeConditionProvider.
 */
internal object SpecificTimeConditionFactory : () -> SpecificTimeConditionProvider {
    override fun invoke(): SpecificTimeConditionProvider {
        return SpecificTimeConditionProvider()
    }
}
