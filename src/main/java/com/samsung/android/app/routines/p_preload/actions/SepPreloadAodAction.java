/*
 * Handles the always-on display action, whose parameter has the form
 * "status;displayMode;orientation". getCurrentParam builds that string from AodUtils.
 * getRecommendParam keeps the given fields and fills missing or negative ones with current values.
 * isValid and onAct return -2 when power saving mode is on and AodUtils reports that the display
 * is disabled in that mode. onAct writes the three parsed fields.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.util.AodUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadAodAction extends SepPreloadAction {
    private static final String TAG = SepPreloadAodAction.class.getSimpleName();

    @Override
    public String getRecommendParam(Context context, String param) {
        // An empty or null param is returned as is, with no values filled in.
        if (TextUtils.isEmpty(param)) {
            return param;
        }
        int AODStatus = -1;
        int AODDisplayMode = -1;
        int AODScreenOrientation = -1;
        String[] vs = param.split(";");
        // With fewer than three fields, all three stay at -1, so every field is taken from the
        // current device state below.
        if (vs != null && vs.length >= 3) {
            AODStatus = Utils.parseInt(vs[0], -1);
            AODDisplayMode = Utils.parseInt(vs[1], -1);
            AODScreenOrientation = Utils.parseInt(vs[2], -1);
        }

        // A fully valid param such as "1;0;2" is returned unchanged.
        if (AODStatus >= 0 && AODDisplayMode >= 0 && AODScreenOrientation >= 0) {
            return param;
        }

        // Fills only the negative fields: "1;-1;0" keeps 1 and 0 and takes the display mode from
        // AodUtils.getAODDisplayMode.
        String aodRecommendParam = (AODStatus >= 0 ? AODStatus : AodUtils.isAodOn(context)) + ";"
                + (AODDisplayMode >= 0 ? AODDisplayMode : AodUtils.getAODDisplayMode(context)) + ";"
                + (AODScreenOrientation >= 0
                ? AODScreenOrientation : AodUtils.getAODScreenOrientation(context));

        RoutineLog.d(TAG, "getRecommendParam param=" + aodRecommendParam);
        return aodRecommendParam;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        String aodCurrentParam =
                AodUtils.isAodOn(context) + ";"
                        + AodUtils.getAODDisplayMode(context) + ";"
                        + AodUtils.getAODScreenOrientation(context);
        return aodCurrentParam;
    }

    @Override
    public int isValid(Context context, String type, String param, boolean isTrigger) {
        if (Utils.isPowerSaveMode(context)) {
            if (AodUtils.isAODDisabledInPowerSavingMode(context)) {
                return -2;
            }
        }
        return 1;
    }

    @Override
    public int onAct(Context mContext, String tag, String param, boolean isTriggerOn) {
        if (TextUtils.isEmpty(param)) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }
        int AODSettings = -1;
        int AODDisplayMode = -1;
        int AODScreenOrientation = -1;
        String[] vs = param.split(";");
        // Params with fewer than three fields skip this block and return -1 below.
        if (vs != null && vs.length >= 3) {
            if (Utils.isPowerSaveMode(mContext)) {
                if (AodUtils.isAODDisabledInPowerSavingMode(mContext)) {
                    RoutineLog.d(TAG, "onAct: in PowerSaveMode with AODDisabledInPSM");
                    return -2;
                }
            }

            AODSettings = Utils.parseInt(vs[0], -1);
            AODDisplayMode = Utils.parseInt(vs[1], -1);
            AODScreenOrientation = Utils.parseInt(vs[2], -1);

            // Only a status of exactly 1 turns the display on; 0, an unparsable value or any other
            // number turns it off.
            AodUtils.setAODEnable(mContext, AODSettings == 1);
            // Display mode and orientation are written only when they parse to a non-negative
            // number, so a -1 field leaves that setting unchanged.
            if (AODDisplayMode >= 0) {
                AodUtils.setAODDisplayMode(mContext, AODDisplayMode);
            }
            if (AODScreenOrientation >= 0) {
                AodUtils.setAODScreenOrientation(mContext, AODScreenOrientation);
            }

            return 1;
        }

        RoutineLog.d(TAG, "onAct: invalid param");
        return -1;
    }

    @Override
    public String getLabelParam(Context context, String type, String actionParam, boolean isTrigger) {
        return AodUtils.getLabel(context, actionParam);
    }

}
