/*
 * Bottom-sheet dialog that lets a routine pick a refresh mode (1 or 0, with 1 listed first) and a
 * screen resolution (0, 1 or 2 for the HD, FHD and WQHD rows), and returns them as
 * "refresh;resolution". onCreate sets the context, derives defaults from settings and the display,
 * lets the launch intent and then the saved state override them, and only then builds the views.
 * The refresh-mode radio buttons are built in code, while the three resolution rows come from the
 * layout and are kept exclusive by the select methods. On devices that cannot run high refresh
 * above WQHD, choosing mode 1 disables the WQHD row and moves a WQHD choice to FHD, and Done
 * refuses the pair of mode 1 with WQHD.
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
import android.widget.TextView;

import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DimensionIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity extends BaseBottomDialogActivity {
    /**
     * Application context, set in onCreate before initState because getDefaultRefreshMode and the
     * display checks read it.
     */
    private Context context;
    private int refreshMode;
    private List<Integer> refreshRateValues;
    /**
     * -1 matches no row; it holds only until initState replaces it with the display's current size
     * category.
     */
    private int resolutionMode = -1;

    /**
     * Shared by all three rows. setWqhdEnabled detaches and reattaches the WQHD row's listener, so
     * a disabled row ignores taps.
     */
    private View.OnClickListener resolutionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceIds.resolution_hd_layout) {
                SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.selectHd();
            } else if (id == ResourceIds.resolution_fhd_layout) {
                SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.selectFhd();
            } else if (id == ResourceIds.resolution_wqhd_layout) {
                SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.selectWqhd();
            }
        }
    };

    private void setFhdSelected(boolean selected) {
        setResolutionItemStyle(ResourceIds.resolution_fhd_title, selected);
        findViewById(ResourceIds.resolution_fhd_description).setSelected(selected);
        ((RadioButton) findViewById(ResourceIds.resolution_fhd_button)).setChecked(selected);
    }

    /**
     * Each select method sets resolutionMode and then updates all three rows, so the chosen row is
     * checked and the others are cleared.
     */
    private void selectFhd() {
        this.resolutionMode = 1;
        setHdSelected(false);
        setFhdSelected(true);
        setWqhdSelected(false);
    }

    private void setHdSelected(boolean selected) {
        setResolutionItemStyle(ResourceIds.resolution_hd_title, selected);
        findViewById(ResourceIds.resolution_hd_description).setSelected(selected);
        ((RadioButton) findViewById(ResourceIds.resolution_hd_button)).setChecked(selected);
    }

    private void selectHd() {
        this.resolutionMode = 0;
        setHdSelected(true);
        setFhdSelected(false);
        setWqhdSelected(false);
    }

    /**
     * Selected titles get the medium text style, the larger selected size in pixels (unit 0 is
     * TypedValue.COMPLEX_UNIT_PX) and the enabled color. Unselected titles get the regular style,
     * the smaller size and the disabled color.
     */
    private void setResolutionItemStyle(int titleId, boolean selected) {
        TextView titleText = (TextView) findViewById(titleId);
        titleText.setTextAppearance(selected ? R.style.TextAppearance_RobotoMedium : R.style.TextAppearance_RobotoRegular);
        titleText.setTextSize(0, (float) (selected ? getResources().getDimensionPixelSize(DimensionIds.routine_activity_dialog_resolution_item_title_text_selected_size) : getResources().getDimensionPixelSize(DimensionIds.routine_activity_dialog_resolution_item_title_text_unselected_size)));
        titleText.setTextColor(selected ? getColor(ColorIds.volume_icon_enabled_color) : getColor(ColorIds.volume_icon_disabled_color));
    }

    private void setWqhdSelected(boolean selected) {
        // With refresh mode 1 on a device that cannot pair high refresh with WQHD, the WQHD row is
        // left untouched, neither checked nor cleared; resetWqhdSelection clears it directly for
        // that case.
        if (this.refreshMode != 1 || SecDisplayUtils.canSetHighRefreshRateAboveWQHD(this.context)) {
            setResolutionItemStyle(ResourceIds.resolution_wqhd_title, selected);
            findViewById(ResourceIds.resolution_wqhd_description).setSelected(selected);
            ((RadioButton) findViewById(ResourceIds.resolution_wqhd_button)).setChecked(selected);
        }
    }

    private void selectWqhd() {
        this.resolutionMode = 2;
        setHdSelected(false);
        setFhdSelected(false);
        setWqhdSelected(true);
    }

    /**
     * Called only on devices without high refresh above WQHD, after refreshMode has been updated.
     * Mode 1 with resolutionMode 2 moves the choice to FHD (1) before the row is disabled; any
     * other mode re-enables the row.
     */
    private void onRefreshModeSelected(int mode) {
        if (mode == 1) {
            if (this.resolutionMode == 2) {
                resetWqhdSelection();
            }
            setWqhdEnabled(false);
            return;
        }
        setWqhdEnabled(true);
    }

    private void setWqhdEnabled(boolean enabled) {
        // Devices that support high refresh above WQHD keep the row enabled whatever the caller
        // passes.
        if (SecDisplayUtils.canSetHighRefreshRateAboveWQHD(this.context)) {
            enabled = true;
        }
        findViewById(ResourceIds.resolution_wqhd_button).setEnabled(enabled);
        TextView title = (TextView) findViewById(ResourceIds.resolution_wqhd_title);
        TextView description = (TextView) findViewById(ResourceIds.resolution_wqhd_description);
        // Re-enabling restores the listener and shows the row as selected only if resolutionMode
        // is still 2. Only the title color is restored, not its text style or size.
        if (enabled) {
            findViewById(ResourceIds.resolution_wqhd_layout).setOnClickListener(this.resolutionClickListener);
            description.setEnabled(true);
            description.setSelected(this.resolutionMode == 2);
            title.setTextColor(this.resolutionMode == 2 ? getColor(ColorIds.volume_icon_enabled_color) : getColor(ColorIds.volume_icon_disabled_color));
            return;
        }
        // Disabling removes the click listener and mutes the title, so the row can't be chosen
        // while it is disabled.
        findViewById(ResourceIds.resolution_wqhd_layout).setOnClickListener(null);
        description.setEnabled(false);
        description.setSelected(false);
        title.setTextColor(getColor(ColorIds.volume_icon_mute_color));
    }

    private void parseIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }
        String intentParams = intent.getStringExtra("intent_params");
        if (!TextUtils.isEmpty(intentParams)) {
            // Expected format: "<refresh mode>;<resolution mode>"
            String[] paramsArray = intentParams.split(";");
            // "1;2" gives refreshMode 1 and resolutionMode 2. A value without ';', such as "1",
            // leaves both defaults unchanged, and any fields after the second are ignored.
            if (paramsArray.length >= 2) {
                this.refreshMode = NumberUtils.parseInteger(paramsArray[0], 0);
                this.resolutionMode = NumberUtils.parseInteger(paramsArray[1], 0);
            }
        }
    }

    /**
     * Delegates to the refresh-only dialog so that both dialogs show the same refresh labels.
     */
    private static String getRefreshModeLabel(Context context, int mode) {
        return SepPreloadActionMotionSmoothnessSettingActivity.getRefreshModeLabel(context, mode);
    }

    private void resetWqhdSelection() {
        // selectFhd's call to setWqhdSelected(false) is skipped while refreshMode is 1 on an
        // unsupporting device, so the WQHD title, description and button are cleared here
        // directly.
        selectFhd();
        setResolutionItemStyle(ResourceIds.resolution_wqhd_title, false);
        findViewById(ResourceIds.resolution_wqhd_description).setSelected(false);
        ((RadioButton) findViewById(ResourceIds.resolution_wqhd_button)).setChecked(false);
    }

    private int getDefaultRefreshMode() {
        int rrMode = SettingsWrapper.getSecureInt(this.context.getContentResolver(), "refresh_rate_mode", MotionSmoothnessAction.getTargetRefreshRateMode(this.context));
        // Any non-zero setting collapses to 1: 2 gives 1, 0 stays 0. When the secure setting is
        // absent, MotionSmoothnessAction's target mode is used instead.
        return rrMode != 0 ? 1 : rrMode;
    }

    /**
     * Builds the two-line label for a stored "refresh;resolution" value. For "1;2" it gives the
     * refresh label for mode 1, a newline, then entry 2 of the resolution array. Empty or
     * single-field values give an empty string. The second field must be an integer that is a
     * valid index into that array, or Integer.parseInt or the array access throws.
     */
    public static String getResolutionLabel(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] parameters = value.split(";");
        if (parameters.length < 2) {
            return "";
        }
        return getRefreshModeLabel(context, NumberUtils.parseInteger(parameters[0], 0)) + "\n" + context.getResources().getStringArray(ArrayResources.entry_3_step_screen_resolution)[Integer.parseInt(parameters[1])];
    }

    private void populateRefreshModeButtons() {
        RadioGroup radioGroup = (RadioGroup) findViewById(ResourceIds.routine_motion_smoothness_radio_group);
        // Disabled buttons show black text and enabled buttons use the menu title color.
        ColorStateList resTextColor = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{Color.BLACK, getColor(ColorIds.routine_menu_setting_title_text_color)});
        if (radioGroup != null) {
            // A null list is replaced by an empty one, so the loop adds no buttons; initState
            // normally fills it with 1 then 0.
            if (this.refreshRateValues == null) {
                this.refreshRateValues = new ArrayList<>();
            }
            for (int i = 0; i < this.refreshRateValues.size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setSingleLine();
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setText(getRefreshModeLabel(this.context, this.refreshRateValues.get(i).intValue()));
                button.setTextSize(18.0f);
                // Copy of i, because the click listener needs an effectively final index.
                int position = i;
                button.setPadding(ViewUtils.dpToPx(18), ViewUtils.dpToPx(14), 0, ViewUtils.dpToPx(14));
                button.setTextColor(resTextColor);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.refreshMode = SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.refreshRateValues.get(position).intValue();
                        // WQHD availability depends on the refresh mode only when the device
                        // cannot pair high refresh with WQHD; otherwise the resolution rows are
                        // left alone.
                        if (!SecDisplayUtils.canSetHighRefreshRateAboveWQHD(SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.context)) {
                            SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.onRefreshModeSelected(SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.refreshMode);
                        }
                    }
                });
                button.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                radioGroup.addView(button, i, new LinearLayout.LayoutParams(-1, -2));
                // The button whose value equals the current refreshMode starts checked; if
                // refreshMode matches no value, no button is checked.
                if (this.refreshMode == this.refreshRateValues.get(position).intValue()) {
                    button.setChecked(true);
                }
            }
        }
    }

    private void setupResolutionViews() {
        // The list must hold at least three entries, which are read in HD, FHD, WQHD order.
        ArrayList<String> options = SecDisplayUtils.getResolutionOptions(this.context);
        findViewById(ResourceIds.resolution_hd_layout).setOnClickListener(this.resolutionClickListener);
        findViewById(ResourceIds.resolution_fhd_layout).setOnClickListener(this.resolutionClickListener);
        findViewById(ResourceIds.resolution_wqhd_layout).setOnClickListener(this.resolutionClickListener);
        TextView hdDescription = (TextView) findViewById(ResourceIds.resolution_hd_description);
        TextView fhdDescription = (TextView) findViewById(ResourceIds.resolution_fhd_description);
        TextView wqhdDescription = (TextView) findViewById(ResourceIds.resolution_wqhd_description);
        hdDescription.setText((CharSequence) options.get(0));
        fhdDescription.setText((CharSequence) options.get(1));
        wqhdDescription.setText((CharSequence) options.get(2));
        bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // High refresh rate with WQHD is only accepted when the device supports it
                if (SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.refreshMode != 1 || SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.resolutionMode != 2 || SecDisplayUtils.canSetHighRefreshRateAboveWQHD(SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.context)) {
                    // The result is "refresh;resolution", for example "0;2", sent with the
                    // two-line label built from it and class_type 3.
                    String selection = SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.refreshMode + ";" + SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.resolutionMode;
                    String labelParams = SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.getResolutionLabel(SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this, selection);
                    Intent intent = new Intent();
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", labelParams);
                    intent.putExtra("intent_params", selection);
                    SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.setResult(RESULT_OK, intent);
                    SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.this.finish();
                    return;
                }
                // A refused pair such as "1;2" leaves the dialog open with no result; only this
                // log records the refusal.
                RoutineLog.i("SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity", "Done button is clicked. but invalid value-set");
            }
        });
        // Restores the row for resolutionMode; a value outside 0 to 2 leaves no row selected.
        switch (this.resolutionMode) {
            case 0:
                selectHd();
                break;
            case 1:
                selectFhd();
                break;
            case 2:
                selectWqhd();
                break;
        }
        // Runs after the row selection, so its enabled state and title color override the styling
        // just applied. Refresh mode 1 disables WQHD unless the device supports it.
        setWqhdEnabled(this.refreshMode == 0);
    }

    private void initState(Intent intent) {
        // The order sets precedence: settings and display defaults come first, then intent values
        // override both, and onCreate may then replace resolutionMode from saved state.
        this.refreshRateValues = new ArrayList<>();
        // Values are listed 1 then 0, so mode 1 appears first in the radio group.
        this.refreshRateValues.add(Integer.valueOf(1));
        this.refreshRateValues.add(Integer.valueOf(0));
        this.refreshMode = getDefaultRefreshMode();
        this.resolutionMode = SecDisplayUtils.getDisplaySizeCategory(this.context);
        parseIntentParams(intent);
    }

    private void setupViews() {
        populateRefreshModeButtons();
        setupResolutionViews();
        bindCloseButton(ResourceIds.btn_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setupViews, whose findViewById calls depend on it.
        setContentView(Layout.action_motion_smoothness_and_screen_resolution_setting_main);
        this.context = getApplicationContext();
        initState(getIntent());
        // Only resolutionMode is saved and restored; refreshMode is rebuilt from settings and the
        // intent.
        if (savedInstanceState != null) {
            this.resolutionMode = savedInstanceState.getInt("resolution_mode", this.resolutionMode);
        }
        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        out.putInt("resolution_mode", this.resolutionMode);
        super.onSaveInstanceState(out);
    }
}
