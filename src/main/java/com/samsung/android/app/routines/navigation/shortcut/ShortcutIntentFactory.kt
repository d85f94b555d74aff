/*
 * Builds a shortcut intent from a Context and an integer; the empty companion object allows
 * companion extensions.
 */
package com.samsung.android.app.routines.navigation.shortcut

import android.content.Context
import android.content.Intent

interface ShortcutIntentFactory {
    fun createShortcutIntent(context: Context, initParameterShortcutData: Int): Intent

    companion object
}
