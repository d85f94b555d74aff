package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.website.PreloadUrlAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PreloadUrlAction.
 */
internal object WebsiteActionFactory : () -> PreloadUrlAction {
    override fun invoke(): PreloadUrlAction {
        return PreloadUrlAction()
    }
}
