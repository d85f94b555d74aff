/*
 * Condition whose check is delegated to RuneStoneManager.checkCurrentContext with param, and a
 * null param is rejected with IllegalArgumentException. Its label is always the fixed
 * automatic-context string. Enabling or disabling only logs, so it registers nothing.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadRuneStoneTimeOccasionCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadRuneStoneTimeOccasionCondition.class.getSimpleName();

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isManualExecution) {
        RoutineLog.d(TAG, "getLabelParam tag=" + tag + ",param=" + param);
        // Both tag and param are ignored, so every instance shows the same label.
        return context.getString(R.string.context_condition_enabled_lable_automatic);

    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        if (param == null) {
            throw new IllegalArgumentException("param is null.");
        }
        RoutineLog.d(TAG, "isSatisfied tag =" + tag + ",param = " + param);
        return RuneStoneManager.getInstance(context).checkCurrentContext(param);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
    }
}
