/*
 * Sets a window's soft input mode from the current orientation: pan in landscape, resize in
 * portrait.
 */
package com.samsung.android.app.routines.windowinput

import android.content.res.Configuration
import android.content.res.Resources
import android.view.Window
import android.view.WindowManager

object WindowSoftInputHelper {
    @JvmStatic
    fun setSoftInputModeForOrientation(resources: Resources?, window: Window?) {
        // A null resources or window makes the call do nothing.
        if (resources == null || window == null) {
            return
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
