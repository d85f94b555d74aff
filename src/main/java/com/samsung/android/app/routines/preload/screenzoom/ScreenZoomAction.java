/*
 * Lets a routine change the display zoom by forcing a display density. getCurrentParam reports the
 * current density as its position in the converted density list, and getLabelParams builds a label
 * from a param. isValid and applyState both refuse while easy mode is not off, returning -2 and
 * -1110 respectively.
 */
package com.samsung.android.app.routines.preload.screenzoom;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom.SepPreloadActionScreenZoomSettingActivity;

public class ScreenZoomAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadScreenZoomAction";

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Returns, as a string, the index of the first entry equal to the current density. With
        // three entries where only the second matches, the result is "1"; with no match it stays
        // "-1".
        int[] forcedDensities = SecDisplayUtils.getConvertedDensities(context, SecDisplayUtils.densityScales);
        int currentDensity = SecDisplayUtils.getCurrentDensity(context);
        String result = "-1";
        int i = 0;
        while (true) {
            if (i >= forcedDensities.length) {
                break;
            } else if (forcedDensities[i] == currentDensity) {
                result = Integer.toString(i);
                break;
            } else {
                i++;
            }
        }
        return result;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadActionScreenZoomSettingActivity.getZoomLabel(context, param, context.getString(StringRes.not_assigned));
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        if (!SettingsWrapper.isEasyModeOff(context.getContentResolver()))
            return -2;
        else
            return 1;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(LOG_TAG, "onAct: param=" + param);
        if (param == null || param.isEmpty()) {
            RoutineLog.i(LOG_TAG, "onAct: null param");
            return -1;
        }
        // Checks run in this order and each ends the call: an empty param returns -1, then
        // FeatureUtils.isFoldableFold() together with SecDisplayUtils.isSpecialDevice returns
        // -1090, then easy mode returns -1110.
        if (FeatureUtils.isFoldableFold() && SecDisplayUtils.isSpecialDevice(context)) {
            RoutineLog.i(LOG_TAG, "onAct: current display type is sub.");
            return -1090;
        }

        if (!SettingsWrapper.isEasyModeOff(context.getContentResolver())) {
            RoutineLog.i(LOG_TAG, "onAct: not able on easy mode");
            return -1110;
        }

        try {
            // The parsed integer is passed to applyForcedDisplayDensity unchanged. A non-integer
            // param is only logged, and the method still returns 1.
            int density = Integer.parseInt(param);
            SecDisplayUtils.applyForcedDisplayDensity(context, density);
        } catch (NumberFormatException e) {
            RoutineLog.i(LOG_TAG, "onAct: invalid param=" + param);
        }
        return 1;
    }
}
