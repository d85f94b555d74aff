package com.samsung.android.app.routines.preload.dialkeysound;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class DialKeySoundAction extends AbstractAction {
    private void setDtmfTone(Context context, boolean z) {
        if (z) {
            Settings.System.putInt(context.getContentResolver(), "dtmf_tone", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "dtmf_tone", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String str) {
        // Default 1, so a missing setting reads as on.
        return Settings.System.getInt(context.getContentResolver(), "dtmf_tone", 1) == 1 ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String str, String str2, boolean z) {
        RoutineLog.i("SepPreloadDialKeySoundAction", "onAct: param=" + str2 + ", isNegative=" + z);
        // "1" with negative writes 0. Any other param with negative writes 1.
        if ("1".equals(str2)) {
            setDtmfTone(context, !z);
        } else {
            setDtmfTone(context, z);
        }
        return 1;
    }
}
