package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.SepPreloadWifiOnCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadWifiOnCondition.
 */
internal object WifiConditionFactory : () -> SepPreloadWifiOnCondition {
    override fun invoke(): SepPreloadWifiOnCondition {
        return SepPreloadWifiOnCondition()
    }
}
