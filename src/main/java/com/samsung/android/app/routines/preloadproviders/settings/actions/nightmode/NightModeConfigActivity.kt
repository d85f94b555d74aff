/*
 * Presents night mode as a two-option dialog and returns its choice as
 * UiModeManager.MODE_NIGHT_YES when the enabled option is picked, else MODE_NIGHT_NO, in string
 * form. buildResultIntent adds class type, label and that param as extras on the base result
 * intent.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nightmode

import android.app.UiModeManager
import android.content.Intent
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity

class NightModeConfigActivity : TwoOptionsDialogActivity() {

    override fun buildResultIntent(): Intent {
        val intent = super.buildResultIntent()
        intent.putExtra("class_type", getClassType())
        intent.putExtra("label_params", getLabelParams())
        intent.putExtra("intent_params", getIntentParams())
        return intent
    }

    override fun getIntentParams(): String {
        return if (isEnabledOptionSelected()) UiModeManager.MODE_NIGHT_YES.toString() else UiModeManager.MODE_NIGHT_NO.toString()
    }

    override fun getDescription(): String {
        return getString(StringIds.setting_guide_text_action_will_wait_screen_off)
    }

    override fun getClassType(): Int = 3
}
