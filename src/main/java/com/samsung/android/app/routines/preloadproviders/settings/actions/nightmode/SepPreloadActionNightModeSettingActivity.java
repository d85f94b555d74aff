/*
 * Saves the night mode choice: selecting option 0 stores intent parameter "2" and any other option
 * stores "1", along with the option's label, a class type of 3 and the raw option index as
 * "is_negative". onCreate also makes the inherited guide text visible when the layout has it.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nightmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.android.app.routines.domainmodel.support.preload.ui.SepPreloadTwoOptionSettingConfigActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
public class SepPreloadActionNightModeSettingActivity extends SepPreloadTwoOptionSettingConfigActivity {
    @Override
    public Intent createResultIntent() {
        int which = getSelectedOption();

        Intent result = new Intent();

        // For example, option 0 yields "2" and option 1 yields "1".
        String intentParams = String.valueOf(which == 0 ? 2 : 1);
        String labelParams = getOptionLabel(which);

        result.putExtra("class_type", 3);
        result.putExtra("label_params", labelParams);
        result.putExtra("intent_params", intentParams);
        // Stored as an int extra holding the selected index, not as a boolean.
        result.putExtra("is_negative", which);

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View guideText = findViewById(ResourceIds.guide_body_text);
        if (guideText != null) {
            guideText.setVisibility(View.VISIBLE);
        }
    }
}
