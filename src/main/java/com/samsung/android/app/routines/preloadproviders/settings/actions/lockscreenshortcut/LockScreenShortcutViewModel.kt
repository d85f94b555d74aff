/*
 * Keeps the lock-screen shortcut param given at construction and exposes it read-only as param.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import androidx.lifecycle.ViewModel

class LockScreenShortcutViewModel(private val lockScreenShortcutParam: LockScreenShortcutParam) : ViewModel() {
    val param: LockScreenShortcutParam
        get() = this.lockScreenShortcutParam
}
