/*
 * Saves and restores screen brightness as a "<mode>;<level>" string. getCurrentParam joins the
 * system brightness mode and level, each -1 when missing. onAct splits such a string, writes the
 * mode, and writes the level only for non-automatic modes. getLabelParam leaves the display label
 * to the brightness configuration activity.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.brightness.SepPreloadConfigurationBrightnessControlActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadBrightnessAction extends SepPreloadAction {
    private static final String TAG = SepPreloadBrightnessAction.class.getSimpleName();

    /**
     * When the requested mode equals this automatic value, onAct writes no level.
     */
    private final int AUTO_BRIGHTNESS_MODE = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

    @Override
    public String getCurrentParam(Context context, String actionId) {
        int autoBrightnessMode = Settings.System.getInt(
                context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
        int brightness = Settings.System.getInt(
                context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        // For example, manual mode 0 with level 128 gives "0;128".
        return String.format("%s;%s", autoBrightnessMode, brightness);

    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        // isExit is not used, so the same mode and level are applied on entry and on exit.
        if (value != null && !value.isEmpty()) {
            // value is "<brightness mode>;<brightness level>"
            String[] brightnessVal = value.split(";");
            // A value without a ';' or with non-numeric parts throws here, before the try below is
            // entered.
            final int brightnessMode = Integer.parseInt(brightnessVal[0]);
            final int level = Integer.parseInt(brightnessVal[1]);

            try {
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE, brightnessMode);

                // In automatic mode the level part is ignored; for example, "1;200" only writes
                // mode 1.
                if (brightnessMode != AUTO_BRIGHTNESS_MODE) {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
                }
            } catch (IllegalArgumentException ie) {
                return -1;
            }
        } else {
            RoutineLog.w(TAG, "onAct: null param");
            return -1;
        }

        return 1;
    }

    @Override
    public String getLabelParam(Context context, String actionId, String value, boolean isExit) {
        return SepPreloadConfigurationBrightnessControlActivity.buildLabel(context, value);
    }

}
