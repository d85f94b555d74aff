package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound.MultiSoundManager
import com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound.SeparateAppSoundAction
import com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound.SoundSettings

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * SeparateAppSoundAction on the system sound settings and the multi-sound manager.
 */
internal object SeparateAppSoundActionFactory : () -> SeparateAppSoundAction {
    override fun invoke(): SeparateAppSoundAction {
        return SeparateAppSoundAction(SoundSettings(), MultiSoundManager())
    }
}
