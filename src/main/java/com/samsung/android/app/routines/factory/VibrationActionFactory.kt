package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.vibration.PreloadVibrationAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PreloadVibrationAction.
 */
internal object VibrationActionFactory : () -> PreloadVibrationAction {
    override fun invoke(): PreloadVibrationAction {
        return PreloadVibrationAction()
    }
}
