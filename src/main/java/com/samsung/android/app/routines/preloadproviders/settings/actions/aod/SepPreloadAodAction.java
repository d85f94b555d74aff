/*
 * Routine action that turns Always On Display on or off and sets its display mode and screen
 * orientation from three integers separated by ";", in the order mode, display mode, orientation
 * (for example "1;0;5"). getCurrentParam reads the same three settings back in that order, so its
 * output has the form applyState parses. getValue fills any negative or missing field from the
 * current settings. applyState and isValid both return -1010 while power saving is on and AodUtils
 * reports always on display enabled.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.aod;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.aod.AodUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.action.AbstractAction;

public class SepPreloadAodAction extends AbstractAction {
    private static final String TAG = "SepPreloadAodAction";
    private static final String DELIMITER = ";";
    private static final int ERRCODE_AOD_IS_DISABLED = -1010;

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info(TAG, "onAct: param=" + param);

        if (TextUtils.isEmpty(param)) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }

        String[] params = param.split(DELIMITER);

        // With fewer than three fields the action returns -1 before any setting changes, and
        // fields after the third are ignored.
        if (params == null || params.length < 3) {
            RoutineLog.info(TAG, "onAct: invalid param");
            return -1;
        }

        // Returns -1010 before anything is written. isValid applies the same check.
        if (SettingsWrapper.isPowerSaveMode(context)
                && AodUtils.isAlwaysOnDisplayEnabled(context)) {
            RoutineLog.info(TAG, "onAct: in PowerSaveMode with AODDisabledInPSM");
            return ERRCODE_AOD_IS_DISABLED;
        }

        // The mode counts as on only when it equals 1, so any other value, negative ones included,
        // turns AOD off. A negative display mode or orientation leaves that setting as it is. For
        // example, with mode 1, display mode -1 and orientation 0, AOD is turned on, the display
        // mode is kept and the orientation is set to 0.
        int aodMode = NumberUtils.parseInteger(params[0], -1);
        int aodDisplayMode = NumberUtils.parseInteger(params[1], -1);
        int aodOrientation = NumberUtils.parseInteger(params[2], -1);

        AodUtils.setAodMode(context, aodMode == 1);

        if (aodDisplayMode >= 0) {
            AodUtils.setAodDisplayMode(context, aodDisplayMode);
        }

        if (aodOrientation >= 0) {
            AodUtils.setAodScreenOrientation(context, aodOrientation);
        }

        return 1;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // The param is not read here, so outside the power-save case every param counts as valid
        // and 1 is returned.
        if (SettingsWrapper.isPowerSaveMode(context)) {
            if (AodUtils.isAlwaysOnDisplayEnabled(context)) {
                return ERRCODE_AOD_IS_DISABLED;
            }
        }
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // The fields are joined in the same order applyState reads them, so this output can be
        // passed straight back to it.
        int aodMode = AodUtils.getAodMode(context);
        int aodDisplayMode = AodUtils.getAodDisplayMode(context);
        int aodOrientation = AodUtils.getAodScreenOrientation(context);
        return aodMode + DELIMITER + aodDisplayMode + DELIMITER + aodOrientation;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // The label text comes entirely from AodUtils for the raw param string.
        return AodUtils.getAodDisplayModeText(context, param);
    }

    @Override
    public String getValue(Context context, String param) {
        // A null or empty param is returned unchanged, without reading any settings.
        if (TextUtils.isEmpty(param)) {
            return param;
        }

        int aodMode = -1;
        int aodDisplayMode = -1;
        int aodOrientation = -1;

        // parse given values
        String[] params = param.split(DELIMITER);
        // With fewer than three fields all three values stay -1, so every field is then taken from
        // the current settings.
        if (params != null && params.length >= 3) {
            aodMode = NumberUtils.parseInteger(params[0], -1);
            aodDisplayMode = NumberUtils.parseInteger(params[1], -1);
            aodOrientation = NumberUtils.parseInteger(params[2], -1);
        }

        // return if all are valid values
        if (aodMode >= 0 && aodDisplayMode >= 0 && aodOrientation >= 0) {
            return param;
        }

        // fill missing values from current settings
        int tmpMode = aodMode;
        int tmpDispMode = aodDisplayMode;
        int tmpOrientation = aodOrientation;
        if (aodMode < 0) {
            tmpMode = AodUtils.getAodMode(context);
        }
        if (aodDisplayMode < 0) {
            tmpDispMode = AodUtils.getAodDisplayMode(context);
        }
        if (aodOrientation < 0) {
            tmpOrientation = AodUtils.getAodScreenOrientation(context);
        }
        String recommendValue = tmpMode + DELIMITER + tmpDispMode + DELIMITER + tmpOrientation;
        RoutineLog.info(TAG, "getRecommendParam param=" + recommendValue);
        return recommendValue;
    }
}
