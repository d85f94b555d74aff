package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.dolbyatmos.DolbyAtmosAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * DolbyAtmosAction.
 */
internal object DolbyAtmosActionFactory : () -> DolbyAtmosAction {
    override fun invoke(): DolbyAtmosAction {
        return DolbyAtmosAction()
    }
}
