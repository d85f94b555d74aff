/*
 * Condition that never holds by itself: isSatisfied always returns false, and enabling or
 * disabling registers nothing and keeps no state.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;

public class SepPreloadManualExecution extends SepPreloadCondition {
    private static final String TAG = "SepPreloadManualExecution";

    @Override
    public boolean isSatisfied(Context context, String tag, String param,
            boolean isManualExecution) {
        return false;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {

    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {

    }
}
