/*
 * Configures the night mode action with the inherited two-option dialog. It makes the guide text
 * visible and replaces the result intent, turning the selected option into the stored parameter
 * value.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadTwoOptionSettingConfigActivity;

public class SepPreloadActionNightModeSettingActivity extends SepPreloadTwoOptionSettingConfigActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View guideTextView = findViewById(R.id.guide_body_text);
        if (guideTextView != null) guideTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public Intent composeResultIntent(int radioBtnSelectedIndex) {
        Intent intent = new Intent();
        // The first option, index 0, is stored as "2" and any other index as "1". The raw index is
        // also passed on as "is_negative".
        String intentParam = String.valueOf(radioBtnSelectedIndex == 0 ? 2 : 1);
        // The label comes from the base class's text for the same index, so the label and the
        // stored value stay paired.
        String mLabel = convertValueToString(radioBtnSelectedIndex);
        intent.putExtra("class_type", 3);
        intent.putExtra("label_params", mLabel);
        intent.putExtra("intent_params", intentParam);
        intent.putExtra("is_negative", radioBtnSelectedIndex);
        return intent;
    }
}
