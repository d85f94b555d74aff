/*
 * Implements a routine action that sets refresh rate mode and screen resolution together from one
 * "<mode>;<resolution>" parameter. Every refresh rate step delegates to MotionSmoothnessAction's
 * static helpers, so both actions read and write the same "refresh_rate_mode" setting with the
 * same mapping. getCurrentParam builds that two-part string from the current state. applyState
 * checks the display, UPSM and resolution control support, parses both fields and resolves the
 * mode, then applyRefreshRateAndResolution changes the resolution before the refresh rate.
 * isSupported accepts only devices with dynamic resolution control that cannot set a high refresh
 * rate above WQHD, which is the case MotionSmoothnessAction.isSupported rejects.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution;

import android.content.Context;

import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode.PowerSavingModeAction;

public class MotionSmoothnessAndScreenResolutionAction extends AbstractAction {
    private static final String TAG = "SepPreloadMotionSmoothnessAndScreenResolutionAction";

    PowerSavingModeAction createPsmChecker() {
        return new PowerSavingModeAction();
    }

    /**
     * The resolution is set only when the current size category differs, and before the refresh
     * rate; the method returns 1 whatever either step does.
     */
    private int applyRefreshRateAndResolution(Context context, int refreshRateMode, int resolution) {
        int currentResolution = SecDisplayUtils.getDisplaySizeCategory(context);
        if (currentResolution != resolution) {
            SecDisplayUtils.setSelectedScreenResolution(context, resolution, true);
        }

        setRefreshRateMode(context, refreshRateMode);
        return 1;
    }

    public static int getTargetRefreshRateMode(Context context) {
        return MotionSmoothnessAction.getTargetRefreshRateMode(context);
    }

    private static int getHfrMode() {
        return MotionSmoothnessAction.getHfrMode();
    }

    private static int resolveRefreshRateMode(int refreshRateMode) {
        return MotionSmoothnessAction.resolveRefreshRateMode(refreshRateMode);
    }

    private static boolean setRefreshRateMode(Context context, int refreshRate) {
        return MotionSmoothnessAction.setRefreshRateMode(context, refreshRate);
    }

    static boolean isHighRefreshRate(int refreshRate) {
        return MotionSmoothnessAction.isHighRefreshRate(refreshRate);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        int parsedScreenResolution = SecDisplayUtils.getDisplaySizeCategory(context);

        // Example: stored mode 2 and size category 1 give "1;1"; the first field is collapsed to 0
        // or 1 while the second is the raw category.
        int controlValue = SettingsWrapper.getSecureInt(context.getContentResolver(), "refresh_rate_mode", getTargetRefreshRateMode(context));
        controlValue = isHighRefreshRate(controlValue) ? 1 : 0;

        return controlValue + ";" + parsedScreenResolution;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.getResolutionLabel(context,  param);
    }

    @Override
    public int isSupported(Context context, String tag) {
        // Returns 1 only when HFR mode is nonzero, the device is not a tablet, it has dynamic
        // resolution control, and it cannot set a high refresh rate above WQHD.
        if (getHfrMode() == 0 || DeviceUtils.isTablet() || !DeviceUtils.hasDynResolutionControl()
                || SecDisplayUtils.canSetHighRefreshRateAboveWQHD(context)) {
            return -1;
        }
        return 1;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Returns 1 only when UPSM is off and the dynamic resolution control feature string is
        // non-empty; otherwise -2.
        if (!createPsmChecker().isUpsmOn(context) && ScreenResolutionAction.isResolutionControlSupported()) {
            return 1;
        }
        return -2;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(TAG, "onAct: param=" + param);

        if (param == null || param.isEmpty()) {
            RoutineLog.i(TAG, "onAct: null param");
            return -1;
        }

        // Unlike MotionSmoothnessAction there is no sub display HFR exception: any lockscreen sub
        // display on a special device is rejected.
        if (FeatureUtils.isLockscreenSubdisplay() && SecDisplayUtils.isSpecialDevice(context)) {
            RoutineLog.i(TAG, "onAct: current display type is sub.");
            return -1090;
        }

        if (createPsmChecker().isUpsmOn(context)) {
            RoutineLog.i(TAG, "onAct: not support with PSM");
            return -1010;
        }

        if (!ScreenResolutionAction.isResolutionControlSupported()) {
            RoutineLog.i(TAG, "onAct: not support multi resolution");
            return -1020;
        }

        // Format: "<refresh rate mode>;<screen resolution>"
        String[] paramList = param.split(";");
        // A single field such as "1" returns -1; fields after the second are ignored, so "1;2;x"
        // uses 1 and 2.
        if (paramList.length < 2) {
            RoutineLog.i(TAG, "onAct: pram is not enough");
            return -1;
        }

        int refreshMode = NumberUtils.parseInteger(paramList[0], 0);
        int screenResolution = NumberUtils.parseInteger(paramList[1], 0);

        // Only the refresh mode is resolved against the HFR mode; the resolution is passed on
        // exactly as parsed.
        refreshMode = resolveRefreshRateMode(refreshMode);
        return applyRefreshRateAndResolution(context, refreshMode, screenResolution);
    }
}
