/*
 * Keyboard vibration action dialog built on TwoOptionsDialogActivity. It keeps the base dialog and
 * sets an alternative title when FeatureUtils.isGalaxyBrandReplaced() is true.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad

import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.resources3.StringIds

class SepPreloadKeyboardVibrationActionActivity : TwoOptionsDialogActivity() {
    override fun customizeDialog(builder: AlertDialog.Builder) {
        // The base setup runs first, so the title set below replaces any title the base applied.
        super.customizeDialog(builder)

        if (FeatureUtils.isGalaxyBrandReplaced()) {
            builder.setTitle(StringIds.keyboard_vibration_action_label_galaxy)
        }
    }
}
