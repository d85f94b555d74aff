/*
 * Lets the user set a battery level condition as a comparison option plus a level typed into a
 * text field, and returns both in a result intent. loadConfig builds the shared
 * BatteryLevelConfig, from the caller's "intent_params" when present, and picks the matching
 * option. setupViews reads that config, so loadConfig must have run first. The text watcher writes
 * each valid level into the config and enables or disables the Done button. createResultIntent
 * adds the selected comparison and returns the serialized params and the label.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadBatteryLevelConfigActivity extends PreloadBaseActivity {
    /**
     * Shared state: created in loadConfig, read by setupViews, given the level by the text watcher
     * and the comparison by createResultIntent.
     */
    BatteryLevelConfig config;

    /**
     * Builds the label from a saved param through a temporary config, without needing an activity
     * instance.
     */
    public static String buildLabel(Context context, String intentParam) {
        return new BatteryLevelConfig(context, intentParam).getLabel(context);
    }

    @Override
    public Intent createResultIntent() {
        // The selected option becomes the comparison, which is combined with the last valid level
        // the watcher stored.
        int selected = getSelectedOption();
        this.config.setComparison(selected);

        Intent intent = new Intent();
        String intentParam = this.config.getIntentParams();
        String label = this.config.getLabel(this);

        intent.putExtra("class_type", 2);
        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", intentParam);
        return intent;
    }

    // Option 1 is "equal to or above", every other option is "below".
    @Override
    public String getOptionLabel(int optionType) {
        if (optionType != 1) {
            return getString(StringRes.below);
        }
        return getString(StringRes.equal_to_or_above);
    }

    @Override
    public void loadOptions() {
        List<Integer> options = new ArrayList<>();
        options.add(0);
        options.add(1);
        setOptions(options);
    }

    @Override
    public void loadConfig() {
        // Option 0 ("below") stays selected when there is no caller intent or no saved param.
        int selectedOption = 0;
        Intent caller = getIntent();
        // A config with an empty param is created first, so setupViews and the watcher have a
        // config even when nothing was saved.
        this.config = new BatteryLevelConfig(this, "");
        if (caller != null) {
            String param = caller.getStringExtra("intent_params");
            if (param != null) {
                // A param saved as "equal to or above" selects option 1; "below" keeps option 0.
                if (!(this.config = new BatteryLevelConfig(this, param)).isBelow()) {
                    selectedOption = 1;
                }
            }
        }
        setSelectedOption(selectedOption);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        ViewGroup headerGroup = findViewById(ResourceIds.dialog_header_group);
        headerGroup.setVisibility(View.VISIBLE);

        View container = View.inflate(this, Layout.preload_battery_level_configuration_layout, null);
        headerGroup.addView(container);

        EditText editText = findViewById(ResourceIds.editTextNumberDecimal);
        TextInputLayout inputLayout = findViewById(ResourceIds.text_input_layout);
        // The field is prefilled only for a positive level; otherwise it starts empty.
        if (this.config.getLevel() > 0) {
            editText.setText(String.valueOf(this.config.getLevel()));
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or not a number parses to -1, which isValidLevel rejects.
                int number = NumberUtils.parseInteger(s.toString(), -1);
                // On invalid input the error shows the 5 to 100 range and Done is disabled, while
                // the config keeps its last valid level. For example, "3" shows the error, and
                // "50" then calls setLevel(50).
                if (!SepPreloadBatteryLevelConfigActivity.this.isValidLevel(number)) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(SepPreloadBatteryLevelConfigActivity.this.getString(StringRes.enter_number_between_a_and_b, new Object[] {Integer.valueOf(5), Integer.valueOf(100)}));
                    View doneButton = SepPreloadBatteryLevelConfigActivity.this.findViewById(ResourceIds.btn_done);
                    if (doneButton != null) {
                        doneButton.setEnabled(false);
                        return;
                    }
                    return;
                }
                inputLayout.setErrorEnabled(false);
                SepPreloadBatteryLevelConfigActivity.this.config.setLevel(number);
                View doneButton = SepPreloadBatteryLevelConfigActivity.this.findViewById(ResourceIds.btn_done);
                if (doneButton != null) {
                    doneButton.setEnabled(true);
                }
            }
        });

        // The watcher fires only on changes, so the initial Done state is set from the current
        // text here. A prefilled "20" enables Done, and an empty field disables it.
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(5);
            int number = NumberUtils.parseInteger(editText.getEditableText().toString(), -1);
            findViewById(ResourceIds.btn_done).setEnabled(isValidLevel(number));
        }
    }

    @Override
    public void hideSoftInput() {
        // Hides the keyboard for the input field before the base class does its own hiding.
        CommonUiUtils.hideSoftInput(this, findViewById(ResourceIds.text_input_layout));
        super.hideSoftInput();
    }

    // Accepted battery levels range from 5 to 100 percent.
    private boolean isValidLevel(int number) {
        // For example, 4 is rejected, 5 and 100 are accepted, 101 is rejected, and the -1 fallback
        // is rejected.
        return number <= 100 && 5 <= number;
    }
}
