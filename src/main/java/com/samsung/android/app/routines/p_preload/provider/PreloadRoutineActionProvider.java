package com.samsung.android.app.routines.p_preload.provider;

import com.samsung.android.SDK.routine.AbsRoutineActionProvider;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class PreloadRoutineActionProvider extends AbsRoutineActionProvider {
    private static final String TAG = PreloadRoutineActionProvider.class.getSimpleName();

    @Override
    public String getCurrentParam(String tag) {
        RoutineLog.d(TAG, "getCurrentParam: " + tag);

        if (SepPreloadFactory.getActionByTag(tag) == null) {
            RoutineLog.d(TAG, "getCurrentParam-getActionByTag is null");
            return "";
        }
        return SepPreloadFactory.getActionByTag(tag).getCurrentParam(getContext(), tag);
    }

    @Override
    public int onAct(String tag, String p, boolean neg) {
        RoutineLog.d(TAG, "onAct: " + tag + "_" + p + "_" + neg);
        return SepPreloadFactory.getActionByTag(tag).onAct(getContext(), tag, p, neg);
    }

    @Override
    public int onAct (String tag, String p, boolean neg, boolean ignoreResult) {
        return SepPreloadFactory.getActionByTag(tag).onAct(getContext(), tag, p, neg, ignoreResult);
    }

    @Override
    public int onAct(String tag, String logicalOp, ArrayList<String> p, boolean neg) {
        RoutineLog.d(TAG, "onAct: " + tag + "_" + logicalOp + "_" + neg+"_"+p);
        return SepPreloadFactory.getActionByTag(tag).onAct(getContext(), tag, logicalOp, p, neg);
    }

    @Override
    public String getLabelParam(String tag, String logicalOp, boolean neg) {
        return SepPreloadFactory.getActionByTag(tag).getLabelParam(getContext(), tag, logicalOp, neg);
    }

    @Override
    public int isValid(String tag, String param, boolean neg) {
        int isValid = SepPreloadFactory.getActionByTag(tag).isValid(getContext(), tag, param, neg);
        RoutineLog.d(TAG, "isValid: " + tag + " p=" + param + " neg=" + neg + " isValid=" + isValid);
        return isValid;
    }

}
