package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume.SoundModeAndVolumeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SoundModeAndVolumeAction.
 */
internal object SoundModeAndVolumeActionFactory : () -> SoundModeAndVolumeAction {
    override fun invoke(): SoundModeAndVolumeAction {
        return SoundModeAndVolumeAction()
    }
}
