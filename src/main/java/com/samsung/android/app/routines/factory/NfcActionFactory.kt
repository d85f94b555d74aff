package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.nfc.NfcAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NfcAction.
 */
internal object NfcActionFactory : () -> NfcAction {
    override fun invoke(): NfcAction {
        return NfcAction()
    }
}
