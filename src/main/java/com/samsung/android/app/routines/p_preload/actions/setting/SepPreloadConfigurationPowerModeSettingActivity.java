/*
 * Radio-group dialog with two choices, shown as on then off and stored as PSM_MODE_MEDIUM (1) and
 * PSM_MODE_OFF (0). The start value comes from "intent_params" and defaults to on, and
 * convertValueToString gives the matching on or off string.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadConfigurationPowerModeSettingActivity extends SepPreloadRadioGroupDialogActity {
    private static final String TAG = SepPreloadConfigurationPowerModeSettingActivity.class.getSimpleName();
    private static final int PSM_MODE_OFF = 0;
    private static final int PSM_MODE_MEDIUM = 1;
    private static final int PSM_MODE_ULTRA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class overrides initView with an empty body, so the base view setup is reached only
        // through this explicit super call.
        super.initView(savedInstanceState);

        View guideBody = findViewById(R.id.guide_body_text);
        // The guide text is shown only if the layout has that view.
        if (guideBody != null) {
            guideBody.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initList() {
        List<Integer> valueList = new ArrayList<>();
        valueList.add(PSM_MODE_MEDIUM);
        valueList.add(PSM_MODE_OFF);
        setValueList(valueList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initValue() {
        int initValue = -1;
        Intent intent = getIntent();
        if (intent != null) {
            String intentParams = intent.getStringExtra("intent_params");
            if (intentParams != null) {
                // A non-numeric param throws NumberFormatException, and "-1" counts as no param.
                initValue = Integer.parseInt(intentParams);
            }
        }
        if (initValue == -1) {
            // With no usable param, the dialog preselects on, which is value 1.
            initValue = PSM_MODE_MEDIUM;
        }
        setInitValue(initValue);
    }

    @Override
    public String convertValueToString(int data) {
        String label = "";
        switch (data) {
            case PSM_MODE_OFF:
                label = getString(R.string.off);
                break;

            case PSM_MODE_MEDIUM:
                label = getString(R.string.on);
                break;

            // Any value other than 0 or 1, PSM_MODE_ULTRA included, yields an empty label.
            default:
                break;
        }
        return label;
    }
}
