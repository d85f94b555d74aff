package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.gps.PreloadGpsAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PreloadGpsAction.
 */
internal object GpsActionFactory : () -> PreloadGpsAction {
    override fun invoke(): PreloadGpsAction {
        return PreloadGpsAction()
    }
}
