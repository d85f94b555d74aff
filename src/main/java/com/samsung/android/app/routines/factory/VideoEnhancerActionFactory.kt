package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.videoenhancer.VideoBrightnessAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * VideoBrightnessAction.
 */
internal object VideoEnhancerActionFactory : () -> VideoBrightnessAction {
    override fun invoke(): VideoBrightnessAction {
        return VideoBrightnessAction()
    }
}
