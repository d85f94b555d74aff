package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand.QuickCommandHandler

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * QuickCommandHandler.
 */
internal object WelnetixQuickCommandActionFactory : () -> QuickCommandHandler {
    override fun invoke(): QuickCommandHandler {
        return QuickCommandHandler()
    }
}
