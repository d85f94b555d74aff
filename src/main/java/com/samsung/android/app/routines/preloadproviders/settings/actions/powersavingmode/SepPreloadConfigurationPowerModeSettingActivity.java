/*
 * Shows a bottom dialog where the user picks on or off for power saving, and returns the choice as
 * an activity result. onCreate calls buildDialog, which calls loadState to fill the option list
 * (1, then 0) and take the starting value from the "intent_params" extra. A saved
 * "current_selection" then overrides that value before one radio button is built per option.
 * Clicking a button stores its value in both blockedValue and selectedValue. Done calls
 * finishWithResult, which packs the current value, its label and class type 3 into the result
 * intent; Cancel or any other dismissal just finishes.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadConfigurationPowerModeSettingActivity extends BaseBottomDialogActivity {
    /**
     * Value checked when the dialog opens; -1 means not yet set.
     */
    private int selectedValue = -1;
    /**
     * Value of the last clicked radio button, or -1 before any click; getCurrentValue and
     * onSaveInstanceState prefer it over selectedValue.
     */
    private int blockedValue = -1;
    /**
     * Option values in display order, shown top to bottom in the radio group.
     */
    private List<Integer> options;

    /**
     * @param value specific value in 'options'
     * @return specific text of value, or an empty string for an unknown value
     */
    private String getLabelForValue(int value) {
        switch (value) {
            case 0:
                return getString(StringRes.off);
            case 1:
                return getString(StringRes.on);
            default:
                return "";
        }
    }

    /**
     * @return the last clicked value if it has been set yet, else the initially selected value
     */
    private int getCurrentValue() {
        return (blockedValue != -1) ? blockedValue : selectedValue;
    }

    /**
     * Creates the list of values to show
     */
    private void buildOptions() {
        options = new ArrayList<>();
        List<Integer> options = new ArrayList<>();
        // On is added first, so it is the top radio button.
        options.add(1);
        options.add(0);

        setOptions(options);
    }

    private void readIntentParams() {
        // -1 marks that no usable number was found in the intent.
        int param = -1;
        selectedValue = blockedValue = -1;
        int value;

        final Intent intent = getIntent();
        if (intent != null) {
            // buildResultIntent writes this same extra, so a previously returned value reopens the
            // dialog with that choice checked.
            final String intentParam = intent.getStringExtra("intent_params");
            if (intentParam != null) {
                try {
                    param = Integer.parseInt(intentParam);
                } catch (NumberFormatException e) {
                    // A non-numeric extra is only logged; param stays -1, so the default below
                    // applies.
                    RoutineLog.e("SepPreloadConfigurationPowerModeSettingActivity", "NumberFormatException, " + e.toString());
                }
            }
        }

        // Example: "0" selects off, while a missing or unparsable extra, or an explicit "-1",
        // falls back to 1 (on).
        if (param != -1) {
            value = param;
        } else {
            value = 1;
        }

        setSelectedValue(value);
    }

    private void setSelectedValue(int value) {
        selectedValue = value;
    }

    private void setOptions(List<Integer> options) {
        this.options = options;
    }

    /**
     * Example: after the user clicks off, getCurrentValue gives 0, so the result carries
     * intent_params "0" with the off label; class_type is always 3.
     */
    public Intent buildResultIntent() {
        int selectedValue = getCurrentValue();
        String value = String.valueOf(selectedValue);
        String label = getLabelForValue(selectedValue);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("class_type", 3);
        resultIntent.putExtra("label_params", label);
        resultIntent.putExtra("intent_params", value);

        return resultIntent;
    }

    private void loadState() {
        buildOptions();
        readIntentParams();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildDialog(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves -1 only when neither value was ever set, and buildDialog ignores -1 when
        // restoring.
        outState.putInt(
                "current_selection", (blockedValue != -1) ? blockedValue : selectedValue);
        super.onSaveInstanceState(outState);
    }

    public void buildDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(Layout.routine_radio_group_dialog_layout, null);
        // Hides the layout's own done/cancel row because the AlertDialog below supplies the Done
        // and Cancel buttons.
        view.findViewById(ResourceIds.done_cancel_root).setVisibility(View.GONE);
        view.findViewById(ResourceIds.radio_group_scrollView).setPadding(0, 0, 0, 0);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(ResourceIds.routine_dialog_radio_group);

        // A negated state attribute matches views where that state is false, so disabled buttons
        // draw black and enabled ones use the title text color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled} // enabled
        };

        int[] colors = new int[]{
                Color.BLACK,
                getColor(ColorIds.routine_menu_setting_title_text_color)
        };

        ColorStateList settingItemColorStateList = new ColorStateList(states, colors);

        // Must run before the saved-state check so that a restored selection overwrites the intent
        // value rather than the reverse.
        loadState();

        // Restores into selectedValue only; blockedValue stays -1 until the next click, so
        // getCurrentValue still returns the restored value.
        if (savedInstanceState != null && savedInstanceState.getInt("current_selection") != -1) {
            selectedValue = savedInstanceState.getInt("current_selection");
        }

        if (radioGroup != null) {
            // With an empty list the loop adds no buttons, and the dialog shows only the title and
            // action buttons.
            if (options == null) {
                options = new ArrayList<>();
            }
            for (int i = 0; i < options.size(); i++) {
                // A final copy of the index lets the click listener read the option for this
                // particular button.
                final int position = i;
                RadioButton radioButton = new RadioButton(this);
                radioButton.setSingleLine();
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                radioButton.setText(getLabelForValue(options.get(i)));
                radioButton.setTextSize(18);
                radioButton.setPadding(
                        ViewUtils.dpToPx(18),
                        ViewUtils.dpToPx(14),
                        0,
                        ViewUtils.dpToPx(14));
                radioButton.setTextColor(settingItemColorStateList);
                radioButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int selectValue = options.get(position);
                                blockedValue = selectValue;
                                selectedValue = options.get(position);
                            }
                        });

                // addView with explicit params applies these, replacing the params set on the
                // button just below.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.addView(radioButton, i, params);

                // Only the button whose value equals selectedValue is checked; if the value
                // matches no option, none is checked.
                if (selectedValue == options.get(i)) {
                    radioButton.setChecked(true);
                }
            }
        }

        // Only Done sets a result; Cancel or an outside dismissal finishes without calling
        // setResult, so the caller gets RESULT_CANCELED.
        new AlertDialog.Builder(this)
                .setTitle(StringRes.power_saving_mode)
                .setView(view)
                .setPositiveButton(
                        StringRes.done,
                        (dialogInterface, i) -> finishWithResult())
                .setNegativeButton(
                        StringRes.cancel,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .setOnDismissListener(dialogInterface -> finish())
                .show();
    }

    public void finishWithResult() {
        // The result is built from getCurrentValue at the moment Done is pressed.
        setResult(Activity.RESULT_OK, buildResultIntent());
        finish();
    }
}
