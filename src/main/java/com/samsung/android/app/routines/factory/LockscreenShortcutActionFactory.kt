package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut.LockScreenShortcutAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * LockScreenShortcutAction.
 */
internal object LockscreenShortcutActionFactory : () -> LockScreenShortcutAction {
    override fun invoke(): LockScreenShortcutAction {
        return LockScreenShortcutAction()
    }
}
