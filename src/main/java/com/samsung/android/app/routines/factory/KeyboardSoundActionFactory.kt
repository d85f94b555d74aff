package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad.KeyboardSoundAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * KeyboardSoundAction.
 */
internal object KeyboardSoundActionFactory : () -> KeyboardSoundAction {
    override fun invoke(): KeyboardSoundAction {
        return KeyboardSoundAction()
    }
}
