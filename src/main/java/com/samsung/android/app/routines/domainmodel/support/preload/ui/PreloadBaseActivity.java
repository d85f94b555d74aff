package com.samsung.android.app.routines.domainmodel.support.preload.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-dialog setting screen that offers a list of integer options as radio buttons. Done
 * returns the chosen option as "intent_params" and its label as "label_params"; Cancel closes
 * the screen without a result.
 */
public abstract class PreloadBaseActivity extends BaseBottomDialogActivity {
    private final List<Integer> options = new ArrayList<>();
    private int selectedIndex = -1;

    /**
     * The text shown for an option value.
     */
    public abstract String getOptionLabel(int option);

    /**
     * Fills the options through setOptions.
     */
    public abstract void loadOptions();

    /**
     * Selects the option that the screen opens with, through setSelectedOption.
     */
    public void loadCurrentValue() {
    }

    /**
     * Hook for screens that add views of their own under the options.
     */
    public void setupViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_option_list_setting_main);
        setupViews(savedInstanceState);
        loadOptions();
        loadCurrentValue();
        refreshOptions(getIntent().getExtras());
        bindCloseButton(R.id.btn_cancel);
        bindButton(R.id.btn_done, v -> checkSelectionBeforeDone());
    }

    public void setOptions(List<Integer> values) {
        options.clear();
        options.addAll(values);
    }

    public List<Integer> getOptions() {
        return options;
    }

    /**
     * Selects the option with this value; a value that is not an option leaves nothing selected.
     */
    public void setSelectedOption(int value) {
        selectedIndex = options.indexOf(value);
    }

    public int getSelectedOptionIndex() {
        return selectedIndex;
    }

    /**
     * The selected option's value, or -1 while nothing is selected.
     */
    public int getSelectedOption() {
        return selectedIndex >= 0 && selectedIndex < options.size() ? options.get(selectedIndex) : -1;
    }

    /**
     * The first option, or -1 when there is none.
     */
    public int getDefaultValue() {
        return options.isEmpty() ? -1 : options.get(0);
    }

    /**
     * Rebuilds the radio buttons from the options and the selection. The title comes from the
     * extras' "label_params" when the launcher gave none.
     */
    public void refreshOptions(Bundle extras) {
        RadioGroup group = findViewById(R.id.dialog_radio_group);
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(getOptionLabel(options.get(i)));
            group.addView(button);
            if (i == selectedIndex) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                selectedIndex = radioGroup.indexOfChild(radioGroup.findViewById(checkedId)));
        TextView title = findViewById(R.id.title);
        if (title != null) {
            CharSequence text = getTitle();
            if (TextUtils.isEmpty(text) && extras != null) {
                text = extras.getString("label_params");
            }
            title.setText(text);
        }
    }

    public Intent createResultIntent() {
        int value = getSelectedOption();
        return new Intent()
                .putExtra("intent_params", String.valueOf(value))
                .putExtra("label_params", getOptionLabel(value));
    }

    /**
     * Done: returns the result when an option is selected.
     */
    public void checkSelectionBeforeDone() {
        if (getSelectedOption() == -1) {
            return;
        }
        setResult(Activity.RESULT_OK, createResultIntent());
        finish();
    }
}
