package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.brightness.SepPreloadBrightnessAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadBrightnessAction.
 */
internal object BrightnessActionFactory : () -> SepPreloadBrightnessAction {
    override fun invoke(): SepPreloadBrightnessAction {
        return SepPreloadBrightnessAction()
    }
}
