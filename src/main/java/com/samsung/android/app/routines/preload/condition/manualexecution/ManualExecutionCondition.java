/*
 * Acts as a manual-run condition: it never reports satisfied, its enable and disable hooks only
 * log, and its label is one fixed string resource.
 */
package com.samsung.android.app.routines.preload.condition.manualexecution;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.R;
import com.samsung.android.app.routines.action.BaseTrigger;

public class ManualExecutionCondition extends BaseTrigger {

    private static final String TAG = "SepPreloadManualExecution";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        // Returns false regardless of isNegative, unlike the conditions that flip their result.
        return false;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onEnabled" + tag);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onDisabled" + tag);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return context.getString(R.string.manual_execute_action_enabled_label);
    }

}
