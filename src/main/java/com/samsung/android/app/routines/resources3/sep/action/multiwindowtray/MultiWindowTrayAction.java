/*
 * Maps the system setting multi_window_tray to a routine on/off value: getCurrentParam reads it
 * and applyState writes 1 or 0.
 */
package com.samsung.android.app.routines.resources3.sep.action.multiwindowtray;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class MultiWindowTrayAction extends AbstractAction {
    /**
     * Only the values 1 and 0 are ever written to multi_window_tray.
     */
    private void setMultiWindowTray(Context context, boolean enabled) {
        if (enabled) {
            android.provider.Settings.System.putInt(context.getContentResolver(), "multi_window_tray", 1);
        } else {
            android.provider.Settings.System.putInt(context.getContentResolver(), "multi_window_tray", 0);
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // A missing setting reads as 0, and any value other than 1, such as 2, reports "0".
        int r = android.provider.Settings.System.getInt(context.getContentResolver(), "multi_window_tray", 0);
        return r == 1 ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadMultiWindowTrayAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        // Target "1" turns the tray on and other targets turn it off. isNegative swaps the two, and
        // the result is always 1.
        if ("1".equals(param)) {
            this.setMultiWindowTray(context, !isNegative);
        } else {
            this.setMultiWindowTray(context, isNegative);
        }

        return 1;
    }
}
