/*
 * Reuses the two-option dialog for the Wi-Fi action, overriding only its description with the
 * Wi-Fi guide text.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.wifi

import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity
import com.samsung.android.app.routines.resources3.R

class WifiConfigActivity() : TwoOptionsDialogActivity() {
    override fun getDescription() = getString(R.string.setting_guide_text_action_wifi)
}
