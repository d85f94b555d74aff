/*
 * Reuses the app picker activity for the close-app action, overriding its condition tag and
 * returning a one-package list from getSecureFolderPackages.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.closeapp

import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity

class SepPreloadCloseAppSettingActivity : AppPickerActivity() {
    override val conditionTag: String
        get() {
            return "action_preload_close_app"
        }

    override fun getSecureFolderPackages(): List<String> {
            return listOf("com.samsung.android.app.routines")
        }
}
