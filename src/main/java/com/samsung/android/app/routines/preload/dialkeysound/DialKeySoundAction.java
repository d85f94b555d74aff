/*
 * Turns the dial pad key tone on or off by writing the dtmf_tone system setting, and reports that
 * setting as "1" or "0".
 */
package com.samsung.android.app.routines.preload.dialkeysound;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class DialKeySoundAction extends AbstractAction {
    private void setDtmfTone(Context context, boolean enabled) {
        if (enabled) {
            Settings.System.putInt(context.getContentResolver(), "dtmf_tone", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "dtmf_tone", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // An unset dtmf_tone defaults to 1, so a device without the setting reports on.
        return Settings.System.getInt(context.getContentResolver(), "dtmf_tone", 1) == 1 ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadDialKeySoundAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // Param "1" sets the tone to !isNegative; any other param, including null, sets it to
        // isNegative. Always returns 1.
        if ("1".equals(param)) {
            setDtmfTone(context, !isNegative);
        } else {
            setDtmfTone(context, isNegative);
        }
        return 1;
    }
}
