package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.PreloadUnlockDeviceAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * PreloadUnlockDeviceAction.
 */
internal object TrustLockActionFactory : () -> PreloadUnlockDeviceAction {
    override fun invoke(): PreloadUnlockDeviceAction {
        return PreloadUnlockDeviceAction()
    }
}
