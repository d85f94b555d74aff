/*
 * Toggles the "hdr_effect" system setting between 1 and 0 as a routine action, and reports its
 * state as "1" or "0". onAct picks the value from the parameter and inverts it when
 * previousReuestState is true. getHDRStateEnabled reads the setting for getCurrentParam.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadVideoEnhancerAction extends SepPreloadAction {
    private static final String TAG = SepPreloadVideoEnhancerAction.class.getSimpleName();

    private static final int    HDR_EFFECT_ON          = 1;
    private static final int    HDR_EFFECT_OFF         = 0;
    private static final String HDR_EFFECT_SETTING_KEY = "hdr_effect";

    @Override
    public String getCurrentParam(Context context, String configuration) {
        boolean videoEnhancer = getHDRStateEnabled(context);
        return videoEnhancer ? "1" : "0";
    }

    @Override
    public int onAct(Context context,
                     String configuration,
                     String requestParam,
                     boolean previousReuestState) {

        // The four branches reduce to this rule: write ON exactly when (parameter is "1") differs
        // from previousReuestState. For example, "1" with true writes 0, "0" with true writes 1,
        // and null behaves like "0".
        if ("1".equals(requestParam)) {
            // ON
            if (previousReuestState) {
                setHDREffectEnable(context, HDR_EFFECT_OFF);
            } else {
                setHDREffectEnable(context, HDR_EFFECT_ON);
            }
        } else {
            // OFF
            if (previousReuestState) {
                setHDREffectEnable(context, HDR_EFFECT_ON);
            } else {
                setHDREffectEnable(context, HDR_EFFECT_OFF);
            }
        }
        return 1;
    }

    private boolean getHDRStateEnabled(Context context) {
        boolean res = false;
        try {
            // This getInt overload has no default and throws SettingNotFoundException when the key
            // is absent. That case is logged and reported as off.
            res = Settings.System.getInt(context.getContentResolver(), HDR_EFFECT_SETTING_KEY)
                    == HDR_EFFECT_ON;
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.d(TAG, "getHDRStateEnabled: SettingNotFound");
        }
        return res;
    }

    private void setHDREffectEnable(Context context, int value) {
        Settings.System.putInt(context.getContentResolver(), HDR_EFFECT_SETTING_KEY, value);
    }
}
