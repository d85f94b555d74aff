/*
 * Routine action that reads and writes the system setting "hdr_effect" as a "1" or "0" param.
 * getCurrentParam reports "1" only when the setting equals 1, and a missing setting counts as "0".
 * applyState writes 0 or 1, inverted when isNegative is set, and returns 1 after writing or -2
 * without writing when the multi-window mode is 1 or 2. getLabelParams ignores param and picks its
 * label from isNegative alone.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.videoenhancer;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.aod.DeviceUtils;

public class VideoBrightnessAction extends AbstractAction {
    private static final String TAG = "VideoBrightnessAction";
    /**
     * Only a stored value of exactly 1 counts as enabled; 0, any other integer, or a missing
     * setting (logged) all give false.
     */
    private boolean isHdrEffectEnabled(Context context) {
        boolean stateEnabled = false;
        try {
            int HDR = Settings.System.getInt(context.getContentResolver(), "hdr_effect");
            if (HDR == 1) {
                stateEnabled = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.d(TAG, "getHDRStateEnabled: SettingNotFound");
        }
        return stateEnabled;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        boolean stateEnabled = isHdrEffectEnabled(context);
        return stateEnabled ? "1" : "0";
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        boolean isOneUi = DeviceUtils.isOneUi12_1OrLater();
        // The label follows the inverse of isNegative, so false yields the enabled label. When
        // isOneUi12_1OrLater is true the video brightness labels are used, otherwise plain on/off.
        boolean stateEnabled = !isNegative;
        if (stateEnabled) {
            return isOneUi ? context.getString(StringIds.video_brightness_action_enabled_label) : context.getString(StringIds.on);
        } else {
            return isOneUi ? context.getString(StringIds.video_brightness_action_negative_enabled_label) : context.getString(StringIds.off);
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.d(TAG, "onAct: param=" + param + ", isNegative=" + isNegative);

        int mode = DeviceUtils.getMultiWindowMode();

        // The HDR effect is not changed while window mode 1 or 2 is active
        if (mode != 1 &&
                mode != 2) {
            // The written value is 1 when param equals "1" and isNegative is false, or when param
            // is anything else, including null, and isNegative is true. For example, "1" with
            // isNegative set writes 0, and "0" with isNegative set writes 1.
            if ("1".equals(param)) {
                if (isNegative) {
                    setHdrEffect(context, 0);
                } else {
                    setHdrEffect(context, 1);
                }
            } else {
                if (isNegative) {
                    setHdrEffect(context, 1);
                } else {
                    setHdrEffect(context, 0);
                }
            }

            return 1;
        } else {
            RoutineLog.d(TAG, "window mode = " + mode);

            // Tells the caller the state was left unchanged because of the window mode.
            return -2;
        }
    }

    /**
     * Writes the value with no range check; applyState only ever passes 0 or 1.
     */
    void setHdrEffect(Context context, int hdrEffect) {
        Settings.System.putInt(context.getContentResolver(), "hdr_effect", hdrEffect);
    }
}
