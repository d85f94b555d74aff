package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.aod.SepPreloadAodAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadAodAction.
 */
internal object AodActionFactory : () -> SepPreloadAodAction {
    override fun invoke(): SepPreloadAodAction {
        return SepPreloadAodAction()
    }
}
