/*
 * Reads and sets the display resolution through a display utility. Changes are refused while
 * SepPreloadUPSMAction.isTurnOn reports true. The parameter is an integer resolution written as
 * text, and labels come from the settings screen.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.util.Log;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadActionScreenResolutionSettingActivity;
import com.samsung.android.app.routines.util.SecDisplayUtils;

public class SepPreloadScreenResolutionAction extends SepPreloadAction {
    private static final String TAG = SepPreloadScreenResolutionAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String paramArg) {
        return Integer.toString(SecDisplayUtils.getCurrentResolution(context));
    }

    /**
     * Returns -2 while that mode is on, -1 for an empty value, and 1 otherwise; a non-numeric
     * value is only logged and still returns 1. isOnAct is not read, so the reverse call also
     * applies the given value.
     */
    @Override
    public int onAct(Context context, String id, String value, boolean isOnAct) {
        // A new instance is created only to check that mode's state.
        SepPreloadUPSMAction actionUtils = new SepPreloadUPSMAction();
        if (actionUtils.isTurnOn(context)) {
            Log.d(TAG, "onAct: not support with PSM");
            return -2;
        }
        if (value == null || value.isEmpty()) {
            Log.w(TAG, "onAct: null param");
            return -1;
        }

        int resolution;
        try {
            resolution = Integer.parseInt(value);
            SecDisplayUtils.setSelectedScreenResolution(context, resolution, true);
        } catch (NumberFormatException e) {
            Log.d(TAG, "onAct: invalid param=" + value);
        }

        return 1;
    }

    @Override
    public String getLabelParam(Context context, String id, String param, boolean isSimpleSummary) {
        return SepPreloadActionScreenResolutionSettingActivity.getLabel(context, param);
    }
}
