/*
 * A routine action for the keyboard key-press sound, kept as 1 or 0 in the system setting
 * "sip_key_feedback_sound". getCurrentParam reports it as "1" or "0" and treats a missing setting
 * as on.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class KeyboardSoundAction extends AbstractAction {
    private void setKeyFeedbackSound(Context context, boolean isOn) {
        if (isOn) {
            Settings.System.putInt(context.getContentResolver(),
                    "sip_key_feedback_sound", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(),
                    "sip_key_feedback_sound", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        boolean isOn = Settings.System.getInt(context.getContentResolver(),
                "sip_key_feedback_sound", 1) == 1;

        return isOn ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadKeyboardSoundAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // A param of "1" asks for on and any other param asks for off, while isNegative inverts
        // the request. So "1" with isNegative writes 0, and "0" with isNegative writes 1. The
        // result is always 1.
        if ("1".equals(param)) {
            setKeyFeedbackSound(context, !isNegative);
        } else {
            setKeyFeedbackSound(context, isNegative);
        }
        return 1;
    }
}
