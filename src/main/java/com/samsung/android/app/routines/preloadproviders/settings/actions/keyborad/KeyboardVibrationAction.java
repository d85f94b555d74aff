/*
 * A routine action for keyboard key-press vibration, kept as 1 or 0 in the system setting
 * "sip_key_feedback_vibration". applyState writes it, and getCurrentParam reads it back as "1" or
 * "0".
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class KeyboardVibrationAction extends AbstractAction {
    private void setKeyFeedbackVibration(Context context, boolean isOn) {
        if (isOn) {
            Settings.System.putInt(context.getContentResolver(),
                    "sip_key_feedback_vibration", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(),
                    "sip_key_feedback_vibration", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // A missing setting defaults to 1, so it is reported as "1" (on).
        boolean isVibrationOn =
                Settings.System.getInt(
                        context.getContentResolver(),
                        "sip_key_feedback_vibration",
                        1)
                        == 1;
        return isVibrationOn ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadKeyboardVibrationAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // A param of "1" means on and anything else, including null, means off. isNegative flips
        // the result: "1" with isNegative turns vibration off, and "0" with isNegative turns it
        // on. The method reports 1 in every case.
        if ("1".equals(param)) {
            setKeyFeedbackVibration(context, !isNegative);
        } else {
            setKeyFeedbackVibration(context, isNegative);
        }
        return 1;
    }
}
