/*
 * Shows a two-choice radio dialog, ON as 0 and OFF as 1, by filling in the hooks of the
 * radio-group base activity. The title and the two choice labels come from intent extras, falling
 * back to the built-in on/off strings. The chosen value goes back under the same "is_negative" key
 * that initValue reads, so reopening the dialog with a returned result preselects the earlier
 * choice.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.routines.R;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadTwoOptionSettingConfigActivity extends SepPreloadRadioGroupDialogActity {
    protected final static int ON = 0;
    protected final static int OFF = 1;
    private String mLabelString = null;
    private String mEnableLabelString = null;
    private String mNegEnableLabelString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Function to initialize selected item, on/off for example.
     */
    @Override
    public void initValue() {
        // Stays -1 only when there is no intent; an intent without the extra selects ON, which is
        // 0.
        int checkValue = -1;
        Intent intent = getIntent();

        if (intent != null) {
            mLabelString = intent.getStringExtra("label_rsrc_id");
            mEnableLabelString = intent.getStringExtra("enabled_label_rsrc_id");
            mNegEnableLabelString = intent.getStringExtra("neg_enabled_label_rsrc_id");
            checkValue = intent.getIntExtra("is_negative", 0);
        }

        // Without a label extra, the title stays as whatever the activity already had.
        if (mLabelString != null) {
            setTitle(mLabelString);
        }

        setInitValue(checkValue);
    }

    /**
     * Function to initialize list of choices.
     */
    @Override
    public void initList() {
        List<Integer> list = new ArrayList<Integer>();

        list.add(ON);
        list.add(OFF);

        setValueList(list);
    }

    /**
     * Convert value into string to display to UI.
     *
     * @param value choice value to be parsed
     * @return String
     */
    @Override
    public String convertValueToString(int value) {
        // Values other than ON and OFF map to an empty label.
        String label = "";
        switch (value) {
            case ON:
                label = mEnableLabelString != null ? mEnableLabelString : getString(R.string.on);
                break;
            case OFF:
                label = mNegEnableLabelString != null ? mNegEnableLabelString : getString(R.string
                        .off);
                break;
            default:
                break;
        }

        return label;
    }

    /**
     * Generate Intent containing the config of users' choice.
     *
     * @param checkValue choice value
     * @return Intent
     */
    @Override
    public Intent composeResultIntent(int checkValue) {
        // Returns only the chosen value; no label is added here.
        Intent intent = new Intent().putExtra("is_negative", checkValue);

        return intent;
    }
}
