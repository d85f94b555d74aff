/*
 * Runs a routine action that forces the display density to the zoom level described by a JSON
 * param. Params are parsed with Gson into ScreenLayoutAndZoomParam. When the string is not valid
 * JSON, they fall back to createFromPreviousFormat. getCurrentParam serializes the param for the
 * current density in the same JSON form, and convertIntentParam rewrites an old-format string as
 * JSON. isValid and applyState both return -2 unless easy mode is off. applyState also rejects an
 * empty param (-1) and the sub display on special devices (-1090) before it resolves an index and
 * applies the density.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ScreenLayoutAndZoomParam;
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ScreenLayoutAndZoomUtil;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.action.AbstractAction;

/**
 * Action class for setting display zoom and viewmode.
 */
public class ScreenLayoutAndZoomAction extends AbstractAction {
    private static final String TAG = "SepPreloadScreenLayoutAndZoomAction";

    /**
     * Converts the shared scale list into this device's densities first, so that resolveZoomLevel
     * can map the param's view mode and level to a position in that array. The returned int is
     * passed directly to applyForcedDisplayDensity.
     */
    private int resolveZoomIndex(Context context, String param) {
        int[] convertedDensities = SecDisplayUtils.getConvertedDensities(context, SecDisplayUtils.densityScales);

        ScreenLayoutAndZoomParam screenLayoutAndZoomParam;
        try {
            Gson gson = new Gson();
            screenLayoutAndZoomParam = gson.fromJson(param, ScreenLayoutAndZoomParam.class);
        } catch(JsonSyntaxException e) {
            // Only JsonSyntaxException falls back to the old format; the raw param is logged so
            // the legacy input can be seen.
            RoutineLog.error(TAG, "onAct - previous param format. " + param);
            // Compatibility for users of previous versions.
            screenLayoutAndZoomParam = ScreenLayoutAndZoomParam.createFromPreviousFormat(param);
        }

        return ScreenLayoutAndZoomUtil.resolveZoomLevel(convertedDensities, screenLayoutAndZoomParam);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Builds the param from the density in use now and returns it in the same JSON form that
        // applyState and getLabelParams accept.
        ScreenLayoutAndZoomParam currentParam = ScreenLayoutAndZoomUtil.getParamFromCurrentDensity(context);
        RoutineLog.debug(TAG, "getCurrentParam - " + currentParam);
        Gson gson = new Gson();
        return gson.toJson(currentParam);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        ScreenLayoutAndZoomParam screenLayoutAndZoomParam;
        try {
            Gson gson = new Gson();
            screenLayoutAndZoomParam = gson.fromJson(param, ScreenLayoutAndZoomParam.class);
        } catch(JsonSyntaxException e) {
            e.printStackTrace();
            RoutineLog.error(TAG, "getLabelParam JsonSyntaxException");
            // Compatibility for users of previous versions.
            screenLayoutAndZoomParam = ScreenLayoutAndZoomParam.createFromPreviousFormat(param);
        }
        return ScreenLayoutAndZoomUtil.describeParam(context, screenLayoutAndZoomParam);
    }

    @Override
    public String convertIntentParam(String tag) {
        // The tag argument itself is treated as the old-format param string and re-emitted as
        // JSON.
        ScreenLayoutAndZoomParam param = ScreenLayoutAndZoomParam.createFromPreviousFormat(tag);
        RoutineLog.info(TAG, "onRenewalInstanceParam - old:" + tag + " -> new:" + param);
        Gson gson = new Gson();
        return gson.toJson(param);
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Returns -2 while easy mode is on, otherwise 1; applyState repeats this check when it
        // runs.
        if(!SettingsWrapper.isEasyModeOff(context.getContentResolver())) {
            return -2;
        }
        return 1;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info(TAG, "onAct: param=" + param);
        // Guards run in a fixed order: empty param (-1), then sub display (-1090), then easy mode
        // (-2). The density is written only when all of them pass.
        if (param == null || param.isEmpty()) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }

        if(FeatureUtils.isLockscreenSubdisplay() && SecDisplayUtils.isSpecialDevice(context)) {
            RoutineLog.info(TAG, "onAct: current display type is sub.");
            return -1090;
        }

        if(!SettingsWrapper.isEasyModeOff(context.getContentResolver())) {
            RoutineLog.info(TAG, "onAct: not able on easy mode");
            return -2;
        }

        // Parsing happens only after the guards, so a rejected call never resolves an index.
        SecDisplayUtils.applyForcedDisplayDensity(context, resolveZoomIndex(context, param));
        return 1;
    }
}
