/*
 * Reads and writes the sub_screen_brightness system setting as an integer, and returns -1 when the
 * setting has no value.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import android.content.Context
import android.provider.Settings

class BrightnessSettings(private val context: Context) {
    var subScreenBrightness: Int
        set(value) {
            Settings.System.putInt(context.contentResolver, "sub_screen_brightness", value)
        }
        get() {
            return Settings.System.getInt(context.contentResolver, "sub_screen_brightness", -1)
        }
}
