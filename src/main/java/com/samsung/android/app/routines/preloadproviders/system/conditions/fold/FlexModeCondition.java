/*
 * Matches the device's current fold state against the state chosen in a routine's param, and
 * starts or stops the condition work in PreloadConditionService. Both enabling and disabling first
 * update a string of params kept in shared preferences under
 * pref_key_folding_state_condition_params. They then send an enable_condition or disable_condition
 * intent carrying tag, param and data. On disable, the intent and the pref cleanup run only when
 * isAllowed passes, and that cleanup also removes the params string just updated.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.fold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode.FoldingState;
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode.FoldingStateDetector;

public class FlexModeCondition extends BaseTrigger {

    /**
     * Keeps one concatenated string of params. Enabling appends param only while the string is
     * shorter than the count the DAO returns for this tag; disabling removes the first match of
     * param. Example: count 2, stored "1" and param "2" give "12", and a further enable leaves
     * "12".
     */
    private void updateSavedParams(Context context, String tag, String param, boolean enabled) {
        String params = Pref.getSharedPrefsData(context, "pref_key_folding_state_condition_params");
        if (params == null) {
            // A missing value is treated as empty so that the length check and the append work.
            params = "";
        }
        if (enabled) {
            int conditionTypeId = DaoProvider.getRoutineDao().countByConditionTag(context, tag);
            if (params.length() < conditionTypeId) {
                params = params + param;
            }
        } else {
            params = params.replaceFirst(param, "");
        }

        Pref.putSharedPrefsData(context, "pref_key_folding_state_condition_params", params);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return FlexModeConfigActivity.getLabelFor(context, param);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        FoldingState paramStatus = FoldingState.parseParam(param);
        FoldingState folderStatus = FoldingStateDetector.detectFoldState(context);
        // If either side is unknown, the condition is unmet and no comparison is made.
        if (paramStatus == FoldingState.UNKNOWN || folderStatus == FoldingState.UNKNOWN) {
            RoutineLog.error("FlexModeCondition", "isSatisfied: unknown state. paramState=" + paramStatus +
                    ", currentState=" + folderStatus);
            return false;
        }
        RoutineLog.debug("FlexModeCondition", "isSatisfied : param :" + param + ", currentState : " + folderStatus);
        return paramStatus == folderStatus;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.debug("FlexModeCondition", "onDisabled - tag : " + tag + ", param : " + param);

        // Runs before the isAllowed check, so the saved params are updated even when the rest of
        // the method is skipped.
        updateSavedParams(context, tag, param, false);

        if (isAllowed(context, tag)) {
            sendConditionIntent(context, false, tag, param, data);

            // These prefs are removed only after the disable intent has been sent.
            Pref.removeSharedPrefsData(context, "pref_key_table_mode_triggered");
            Pref.removeSharedPrefsData(context, "pref_key_flex_cover_mode");
            Pref.removeSharedPrefsData(context, "pref_key_fold_state_prev_value");
            Pref.removeSharedPrefsData(context, "pref_key_sensor_mode");
            Pref.removeSharedPrefsData(context, "pref_key_folding_state_condition_params");
            Pref.removeSharedPrefsData(context, "pref_key_sem_context_angle");
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.debug("FlexModeCondition", "onEnabled - tag : " + tag + ", param : " + param);

        updateSavedParams(context, tag, param, true);
        sendConditionIntent(context, true, tag, param, data);
    }

    private void sendConditionIntent(Context context, boolean enabled, String tag, String param, Bundle extraBundle) {
        // A null context sends nothing.
        if (context == null) {
            return;
        }
        if (context.getCacheDir() != null) {
            // Points the dexmaker.dexcache system property at this app's cache directory before
            // the service is started.
            System.setProperty("dexmaker.dexcache", context.getCacheDir().getPath());
        }
        Intent intent = new Intent();
        if (enabled) {
            intent.setAction("enable_condition");
        } else {
            intent.setAction("disable_condition");
        }
        intent.putExtra("tag", tag);
        intent.putExtra("param", param);
        intent.putExtra("data", extraBundle);
        // The explicit class makes the intent go only to PreloadConditionService.
        intent.setClass(context, PreloadConditionService.class);
        context.startService(intent);
    }
}
