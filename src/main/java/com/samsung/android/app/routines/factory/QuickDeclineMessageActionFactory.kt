package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.quickdeclinemessage.SepPreloadQuickDeclineMessageAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadQuickDeclineMessageAction.
 */
internal object QuickDeclineMessageActionFactory : () -> SepPreloadQuickDeclineMessageAction {
    override fun invoke(): SepPreloadQuickDeclineMessageAction {
        return SepPreloadQuickDeclineMessageAction()
    }
}
