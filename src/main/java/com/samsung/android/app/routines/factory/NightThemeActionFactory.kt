package com.samsung.android.app.routines.factory

import com.samsung.android.app.routines.resources3.sep.action.nighttheme.NightThemeAction

/**
 * Singleton that can be passed where a factory function is expected; each invoke builds a new
 * NightThemeAction.
 */
internal object NightThemeActionFactory : () -> NightThemeAction {
    override fun invoke(): NightThemeAction {
        return NightThemeAction()
    }
}
