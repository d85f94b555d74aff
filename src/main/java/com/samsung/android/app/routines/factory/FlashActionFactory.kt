package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.flash.FlashAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * FlashAction.
 */
internal object FlashActionFactory : () -> FlashAction {
    override fun invoke(): FlashAction {
        return FlashAction()
    }
}
