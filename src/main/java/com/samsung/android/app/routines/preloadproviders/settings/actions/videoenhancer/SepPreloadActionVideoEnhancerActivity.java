/*
 * Shows a two-option screen (0 and 1) for a video action. Its wording depends on whether
 * DeviceUtils.isOneUi12_1OrLater() reports true. The option labels, the title and the guide text
 * all follow that single flag, so they always use the same wording set.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.videoenhancer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.SepPreloadTwoOptionSettingConfigActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources2.StringRes;
public class SepPreloadActionVideoEnhancerActivity extends SepPreloadTwoOptionSettingConfigActivity {
    /**
     * Read once when the instance is built and reused by every label, title and guide-text choice.
     */
    private final boolean brightnessVariant = DeviceUtils.isOneUi12_1OrLater();

    @Override
    public String getOptionLabel(int option){
        // Option 0 is the enabled wording and option 1 the negative wording (brightness texts when
        // the flag is set, plain on/off otherwise); any other value gets an empty label.
        switch (option){
            case 0:
                return brightnessVariant
                        ? getString(StringRes.video_brightness_action_enabled_label)
                        : getString(StringRes.on);
            case 1:
                return brightnessVariant
                        ? getString(StringRes.video_brightness_action_negative_enabled_label)
                        : getString(StringRes.off);
            default:
                return "";
        }
    }

    @Override
    public void loadCurrentValue() {
        super.loadCurrentValue();
        // The title is chosen by the same flag as the labels, so it matches the wording of the
        // options.
        if (brightnessVariant) {
            setTitle(StringRes.video_brightness_action_label);
        } else {
            setTitle(StringRes.video_enhancer_action_label);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide view may not be present in the layout; when it is missing, no guide text is
        // set. When it exists, its text is set before it is made visible.
        View guideTextView = findViewById(ResourceIds.guide_body_text);
        if (guideTextView != null) {
            if (brightnessVariant) {
                ((TextView) guideTextView).setText(StringRes.video_brightness_action_setting_guide_text);
            } else {
                ((TextView) guideTextView).setText(StringRes.video_enhancer_action_setting_guide_text);
            }
            guideTextView.setVisibility(View.VISIBLE);
        }
    }
}
