package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.location.LocationConditionProvider

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * LocationConditionProvider.
 */
internal object GpsConditionFactory : () -> LocationConditionProvider {
    override fun invoke(): LocationConditionProvider {
        return LocationConditionProvider()
    }
}
