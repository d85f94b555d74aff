/*
 * Reads and writes one integer system setting as an on/off switch for routines. getCurrentParam
 * reports "1" or "0" from isBoosterEnabled, and applyState writes 1 or 0 through setBooster, with
 * isNegative flipping the requested value.
 */
package com.samsung.android.app.routines.preload.downloadbooster;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class DownloadBoosterAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadDownloadBoosterAction";

    /**
     * Only a stored value of exactly 1 counts as enabled. Any other number, or a missing setting
     * (logged after SettingNotFoundException), yields false.
     */
    private boolean isBoosterEnabled(Context context) {
        boolean boosterState = false;

        try {
            int settingValue = Settings.System.getInt(context.getContentResolver(),
                    "smart_bonding");

            if (settingValue == 1) {
                boosterState = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            RoutineLog.i(LOG_TAG, "getDownloadBoosterStateEnabled: setting not found");
        }

        return boosterState;
    }

    private void setBooster(Context context, int settingValue) {
        Settings.System.putInt(context.getContentResolver(),
                "smart_bonding", settingValue);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return isBoosterEnabled(context) ? "1" : "0";
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Writes 1 only when (param is "1") XOR isNegative. For example, "1" with isNegative true
        // writes 0, and null with isNegative true writes 1.
        if ("1".equals(param)) {
            if(isNegative) {
                setBooster(context, 0);
            } else {
                setBooster(context, 1);
            }
        } else {
            if (isNegative) {
                setBooster(context, 1);
            } else {
                setBooster(context, 0);
            }
        }
        return 1;
    }
}
