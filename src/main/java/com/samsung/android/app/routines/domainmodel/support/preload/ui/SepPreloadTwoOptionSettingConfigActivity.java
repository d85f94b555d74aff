/*
 * Presents a two-choice setting and returns the chosen index. loadCurrentValue reads the title,
 * both option labels and the current index from the launch intent. getOptionLabel uses the
 * platform on and off strings when a label extra is absent. createResultIntent writes the selected
 * index back under the same "is_negative" key it was read from.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadTwoOptionSettingConfigActivity extends PreloadBaseActivity {
    private String enabledLabel;
    private String label;
    private String negativeEnabledLabel;

    public SepPreloadTwoOptionSettingConfigActivity() {
        this.label = null;
        this.enabledLabel = null;
        this.negativeEnabledLabel = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Intent createResultIntent() {
        // The selected index is stored as an int, so 0 stands for the first option and 1 for the
        // second.
        return new Intent().putExtra("is_negative", getSelectedOptionIndex());
    }

    @Override
    public String getOptionLabel(int optionIndex) {
        String emptyLabel = "";
        // Index 0 uses enabledLabel and index 1 uses negativeEnabledLabel; any other index gets an
        // empty label.
        if (optionIndex == 0) {
            String customLabel = this.enabledLabel;
            return customLabel != null ? customLabel : getString(StringRes.on);
        } else if (optionIndex != 1) {
            return emptyLabel;
        } else {
            String customLabel = this.negativeEnabledLabel;
            return customLabel != null ? customLabel : getString(StringRes.off);
        }
    }

    @Override
    public void loadOptions() {
        List<Integer> options = new ArrayList<>();
        options.add(0);
        options.add(1);
        setOptions(options);
    }

    @Override
    public void loadCurrentValue() {
        // Stays -1 when there is no launch intent. With an intent but no "is_negative" extra, the
        // default is 0, the first option.
        int selectedIndex = -1;
        Intent intent = getIntent();
        if (intent != null) {
            // The three label extras are read as plain strings and used as text, not looked up as
            // resources.
            this.label = intent.getStringExtra("label_rsrc_id");
            this.enabledLabel = intent.getStringExtra("enabled_label_rsrc_id");
            this.negativeEnabledLabel = intent.getStringExtra("neg_enabled_label_rsrc_id");
            selectedIndex = intent.getIntExtra("is_negative", 0);
        }
        String title = this.label;
        if (title != null) {
            setTitle(title);
        }
        setSelectedOption(selectedIndex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
