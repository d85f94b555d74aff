package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.conditions.nfc.SepPreloadNfcTaggedCondition

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadNfcTaggedCondition.
 */
internal object NfcConditionFactory : () -> SepPreloadNfcTaggedCondition {
    override fun invoke(): SepPreloadNfcTaggedCondition {
        return SepPreloadNfcTaggedCondition()
    }
}
