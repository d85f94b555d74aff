/*
 * Shows the fold states that the device offers as selectable options, labels them, and preselects
 * the state saved in "intent_params", falling back to a default. Option values are FoldingState
 * values, and getOptionLabel maps them back through FoldingState.Companion.fromValue. The static
 * getFoldStateLabel produces the same labels from a saved param string, for callers that are not
 * this activity.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.fold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode.FoldingState;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the fold state for the flex mode condition; the option values are FoldingState values.
 */
public class SepPreloadFlexModeSettingActivity extends PreloadBaseActivity {
    /**
     * A null param returns null, and a parsed state other than the three listed returns an empty
     * string.
     */
    public static String getFoldStateLabel(Context context, String intentParam) {
        if (intentParam == null) {
            return null;
        }
        switch (FoldingState.parseParam(intentParam)) {
            case PARTIALLY_FOLDED:
                return context.getString(StringRes.flex_mode_condition_partially_folded);
            case COMPLETELY_CLOSED:
                return context.getString(StringRes.flex_mode_condition_completely_closed);
            case COMPLETELY_OPEN:
                return context.getString(StringRes.flex_mode_condition_completely_opened);
            default:
                return "";
        }
    }

    @Override
    public String getOptionLabel(int optionType) {
        // Any value that does not map to one of the three states gets an empty label.
        switch (FoldingState.Companion.fromValue(optionType)) {
            case PARTIALLY_FOLDED:
                return getString(StringRes.flex_mode_condition_partially_folded);
            case COMPLETELY_CLOSED:
                return getString(StringRes.flex_mode_condition_completely_closed);
            case COMPLETELY_OPEN:
                return getString(StringRes.flex_mode_condition_completely_opened);
            default:
                return "";
        }
    }

    @Override
    public void loadOptions() {
        List<Integer> options = new ArrayList<>();
        // Options are listed as open, then partially folded, then closed, and partially folded
        // appears only when FeatureUtils.isHalfFolded() is true.
        options.add(Integer.valueOf(FoldingState.COMPLETELY_OPEN.getValue()));
        if (FeatureUtils.isHalfFolded()) {
            options.add(Integer.valueOf(FoldingState.PARTIALLY_FOLDED.getValue()));
        }
        options.add(Integer.valueOf(FoldingState.COMPLETELY_CLOSED.getValue()));
        setOptions(options);
    }

    @Override
    public void loadCurrentValue() {
        Intent caller = getIntent();
        FoldingState state = FoldingState.UNKNOWN;
        if (caller != null) {
            state = FoldingState.parseParam(caller.getStringExtra("intent_params"));
        }
        // An unknown or unparsable saved state falls back to partially folded on half-fold devices
        // and to open otherwise, so the preselected value is always one of the loaded options.
        if (state == FoldingState.UNKNOWN) {
            if (FeatureUtils.isHalfFolded()) {
                state = FoldingState.PARTIALLY_FOLDED;
            } else {
                state = FoldingState.COMPLETELY_OPEN;
            }
        }
        setSelectedOption(state.getValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class.
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The activity finishes, and the item still goes to the base handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
