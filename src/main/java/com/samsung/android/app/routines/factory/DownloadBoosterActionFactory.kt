package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.downloadbooster.DownloadBoosterAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * DownloadBoosterAction.
 */
internal object DownloadBoosterActionFactory : () -> DownloadBoosterAction {
    override fun invoke(): DownloadBoosterAction {
        return DownloadBoosterAction()
    }
}
