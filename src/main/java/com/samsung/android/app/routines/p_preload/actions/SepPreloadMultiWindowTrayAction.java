/*
 * Toggles the multi-window tray, stored as an integer under "multi_window_tray" in
 * Settings.System. getCurrentParam reports "1" only when the stored value equals
 * MULTI_WINDOW_TRAY_ON, so an unset value or any other value reads as "0". onAct enables the tray
 * for "1" and disables it for anything else; isNeg flips the choice, and the method returns 1.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadMultiWindowTrayAction extends SepPreloadAction {
    private final int MULTI_WINDOW_TRAY_ON = 0x1;
    private final int MULTI_WINDOW_TRAY_OFF = 0;
    private static final String MULTI_WINDOW_TRAY = "multi_window_tray";

    @Override
    public String getCurrentParam(Context context, String extra) {
        return Settings.System.getInt(context.getContentResolver(), MULTI_WINDOW_TRAY, MULTI_WINDOW_TRAY_OFF) ==
                MULTI_WINDOW_TRAY_ON ? "1" : "0";
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        boolean enable;
        if ("1".equals(param)) {
            // For example, param "1" with isNeg false enables the tray, and param "0" with isNeg
            // true also enables it.
            enable = !isNeg;
        } else {
            enable = isNeg;
        }
        setMultiWindowTrayEnable(context, enable);
        return 1;
    }

    private void setMultiWindowTrayEnable(Context context, boolean enable) {
        if (enable) {
            Settings.System.putInt(context.getContentResolver(), MULTI_WINDOW_TRAY, MULTI_WINDOW_TRAY_ON);
        } else {
            Settings.System.putInt(context.getContentResolver(), MULTI_WINDOW_TRAY, MULTI_WINDOW_TRAY_OFF);
        }
    }
}
