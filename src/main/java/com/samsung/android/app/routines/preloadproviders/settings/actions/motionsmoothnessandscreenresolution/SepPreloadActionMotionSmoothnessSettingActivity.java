/*
 * Bottom-sheet dialog that lets a routine choose a refresh mode, 1 or 0, and returns it as a
 * decimal string together with a display label. onCreate sets the application context, takes the
 * default from the secure refresh_rate_mode setting, lets the launch intent's intent_params
 * override it, and then builds one radio button per value. Tapping a button updates refreshMode,
 * and Done reports it. The static label helper getRefreshModeLabel is also used by the combined
 * refresh-and-resolution dialog.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadActionMotionSmoothnessSettingActivity extends BaseBottomDialogActivity {
    private Context context;
    /**
     * Current choice. The default is 0 or 1 from settings, but the intent may set any integer, and
     * Done returns the value as it is.
     */
    private int refreshMode;
    private List<Integer> refreshModeValues;

    /**
     * Mode 0 gives the standard label, in its Hz variant when getHfrMode() is 1. Mode 1 gives the
     * high-refresh label when getHfrMode() is 1 and the adaptive label otherwise. Any other mode
     * gives an empty string.
     */
    public static String getRefreshModeLabel(Context context, int mode) {
        if (mode == 0) {
            return MotionSmoothnessAction.getHfrMode() == 1 ? context.getString(StringIds.motion_smoothness_action_standard_refresh_rate_item) : context.getString(StringIds.motion_smoothness_action_standard_refresh_rate_item_without_hz);
        } else {
            return mode != 1 ? "" : MotionSmoothnessAction.getHfrMode() == 1 ? context.getString(StringIds.motion_smoothness_action_high_refresh_rate_item) : context.getString(StringIds.motion_smoothness_action_adaptive_item);
        }
    }

    private int getDefaultRefreshMode() {
        // A stored 2 becomes 1 and 0 stays 0. When the setting is missing,
        // MotionSmoothnessAction's target mode is the fallback, collapsed the same way.
        int rrMode = SettingsWrapper.getSecureInt(this.context.getContentResolver(), "refresh_rate_mode", MotionSmoothnessAction.getTargetRefreshRateMode(this.context));
        return rrMode != 0 ? 1 : rrMode;
    }

    /**
     * A null or empty value gives an empty label without calling getRefreshModeLabel.
     */
    public static String getLabel(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return getRefreshModeLabel(context, NumberUtils.parseInteger(value, 0));
    }

    private void populateRefreshModeButtons() {
        RadioGroup radioGroup = (RadioGroup) findViewById(ResourceIds.routine_motion_smoothness_radio_group);
        // Disabled buttons show black text and enabled buttons use the menu title color.
        ColorStateList resTextColor = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{Color.BLACK, getColor(ColorIds.routine_menu_setting_title_text_color)});
        if (radioGroup != null) {
            if (this.refreshModeValues == null) {
                this.refreshModeValues = new ArrayList<>();
            }
            for (int i = 0; i < this.refreshModeValues.size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setSingleLine();
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setText(getRefreshModeLabel(this.context, this.refreshModeValues.get(i).intValue()));
                button.setTextSize(18.0f);
                int position = i;
                button.setPadding(ViewUtils.dpToPx(18), ViewUtils.dpToPx(14), 0, ViewUtils.dpToPx(14));
                button.setTextColor(resTextColor);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only records the choice; the value is returned when Done is pressed.
                        SepPreloadActionMotionSmoothnessSettingActivity.this.refreshMode = SepPreloadActionMotionSmoothnessSettingActivity.this.refreshModeValues.get(position).intValue();
                    }
                });
                button.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                radioGroup.addView(button, i, new LinearLayout.LayoutParams(-1, -2));
                // Pre-checks the button that matches refreshMode; a mode other than 0 or 1 leaves
                // no button checked.
                if (this.refreshMode == this.refreshModeValues.get(position).intValue()) {
                    button.setChecked(true);
                }
            }
        }
    }

    private void initState(Intent intent) {
        this.refreshModeValues = new ArrayList<>();
        // Listed 1 then 0, so the high or adaptive option appears first.
        this.refreshModeValues.add(Integer.valueOf(1));
        this.refreshModeValues.add(Integer.valueOf(0));
        // The default is set first so that a non-empty intent_params takes precedence.
        this.refreshMode = getDefaultRefreshMode();
        parseIntentParams(intent);
    }

    private void setupViews() {
        populateRefreshModeButtons();
        bindCloseButton(ResourceIds.btn_cancel);
        bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For refreshMode 1 this sends "1" and its label, together with class_type 3.
                String selection = Integer.toString(SepPreloadActionMotionSmoothnessSettingActivity.this.refreshMode);
                String labelParams = SepPreloadActionMotionSmoothnessSettingActivity.getLabel(SepPreloadActionMotionSmoothnessSettingActivity.this, selection);
                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", labelParams);
                intent.putExtra("intent_params", selection);
                SepPreloadActionMotionSmoothnessSettingActivity.this.setResult(RESULT_OK, intent);
                SepPreloadActionMotionSmoothnessSettingActivity.this.finish();
            }
        });
    }

    private void parseIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }
        String intentParams = intent.getStringExtra("intent_params");
        if (!TextUtils.isEmpty(intentParams)) {
            // The whole extra is a single number such as "0", unlike the combined dialog's
            // "refresh;resolution" form.
            this.refreshMode = NumberUtils.parseInteger(intentParams, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.action_motion_smoothness_setting_main);
        // Must be set before initState, which reads settings through it.
        this.context = getApplicationContext();
        initState(getIntent());
        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        // Nothing extra is saved; on recreation onCreate derives refreshMode again from settings
        // and the intent.
        super.onSaveInstanceState(out);
    }
}
