/*
 * Implements a routine action that reports the current display size category as a decimal string
 * and applies a new one from the parameter. isResolutionControlSupported treats any non-empty
 * dynamic resolution control feature string as support and is also used by
 * MotionSmoothnessAndScreenResolutionAction.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.action.AbstractAction;

public class ScreenResolutionAction extends AbstractAction {

    private static final String TAG = "SepPreloadScreenResolutionAction";

    public static boolean isResolutionControlSupported() {
        return !TextUtils.isEmpty(FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_COMMON_CONFIG_DYN_RESOLUTION_CONTROL"));
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return Integer.toString(SecDisplayUtils.getDisplaySizeCategory(context));
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionScreenResolutionSettingActivity.getResolutionLabel(context, param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(TAG, "onAct: param=" + param);

        if (param == null || param.isEmpty()) {
            RoutineLog.i(TAG, "onAct: null param");
            return -1;
        }

        // Sets nothing and returns -1090 when a special device shows the lockscreen on its sub
        // display.
        if (FeatureUtils.isLockscreenSubdisplay() && SecDisplayUtils.isSpecialDevice(context)) {
            RoutineLog.i(TAG, "onAct: current display type is sub.");
            return -1090;
        }

        // A non-numeric parameter is only logged and still returns 1. Example: "2" passes 2 to
        // setSelectedScreenResolution, while "abc" changes nothing.
        try {
            int resolutionId = Integer.parseInt(param);
            SecDisplayUtils.setSelectedScreenResolution(context, resolutionId, true);
        } catch (NumberFormatException ne) {
            RoutineLog.e(TAG, "onAct: invalid param=" + param);
        }
        return 1;
    }
}
