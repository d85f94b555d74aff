package com.samsung.android.app.routines.p_preload.provider;

import android.os.Bundle;

import com.samsung.android.SDK.routine.AbsRoutineConditionProvider;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class PreloadRoutineConditionProvider extends AbsRoutineConditionProvider {
    private static final String TAG = "PreloadRoutineConditionProvider";
    private static final String KEY_DATA = "data";

    @Override
    public boolean isSatisfied(String tag, String param, boolean neg) {
        RoutineLog.d(TAG, "isSatisfied: " + tag + param);
        return SepPreloadFactory.getConditionByTag(tag).isSatisfied(getContext(), tag, param, neg);
    }

    @Override
    public void onEnabled(String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled: " + tag + param);
        SepPreloadFactory.getConditionByTag(tag).onEnabled(getContext(), tag, param, data);
    }

    @Override
    public void onDisabled(String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled: " + tag + param);
        if (Constants.DEBUG) {
            if (data != null) {
                int instanceId = data.getInt("condition_instance_id", -1);
                String str = new StringBuilder().append("Disabled(")
                        .append(tag).append(") instId=").append(instanceId).toString();
                RoutineManager.getInstance(getContext())
                        .updateRoutineHistory(-2,
                                str, false);
            } else {
                RoutineLog.d(TAG, "data is null");
            }
        }

        SepPreloadFactory.getConditionByTag(tag).onDisabled(getContext(), tag, param, data);
    }

    @Override
    public int isValid(String tag, String param, boolean neg) {
        RoutineLog.d(TAG, "isValid: " + tag + " p=" + param + " neg=" + neg);

        SepPreloadCondition spc = SepPreloadFactory.getConditionByTag(tag);
        if (spc != null) {
            return spc.isValid(tag, param, neg);
        } else {
            return 0;
        }
    }

}
