package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.preloadproviders.welnetix.actions.voicewakeup.WelnetixWakeUpAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * WelnetixWakeUpAction.
 */
internal object VoiceWakeupActionFactory : () -> WelnetixWakeUpAction {
    override fun invoke(): WelnetixWakeUpAction {
        return WelnetixWakeUpAction()
    }
}
