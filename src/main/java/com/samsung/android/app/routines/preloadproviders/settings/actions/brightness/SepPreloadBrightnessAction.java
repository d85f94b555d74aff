/*
 * Routine action that applies a brightness param "mode;level" to system settings: it always writes
 * the brightness mode, and writes the level only when the mode is not 1. getCurrentParam reads
 * both settings back in the same order, using -1 for a missing one, and labels come from the
 * configuration activity's buildLabel.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.brightness;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class SepPreloadBrightnessAction extends AbstractAction {
    private static final String TAG = "SepPreloadBrightnessAction";

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info(TAG, "onAct: param=" + param);

        if (param == null || param.isEmpty()) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }
        String[] s = param.split(";");
        // At least two fields are needed. "1;120" writes mode 1 and skips the level, while "0;120"
        // writes mode 0 and then level 120.
        if (s.length < 2) {
            return -1;
        }

        // NumberFormatException is a subclass of IllegalArgumentException, so a non-numeric field
        // returns -1 before anything is written. A putInt failure of that type also returns -1,
        // possibly after the mode has already been written.
        try {
            int adaptiveBrightnessEnabled = Integer.parseInt(s[0]);
            int brightness = Integer.parseInt(s[1]);

            Settings.System.putInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    adaptiveBrightnessEnabled
                    );

            if (adaptiveBrightnessEnabled != 1) { // Set Manual mode brightness
                Settings.System.putInt(
                        context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS,
                        brightness
                        );
            }
        } catch (IllegalArgumentException e) {
            return -1;
        }
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // -1 is returned for any setting that is missing, so "-1;-1" means neither value was
        // found.
        int adaptiveBrightnessEnabled =
                Settings.System.getInt(
                        context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1);

        int brightness =
                Settings.System.getInt(
                        context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);

        return adaptiveBrightnessEnabled + ";" + brightness;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadConfigurationBrightnessControlActivity.buildLabel(context, param);
    }
}
