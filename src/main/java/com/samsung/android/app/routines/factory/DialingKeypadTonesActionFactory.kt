package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preload.dialkeysound.DialKeySoundAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * DialKeySoundAction.
 */
internal object DialingKeypadTonesActionFactory : () -> DialKeySoundAction {
    override fun invoke(): DialKeySoundAction {
        return DialKeySoundAction()
    }
}
