package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

class ShortcutSelection(settingValue: String, var label: String, var componentName: String) {
    // "1" when the shortcut is on, "0" when it is off
    var settingValue: String = settingValue
        private set

    /**
     * This is the only way to change settingValue. Any value other than "1" reads as disabled.
     */
    var isEnabled: Boolean
        get() = settingValue == "1"
        set(value) {
            settingValue = if (value) "1" else "0"
        }
}
