/*
 * Implements a routine action for motion smoothness by reading and writing the "refresh_rate_mode"
 * secure setting. The parameter has two states: "1" means the stored mode is 1 or 2 (a high
 * refresh rate) and "0" means any other mode. applyState parses the parameter, passes it through
 * resolveRefreshRateMode to match the device's HFR mode floating feature, and hands it to
 * setRefreshRateMode, which writes only when the stored value differs. When nothing is stored,
 * getTargetRefreshRateMode derives a default from the HFR mode and the default refresh rate
 * feature. The public static helpers are also reused by MotionSmoothnessAndScreenResolutionAction,
 * so both actions share one setting and one mapping.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution;

import android.content.Context;

import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode.PowerSavingModeAction;

public class MotionSmoothnessAction extends AbstractAction {
    private static final String TAG = "SepPreloadMotionSmoothnessAction";

    /**
     * Package-level factory for the power saving checker; isValid and applyState each create a
     * fresh instance through it on every call.
     */
    PowerSavingModeAction createPsmChecker() {
        return new PowerSavingModeAction();
    }

    /**
     * Stored modes 1 and 2 count as high refresh rate; any other value, such as 0, counts as
     * standard.
     */
    public static boolean isHighRefreshRate(int refreshRate) {
        return (refreshRate == 1) || (refreshRate == 2);
    }

    public static boolean setRefreshRateMode(Context context, int refreshRate) {
        // ret stays true when the stored value already matches the request, so an unchanged mode
        // reports success without any write.
        boolean ret = true;
        // The -1 fallback for an absent setting differs from every mode this class writes, so a
        // missing setting is always written.
        int curRefreshRate = SettingsWrapper.getSecureInt(context.getContentResolver(), "refresh_rate_mode", -1);

        if (curRefreshRate != refreshRate) {
            // The cover setting is written first and its result is ignored; only the main
            // "refresh_rate_mode" write decides the return value.
            if (isHfrSupported(false)) {
                RoutineLog.i(TAG, "change refresh rate, sub lcd supports HRR");
                SettingsWrapper.putSecureInt(context.getContentResolver(),
                        "refresh_rate_mode_cover", refreshRate);
            }

            ret = SettingsWrapper.putSecureInt(context.getContentResolver(), "refresh_rate_mode", refreshRate);
        }

        return ret;
    }

    /**
     * Selects the main or sub display HFR feature; any nonzero value counts as supported, and 0 is
     * used when the feature is absent.
     */
    private static boolean isHfrSupported(boolean isMainDisplay) {
        String configFeature = isMainDisplay ? "SEC_FLOATING_FEATURE_LCD_CONFIG_HFR_MODE"
                : "SEC_FLOATING_FEATURE_LCD_CONFIG_SUB_HFR_MODE";
        return FloatingFeatures.getFloatingInt(configFeature, 0) != 0;
    }

    /**
     * The feature string must hold a decimal integer, otherwise Integer.parseInt throws
     * NumberFormatException, which getTargetRefreshRateMode does not catch.
     */
    private static int getDefaultRefreshRate() {
        String configRef = FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_LCD_CONFIG_HFR_DEFAULT_REFRESH_RATE");
        return Integer.parseInt(configRef);
    }

    /**
     * Callers treat 0 as no HFR, 1 as variable refresh and 2 as high speed;
     * getTargetRefreshRateMode also handles 3 like 2.
     */
    public static int getHfrMode() {
        return FloatingFeatures.getFloatingInt("SEC_FLOATING_FEATURE_LCD_CONFIG_HFR_MODE", 0);
    }

    private static boolean isVariableRefreshMode() {
        return getHfrMode() == 1;
    }

    private static boolean isHighSpeedMode() {
        return getHfrMode() == 2;
    }

    /**
     * Returns the refresh rate mode (0, 1 or 2) used when none is stored, based on the HFR configuration.
     */
    public static int getTargetRefreshRateMode(Context context) {
        int refreshRateMode = 0;
        int hfrMode = getHfrMode();
        // With HFR mode 0 the default refresh rate string is never read, so it cannot throw here.
        if (hfrMode == 0) {
            return refreshRateMode;
        }

        int configRef = getDefaultRefreshRate();
        // Example: with HFR mode 1, a default of 120 gives 2, while 60 gives 2 only on a
        // PapOrFopOrLdu or shop demo device and 0 otherwise.
        if (hfrMode == 1) {
            if (configRef > 60 || DeviceUtils.isPapOrFopOrLdu() || DeviceUtils.isShopDemo(context)) {
                refreshRateMode = 2;
            }
        } else if (hfrMode == 2 || hfrMode == 3) {
            // For HFR modes 2 and 3, a default above 60 gives 1 on normal binaries and 2 on
            // factory binaries; 60 or below stays 0, as does any other HFR mode.
            if (configRef > 60) {
                refreshRateMode = 2;
                if (!FeatureUtils.isFactoryBinary()) {
                    refreshRateMode = 1;
                }
            }
        }

        return refreshRateMode;
    }

    /**
     * A request of 0 is kept; any nonzero request becomes 2 under HFR mode 1 and 1 under HFR mode
     * 2, and passes through unchanged under other modes. Example: param "1" on an HFR mode 1
     * device stores 2.
     */
    public static int resolveRefreshRateMode(int refreshRateMode) {
        if (refreshRateMode == 0) {
            return refreshRateMode;
        }

        if (isVariableRefreshMode()) {
            refreshRateMode = 2;
        } else if (isHighSpeedMode()) {
            refreshRateMode = 1;
        }

        return refreshRateMode;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // The derived default is used only when the setting is unset and is recomputed on every
        // call.
        int defaultRate = getTargetRefreshRateMode(context);
        int refreshRateMode = SettingsWrapper.getSecureInt(context.getContentResolver(), "refresh_rate_mode", defaultRate);

        int ret = isHighRefreshRate(refreshRateMode) ? 1 : 0;
        return Integer.toString(ret);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionMotionSmoothnessSettingActivity.getLabel(context, param);
    }

    @Override
    public int isSupported(Context context, String tag) {
        // Returns -1 when the main display has no HFR. With dynamic resolution control present,
        // canSetHighRefreshRateAboveWQHD must also hold before it returns 1.
        if (!isHfrSupported(true)) {
            return -1;
        }

        if (!DeviceUtils.hasDynResolutionControl() || SecDisplayUtils.canSetHighRefreshRateAboveWQHD(context)) {
            return 1;
        }
        return -1;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Returns -2 while UPSM is on; otherwise the parameter itself is not checked.
        if (this.createPsmChecker().isUpsmOn(context)) {
            return -2;
        }

        return 1;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(TAG, "onAct: param=" + param);

        if (param == null || param.isEmpty()) {
            RoutineLog.i(TAG, "onAct: null param");
            return -1;
        }

        // Rejects with -1090 only when all three hold: lockscreen sub display, a special device,
        // and no sub display HFR.
        if (FeatureUtils.isLockscreenSubdisplay() && SecDisplayUtils.isSpecialDevice(context) && !isHfrSupported(false)) {
            RoutineLog.i(TAG, "onAct: current display type is sub, not support high refresh rate.");
            return -1090;
        }

        if (createPsmChecker().isUpsmOn(context)) {
            RoutineLog.i(TAG, "onAct: not support with PSM");
            return -1010;
        }

        int refreshRateMode = NumberUtils.parseInteger(param, 0);
        // Resolving here means a generic "1" from the routine is stored as the mode this panel's
        // HFR scheme expects.
        refreshRateMode = resolveRefreshRateMode(refreshRateMode);

        // The write result is ignored, so applyState returns 1 even when setRefreshRateMode
        // reports false.
        setRefreshRateMode(context, refreshRateMode);
        return 1;
    }
}
