/*
 * Fills a two-option dialog with the video brightness guide text and its labels, taking the
 * disabled-option label from the negative-enabled string resource.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.videoenhancer

import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity
import com.samsung.android.app.routines.resources3.R

class VideoBrightnessConfigActivity() : TwoOptionsDialogActivity() {
    override fun getDescription() = getString(R.string.video_brightness_action_setting_guide_text)

    override fun getEnabledLabel() = getString(R.string.video_brightness_action_enabled_label)

    override fun getDisabledLabel() = getString(R.string.video_brightness_action_negative_enabled_label)
}
