package com.samsung.android.app.routines.preloadproviders.system.conditions.fold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.routines.common.util.device.FoldableSupport;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.preloadproviders.service.condition.device.fold.FoldState;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the fold state for the flex mode condition; the option values are FoldState values.
 */
public class SepPreloadFlexModeSettingActivity extends PreloadBaseActivity {
    public static String getFoldStateLabel(Context context, String intentParam) {
        if (intentParam == null) {
            return null;
        }
        // A null param returns null, while a state with no label gives an empty string.
        switch (FoldState.of(intentParam)) {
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
        switch (FoldState.fromIndex(optionType)) {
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
        // Partially folded is offered only on foldable devices and sits between open and closed.
        options.add(Integer.valueOf(FoldState.COMPLETELY_OPEN.getValue()));
        if (FoldableSupport.isFoldable()) {
            options.add(Integer.valueOf(FoldState.PARTIALLY_FOLDED.getValue()));
        }
        options.add(Integer.valueOf(FoldState.COMPLETELY_CLOSED.getValue()));
        setOptions(options);
    }

    @Override
    public void loadConfig() {
        Intent caller = getIntent();
        FoldState state = FoldState.UNKNOWN;
        if (caller != null) {
            state = FoldState.of(caller.getStringExtra("intent_params"));
        }
        // A missing or unknown state falls back to a state that loadOptions offers on this device.
        if (state == FoldState.UNKNOWN) {
            if (FoldableSupport.isFoldable()) {
                state = FoldState.PARTIALLY_FOLDED;
            } else {
                state = FoldState.COMPLETELY_OPEN;
            }
        }
        setSelectedOption(state.getValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home. The activity finishes, and the item still goes to the
        // base handler.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
