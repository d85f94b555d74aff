package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom.ScreenLayoutAndZoomAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * ScreenLayoutAndZoomAction.
 */
internal object ScreenLayoutZoomActionFactory : () -> ScreenLayoutAndZoomAction {
    override fun invoke(): ScreenLayoutAndZoomAction {
        return ScreenLayoutAndZoomAction()
    }
}
