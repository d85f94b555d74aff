package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.autosync.AutoSyncAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * AutoSyncAction.
 */
internal object DataAutoSyncActionFactory : () -> AutoSyncAction {
    override fun invoke(): AutoSyncAction {
        return AutoSyncAction()
    }
}
