/*
 * Bottom dialog where the user picks AOD on or off, a show mode (tap to show or always) and, when
 * lock screen rotation is enabled, an orientation. It returns these as "mode;showTime;rotation" in
 * the result intent. Initial values come from the "intent_params" extra when it is present, and
 * otherwise from the current AOD settings. Each control's listener writes into the displayMode,
 * showTime and rotation fields, the done button builds the result from those fields, and the
 * switch state decides whether the other controls are enabled or dimmed.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.aod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.samsung.android.app.routines.aod.AodUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;

public class SepPreloadAodSettingActivity extends BaseBottomDialogActivity {
    /**
     * These are read from settings every time initViews runs, but they are used only as defaults
     * when no param is given.
     */
    private int initialDisplayMode = -1;
    private int initialRotation = -1;
    private View.OnClickListener layoutClickListener;
    private Context context;
    private RadioGroup.OnCheckedChangeListener orientationChangeListener;

    private LinearLayout tapToShowButtonLayout;
    private RadioButton tapToShowButton;
    private RadioButton showAlwaysButton;
    private RadioButton portraitButton;
    private RadioButton landscapeButton;
    /**
     * These stay -1 until the param or the current settings set them. A param with only two fields
     * leaves all three at -1, which the done button would then return unchanged.
     */
    private int displayMode = -1;
    private int showTime = -1;
    private int rotation = -1;
    private LinearLayout tapToShowLayout;
    private LinearLayout showAlwaysLayout;
    private RadioGroup orientationGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout.action_aod_setting_main);

        context = getApplicationContext();

        initViews();
    }

    private void initViews() {
        initialDisplayMode = AodUtils.getAodMode(context);
        initialRotation = AodUtils.getAodScreenOrientation(context);

        tapToShowLayout = this.findViewById(ResourceIds.aod_display_mode_group);
        tapToShowButtonLayout = tapToShowLayout.findViewById(ResourceIds.aod_display_mode_tap_to_show_layout);
        tapToShowButton =
                tapToShowButtonLayout.findViewById(ResourceIds.aod_display_mode_tap_to_show_button);
        showAlwaysLayout = tapToShowLayout.findViewById(ResourceIds.aod_display_mode_show_always_layout);
        showAlwaysButton =
                showAlwaysLayout.findViewById(ResourceIds.aod_display_mode_show_always_button);
        orientationGroup = this.findViewById(ResourceIds.aod_screen_orientation_group);
        portraitButton = orientationGroup.findViewById(ResourceIds.aod_rotation_portrait_button);
        landscapeButton = orientationGroup.findViewById(ResourceIds.aod_rotation_landscape_button);

        // The param needs at least three ";" fields. Integer.parseInt throws on a non-integer
        // field, and nothing here catches it.
        String param = getIntent().getStringExtra("intent_params");
        if (param != null) {
            String[] params = param.split(";");
            if (params != null && params.length > 2) {
                displayMode = Integer.parseInt(params[0]);
                showTime = Integer.parseInt(params[1]);
                rotation = Integer.parseInt(params[2]);
            }
        } else {
            displayMode = initialDisplayMode;
            // The default showTime is the current display mode converted by
            // AodUtils.toSettingValue, whereas a given param's second field is used as it is.
            showTime = AodUtils.toSettingValue(AodUtils.getAodDisplayMode(context));
            rotation = initialRotation;
        }
        Switch aod_switch = this.findViewById(ResourceIds.aod_switch);
        // The listener is attached before setChecked below, so if that call changes the switch
        // state, the listener runs and updates the controls.
        aod_switch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Switching sets displayMode to exactly 1 or 0, replacing whatever initial
                        // value it held.
                        displayMode = isChecked ? 1 : 0;
                        setControlsEnabled(isChecked);
                    }
                });
        // set aod on/off
        aod_switch.setChecked(displayMode == 1);

        // set View.onClick for showTime
        layoutClickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == ResourceIds.aod_display_mode_tap_to_show_layout) {
                            showTime = 0;
                            tapToShowButton.setChecked(true);
                            showAlwaysButton.setChecked(false);
                        } else if (id == ResourceIds.aod_display_mode_show_always_layout) {
                            showTime = 1;
                            tapToShowButton.setChecked(false);
                            showAlwaysButton.setChecked(true);
                        }
                    }
                };
        tapToShowButtonLayout.setOnClickListener(layoutClickListener);
        showAlwaysLayout.setOnClickListener(layoutClickListener);

        // set showTime
        tapToShowButton.setChecked(showTime == 0);
        showAlwaysButton.setChecked(showTime != 0);

        // set portrait/landscape
        if (AodUtils.isLockScreenRotationEnabled(this)) {
            orientationGroup.setVisibility(View.VISIBLE);
            orientationChangeListener =
                    new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int id) {
                            // Portrait is stored as 5 and landscape as 0. These are the same
                            // numbers the initial check below compares against.
                            if (id == ResourceIds.aod_rotation_portrait_button) {
                                rotation = 5;
                            } else if (id == ResourceIds.aod_rotation_landscape_button) {
                                rotation = 0;
                            }
                        }
                    };
            orientationGroup.setOnCheckedChangeListener(orientationChangeListener);
            // Only rotation 5 checks portrait, so any other value, -1 included, shows landscape as
            // checked.
            boolean enablePortrait = rotation == 5;
            portraitButton.setChecked(enablePortrait);
            landscapeButton.setChecked(!enablePortrait);
        }

        // enable controls only when AOD is on
        setControlsEnabled(displayMode == 1);

        bindShapedButton(
                ResourceIds.btn_done,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fields go in the same order SepPreloadAodAction parses, and the
                        // label is built by AodUtils from that same string.
                        StringBuilder value = new StringBuilder();
                        value.append(displayMode);
                        value.append(";");
                        value.append(showTime);
                        value.append(";");
                        value.append(rotation);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("class_type", 3);
                        resultIntent.putExtra("label_params", AodUtils.getAodDisplayModeText(context, value.toString()));
                        resultIntent.putExtra("intent_params", value.toString());
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                });

        bindCloseButton(ResourceIds.btn_cancel);
    }

    /**
     * Only the two group layouts are dimmed to half alpha; the rows and buttons inside them are
     * just disabled. The switch itself is never touched here, so AOD can always be turned back on.
     */
    private void setControlsEnabled(boolean enabled) {
        tapToShowLayout.setEnabled(enabled);
        tapToShowLayout.setAlpha(enabled ? 1f : 0.5f);

        tapToShowButtonLayout.setEnabled(enabled);
        tapToShowButton.setEnabled(enabled);

        showAlwaysLayout.setEnabled(enabled);
        showAlwaysButton.setEnabled(enabled);

        orientationGroup.setEnabled(enabled);
        orientationGroup.setAlpha(enabled ? 1f : 0.5f);
        portraitButton.setEnabled(enabled);
        landscapeButton.setEnabled(enabled);
    }
}
