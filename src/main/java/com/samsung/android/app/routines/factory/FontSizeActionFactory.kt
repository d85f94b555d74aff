package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.fontsize.FontSizeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * FontSizeAction.
 */
internal object FontSizeActionFactory : () -> FontSizeAction {
    override fun invoke(): FontSizeAction {
        return FontSizeAction()
    }
}
