/*
 * Reads and sets the device's blue light filter as a routine action, using one of three backends
 * chosen by device capability, or none. getBLFMode makes the choice: a hardware reading-mode
 * system setting, a software reading-mode system setting, or a service intent mirrored into a
 * system setting. getCurrentParam and onAct both switch on that result, so a read and a write go
 * to the same backend. Values are "1" for on and anything else for off, and isExit inverts the
 * requested state. onAct refuses to turn the filter on while color adjustment or negative color is
 * active, and the color adjustment action calls isTurnOn for the reverse check.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadBlueLightFilterAction extends SepPreloadAction {
    private static final String TAG = SepPreloadBlueLightFilterAction.class.getSimpleName();

    // Setting
    private static final String SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER = "screen_mode_setting";
    private static final String SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER = "sw_screen_mode_setting";
    private static final String SETTING_SYSTEM_BLUE_LIGHT_FILTER = "blue_light_filter";

    private static final String COMPONENT_CLASS_NAME = "com.samsung.android.bluelightfilter";
    private static final String COMPONENT_SERVICE_NAME = "com.samsung.android.bluelightfilter.BlueLightFilterService";

    private static final String COMPONENT_SERVICE_TYPE_NAME  = "BLUE_LIGHT_FILTER_SERVICE_TYPE";

    // MDNIE(Reading Mode) HW BLF 4 is off, 5 is on
    private static final int READING_MODE_ON = 5;
    private static final int READING_MODE_OFF = 4;

    // MDNIE BLF
    private static final int BLF_INTENT_EXTRA_SET_ON = 21;
    private static final int BLF_INTENT_EXTRA_SET_OFF = 22;

    /**
     * Values returned by getBLFMode; -1 means no supported backend and reaches the default
     * branches below.
     */
    private static final int BLF_MODE_HW = 0;
    private static final int BLF_MODE_SW = 1;
    private static final int BLF_MODE_MDNIE_TE = 2;


    @Override
    public String getCurrentParam(Context context, String actionId) {
        RoutineLog.d(TAG, "Mode : " + getBLFMode());

        // Returns "1" only when the chosen backend's setting holds its on value. The read defaults
        // are 4 and 0, both off values, so a missing setting reports "0". "" means no backend is
        // supported.
        switch (getBLFMode()) {
            case BLF_MODE_HW:
                if (android.provider.Settings.System.getInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER, 4) == READING_MODE_ON)
                    return "1";
                break;
            case BLF_MODE_SW:
                if (android.provider.Settings.System.getInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER, 4) == READING_MODE_ON)
                    return "1";
                break;
            case BLF_MODE_MDNIE_TE:
                if (android.provider.Settings.System.getInt(context.getContentResolver(),
                        SETTING_SYSTEM_BLUE_LIGHT_FILTER, 0) == 1) {
                    return "1";
                }
                break;
            default:
                RoutineLog.d(TAG, "Not support BLF.");
                return "";

        }

        return "0";
    }


    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        RoutineLog.d(TAG, "Mode : " + getBLFMode());
        // Created only to ask isTurnOn whether color adjustment is active.
        SepPreloadColorAdjustmentAction action = new SepPreloadColorAdjustmentAction();
        // The check looks at value, not at the resulting state. Value "1" with isExit, which turns
        // the filter off, is still refused while color adjustment or negative color is on. Any
        // other value skips the check.
        if ("1".equals(value)) {
            if (action.isTurnOn(context)) {
                RoutineLog.d(TAG, "onAct: not support with colorAdjustment");
                return -2;
            } else if (isNegativeColorOn(context)) {
                RoutineLog.d(TAG, "onAct: not support with negative color");
                return -2;
            }
        }

        // Returns 1 after a write, or -2 for a conflict or an unsupported device.
        switch (getBLFMode()) {
            case BLF_MODE_HW:
                setReadHWBLF(context, value, isExit);
                break;
            case BLF_MODE_SW:
                setReadSWBLF(context, value, isExit);
                break;
            case BLF_MODE_MDNIE_TE:
                setMDNITEBLF(context, value, isExit);
                break;
            default:
                RoutineLog.d(TAG, "Not support BLF.");
                return -2;
        }

        return 1;
    }

    /**
     * Value "1" writes 5 (on) on entry and 4 (off) on exit; any other value does the reverse. For
     * example, "0" with isExit true writes 5.
     */
    private void setReadSWBLF(Context context, String value, boolean isExit) {
        if ("1".equals(value)) {
            if (isExit) {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER,
                        READING_MODE_OFF);
            } else {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER,
                        READING_MODE_ON);
            }
        } else { // 0 is operation to turn off.
            if (isExit) {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER,
                        READING_MODE_ON);
            } else {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_SW_BLUE_LIGHT_FILTER,
                        READING_MODE_OFF);
            }
        }
    }

    /**
     * Same mapping as setReadSWBLF, but on the hardware reading-mode key.
     */
    private void setReadHWBLF(Context context, String value, boolean isExit) {
        if ("1".equals(value)) {
            if (isExit) {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER,
                        READING_MODE_OFF);
            } else {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER,
                        READING_MODE_ON);
            }
        } else { // 0 is operation to turn off.
            if (isExit) {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER,
                        READING_MODE_ON);
            } else {
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_READ_HW_BLUE_LIGHT_FILTER,
                        READING_MODE_OFF);
            }
        }
    }

    /**
     * Each branch sends the service the on or off extra, then writes the matching 1 or 0 into
     * SETTING_SYSTEM_BLUE_LIGHT_FILTER, which getCurrentParam reads back in this mode. For
     * example, "1" on entry sends 21 and writes 1.
     */
    private void setMDNITEBLF(Context context, String value, boolean isExit) {
        if ("1".equals(value)) {
            if (isExit) {
                sendIntent(context, BLF_INTENT_EXTRA_SET_OFF);
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_BLUE_LIGHT_FILTER, 0);
            } else {
                sendIntent(context, BLF_INTENT_EXTRA_SET_ON);
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_BLUE_LIGHT_FILTER, 1);
            }
        } else { // 0 is operation to turn off.
            if (isExit) {
                sendIntent(context, BLF_INTENT_EXTRA_SET_ON);
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_BLUE_LIGHT_FILTER, 1);
            } else {
                sendIntent(context, BLF_INTENT_EXTRA_SET_OFF);
                android.provider.Settings.System.putInt(context.getContentResolver(),
                        SETTING_SYSTEM_BLUE_LIGHT_FILTER, 0);
            }
        }
    }

    /**
     * Builds an explicit service intent for the blue light filter component, carrying the on or
     * off code (21 or 22) as an int extra.
     */
    private void sendIntent(Context context, int of) {
        Intent startServiceIntent = new Intent();
        startServiceIntent.setComponent(new ComponentName(COMPONENT_CLASS_NAME, COMPONENT_SERVICE_NAME));
        startServiceIntent.putExtra(COMPONENT_SERVICE_TYPE_NAME, of);
        startServiceIntent.setPackage(COMPONENT_SERVICE_NAME);
        context.startService(startServiceIntent);
    }

    /**
     * Hardware support takes priority: when Utils.isSupportHWBlueLightFilter is true the MDNIE
     * path is used whatever the reading mode is. Otherwise reading mode 0 selects HW, 1 selects
     * SW, and any other value gives -1.
     */
    private int getBLFMode() {
        if (Utils.isSupportHWBlueLightFilter()) {
            return BLF_MODE_MDNIE_TE;
        } else if (Utils.getBLFReadingMode() == 0) {
            return BLF_MODE_HW;
        } else if (Utils.getBLFReadingMode() == 1) {
            return BLF_MODE_SW;
        }
        return -1;
    }

    /**
     * True only when getCurrentParam returns "1"; getCurrentParam does not use the actionId passed
     * here.
     */
    public boolean isTurnOn(Context context) {
        if ("1".equals(getCurrentParam(context, "blue_light_filter_on"))) {
            return true;
        }
        return false;
    }

    /**
     * True only when high_contrast is exactly 1; a missing setting reads as -1 and gives false.
     */
    public boolean isNegativeColorOn(Context context) {
        return android.provider.Settings.System.getInt(context.getContentResolver(),
                "high_contrast", -1) == 1;
    }
}
