package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad.KeyboardVibrationAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * KeyboardVibrationAction.
 */
internal object KeyboardVibrationActionFactory : () -> KeyboardVibrationAction {
    override fun invoke(): KeyboardVibrationAction {
        return KeyboardVibrationAction()
    }
}
