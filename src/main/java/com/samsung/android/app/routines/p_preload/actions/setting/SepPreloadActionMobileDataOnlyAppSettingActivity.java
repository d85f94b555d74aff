/*
 * Shows the two-option setting dialog for the mobile-data-only action, with all option handling
 * from the base class, and fills in and shows the guide text.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadTwoOptionSettingConfigActivity;

public class SepPreloadActionMobileDataOnlyAppSettingActivity extends SepPreloadTwoOptionSettingConfigActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guide text is replaced with the action's own string before the view is made visible.
        TextView guideTextView = findViewById(R.id.guide_body_text);
        guideTextView.setText(getString(R.string.mobile_data_only_action_guide_text));
        if (guideTextView != null) guideTextView.setVisibility(View.VISIBLE);
    }
}
