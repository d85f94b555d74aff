package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.mediavolume.SepPreloadMediaVolumeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SepPreloadMediaVolumeAction.
 */
internal object MediaVolumeActionFactory : () -> SepPreloadMediaVolumeAction {
    override fun invoke(): SepPreloadMediaVolumeAction {
        return SepPreloadMediaVolumeAction()
    }
}
