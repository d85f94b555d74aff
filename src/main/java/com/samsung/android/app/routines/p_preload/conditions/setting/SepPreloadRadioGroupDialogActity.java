/*
 * Shows a dialog with one radio button for each integer in mValueList and returns the chosen value
 * to the caller as an activity result. onCreate calls initView, which resets the list and the
 * selection through init(), restores any saved selection, builds the buttons, checks the matching
 * one and wires Done and Cancel. A tap stores its value in both mKey and mInitValue. Done sends
 * mKey if it was set, or mInitValue if not, through composeResultIntent. onSaveInstanceState saves
 * the same choice, so a recreated dialog checks the same button again.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;

import java.util.ArrayList;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadRadioGroupDialogActity extends SepPreloadDialogActivity {
    /**
     * The value whose button starts checked, where -1 means none; taps also update it.
     */
    private int mInitValue = -1;
    /**
     * The value chosen by a tap in this session; it stays -1 until the user taps a button.
     */
    private int mKey = -1;
    private List<Integer> mValueList;

    private static final String CUR_SELECTION = "current_selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.routine_radio_group_dialog_layout);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.routine_dialog_radio_group);
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        TextView doneButton = (TextView) findViewById(R.id.btn_done);
        // Gives the text colour of every radio button by view state, pairing each state entry with
        // the colour at the same index.
        ColorStateList list = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{-16777216, getColor(R.color.routine_menu_setting_title_text_color)});
        // Runs before the saved state is read, so a restored selection replaces the default set by
        // initValue().
        init();
        // A saved -1 means no selection was made, so the default is kept.
        if (!(savedInstanceState == null || savedInstanceState.getInt(CUR_SELECTION) == -1)) {
            this.mInitValue = savedInstanceState.getInt(CUR_SELECTION);
        }
        if (radioGroup != null) {
            // A null list is replaced with an empty one, so the loop then adds no buttons.
            if (this.mValueList == null) {
                this.mValueList = new ArrayList();
            }
            for (int i = 0; i < this.mValueList.size(); i++) {
                List<Integer> fModeList = this.mValueList;
                RadioButton radioButton = new RadioButton(this);
                radioButton.setSingleLine();
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                radioButton.setText(convertValueToString(this.mValueList.get(i).intValue()));
                radioButton.setTextSize(18.0f);
                radioButton.setPadding(DPUtils.dpToPx(18), DPUtils.dpToPx(10), 0, DPUtils.dpToPx(10));
                radioButton.setTextColor(list);
                // Copied into a local so the click listener can capture this button's index.
                int pos = i;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // fModeList and mValueList are the same list, so both fields get the
                        // tapped value.
                        int value = fModeList.get(pos).intValue();
                        SepPreloadRadioGroupDialogActity.this.mKey = value;
                        SepPreloadRadioGroupDialogActity.this.mInitValue = SepPreloadRadioGroupDialogActity.this.mValueList.get(pos).intValue();
                    }
                });
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Inserting at index i keeps the buttons in list order.
                radioGroup.addView(radioButton, i, llp);
                // Checks the button whose value equals mInitValue; if no value matches, no button
                // starts checked.
                if (this.mInitValue == this.mValueList.get(i).intValue()) {
                    radioButton.setChecked(true);
                }
            }
        }
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped value comes first, otherwise the initial value is used: with no tap and
                // mInitValue 2, k is 2; with neither set, k is -1.
                int k = SepPreloadRadioGroupDialogActity.this.mKey == -1 ? SepPreloadRadioGroupDialogActity.this.mInitValue : SepPreloadRadioGroupDialogActity.this.mKey;
                Intent intent = SepPreloadRadioGroupDialogActity.this.composeResultIntent(k);
                SepPreloadRadioGroupDialogActity.this.setResult(RESULT_OK, intent);
                SepPreloadRadioGroupDialogActity.this.finish();
            }
        });
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller does not get RESULT_OK.
                SepPreloadRadioGroupDialogActity.this.finish();
            }
        });
    }

    /**
     * Puts class_type 3, the label from convertValueToString and the value as a decimal string
     * into the intent; for example key 2 gives intent_params "2".
     */
    public Intent composeResultIntent(int key) {
        Intent intent = new Intent();
        String modeStr = String.valueOf(key);
        String label = convertValueToString(key);
        intent.putExtra("class_type", 3);
        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", modeStr);
        return intent;
    }

    /**
     * Supplies the text for both the button labels and label_params in the result; it returns an
     * empty string here.
     */
    public String convertValueToString(int value) {
        return "";
    }

    public void setValueList(List<Integer> list) {
        this.mValueList = list;
    }

    public void setInitValue(int value) {
        this.mInitValue = value;
    }

    public int getInitValue() {
        return this.mInitValue;
    }

    private void init() {
        initList();
        initValue();
    }

    public void initList() {
        // init() calls this on every initView, so a list passed earlier to setValueList is
        // replaced by this empty one.
        this.mValueList = new ArrayList();
    }

    public void initValue() {
        // Sets both the default and the tapped value to -1, meaning nothing is selected.
        this.mInitValue = -1;
        this.mKey = -1;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the value Done would return, so the user's choice survives recreation.
        outState.putInt(CUR_SELECTION, this.mKey == -1 ? this.mInitValue : this.mKey);
        super.onSaveInstanceState(outState);
    }
}
