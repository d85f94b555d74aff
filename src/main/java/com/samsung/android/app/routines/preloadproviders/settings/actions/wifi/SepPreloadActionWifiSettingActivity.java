/*
 * Shows the two-option Wi-Fi action screen of SepPreloadTwoOptionSettingConfigActivity, adding the
 * Wi-Fi guide text under it.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.domainmodel.support.preload.ui.SepPreloadTwoOptionSettingConfigActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources2.StringRes;
public class SepPreloadActionWifiSettingActivity extends SepPreloadTwoOptionSettingConfigActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guide view is optional; the text is set and shown only when the layout contains it.
        final View tipView = findViewById(ResourceIds.guide_body_text);
        if (tipView != null) {
            ((TextView) tipView).setText(StringRes.setting_guide_text_action_wifi);
            tipView.setVisibility(View.VISIBLE);
        }
    }
}
