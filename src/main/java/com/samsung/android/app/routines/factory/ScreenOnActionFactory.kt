package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.screenon.PreloadScreenOnAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PreloadScreenOnAction.
 */
internal object ScreenOnActionFactory : () -> PreloadScreenOnAction {
    override fun invoke(): PreloadScreenOnAction {
        return PreloadScreenOnAction()
    }
}
