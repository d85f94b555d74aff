/*
 * Contact-choice settings screen for call conditions, built on ContactSettingsActivity. When the
 * "tag" extra is "during_call", it sets the during-call title before the base onCreate runs. It
 * also supplies the from_specific_caller string resource for the specific-contact option.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.call;

import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.preload.contacts.ContactSettingsActivity;
import com.samsung.android.app.routines.resources3.StringIds;

public class SepPreloadCallSettingActivity extends ContactSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String tag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag) && tag.equals("during_call")) {
            setTitle(StringIds.during_call_condition_label);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getSpecificContactLabel() {
        return StringIds.from_specific_caller;
    }
}
