/*
 * Stand-in for the phone firmware's com.samsung.android.desktopmode.SemDesktopModeManager (the
 * "desktopmode" service). Plain Android's nearest is the desk UI mode: desktop mode is on, on the
 * device's own display, while UiModeManager reports UI_MODE_TYPE_DESK.
 */
package com.samsung.android.desktopmode;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class SemDesktopModeManager {
    private final Context mContext;

    public SemDesktopModeManager(Context context) {
        mContext = context;
    }

    public SemDesktopModeState getDesktopModeState() {
        UiModeManager uiModeManager = mContext.getSystemService(UiModeManager.class);
        boolean desk = uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK;
        return desk
                ? new SemDesktopModeState(SemDesktopModeState.ENABLED, SemDesktopModeState.DISPLAY_TYPE_STANDALONE)
                : new SemDesktopModeState(SemDesktopModeState.DISABLED, SemDesktopModeState.DISPLAY_TYPE_UNDEFINED);
    }
}
