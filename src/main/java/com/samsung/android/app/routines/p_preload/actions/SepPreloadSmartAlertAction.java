/*
 * Reads and writes the "motion_pick_up" system setting as a routine action, using "1" for on and
 * "0" for off. getCurrentParam reports the stored value, and onAct writes it through
 * setSmartAlertEnable, with the negate flag inverting the requested state.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadSmartAlertAction extends SepPreloadAction {
    private final String SETTING_KEY_SMART_ALERT = "motion_pick_up";
    private final int SMART_ALERT_ON = 1;
    private final int SMART_ALERT_OFF = 0;

    @Override
    public String getCurrentParam(Context context, String configuration) {
        // If the setting is missing, it reads as on, because the fallback passed to getInt is
        // SMART_ALERT_ON. Any stored value other than 1 reads as off.
        boolean enabled =
                Settings.System.getInt(
                        context.getContentResolver(),
                        SETTING_KEY_SMART_ALERT,
                        SMART_ALERT_ON) == SMART_ALERT_ON;
        if (enabled) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int onAct(
            Context context,
            String configuration,
            String requestParam,
            boolean negate) {
        // Any parameter other than "1", including null, is treated as off. The negate flag then
        // swaps the result, so "1" with negate true writes 0 and "0" with negate true writes 1.
        if ("1".equals(requestParam)) {
            // ON
            setSmartAlertEnable(context, !negate);
        } else {
            // OFF
            setSmartAlertEnable(context, negate);
        }
        return 1;
    }

    private void setSmartAlertEnable(Context context, boolean enabled) {
        if (enabled) {
            Settings.System.putInt(
                    context.getContentResolver(),
                    SETTING_KEY_SMART_ALERT, SMART_ALERT_ON);
        } else {
            Settings.System.putInt(
                    context.getContentResolver(),
                    SETTING_KEY_SMART_ALERT, SMART_ALERT_OFF);
        }
    }
}
