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
        String str = null;
        this.label = str;
        this.enabledLabel = str;
        this.negativeEnabledLabel = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Intent createResultIntent() {
        // The extra carries the selected position; loadOptions adds the values 0 and 1 in that
        // order, so 0 is the enabled option and 1 the negative one.
        return new Intent().putExtra("is_negative", getSelectedOptionIndex());
    }

    @Override
    public String getOptionLabel(int optionIndex) {
        // Any position other than 0 or 1 gets this empty label.
        String str = "";
        if (optionIndex == 0) {
            String str2 = this.enabledLabel;
            return str2 != null ? str2 : getString(StringRes.on);
        } else if (optionIndex != 1) {
            return str;
        } else {
            String str3 = this.negativeEnabledLabel;
            return str3 != null ? str3 : getString(StringRes.off);
        }
    }

    @Override
    public void loadOptions() {
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);
        arrayList.add(1);
        setOptions(arrayList);
    }

    @Override
    public void loadCurrentValue() {
        // Stays -1 only when there is no launch intent; with an intent but no "is_negative" extra,
        // option 0 is preselected.
        int i = -1;
        Intent intent = getIntent();
        if (intent != null) {
            // These "_rsrc_id" extras are read as strings and shown as text directly.
            this.label = intent.getStringExtra("label_rsrc_id");
            this.enabledLabel = intent.getStringExtra("enabled_label_rsrc_id");
            this.negativeEnabledLabel = intent.getStringExtra("neg_enabled_label_rsrc_id");
            i = intent.getIntExtra("is_negative", 0);
        }
        String str = this.label;
        if (str != null) {
            setTitle(str);
        }
        setSelectedOption(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
