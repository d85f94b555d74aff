/*
 * Reads and sets the dial pad touch tone flag, DTMF_TONE_WHEN_DIALING, as a routine action, with
 * "1" meaning on and isExit inverting the request.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;

public class SepPreloadDialKeySoundAction extends SepPreloadAction {
    private final int DIAL_KEYPAD_ON = 1;
    private final int DIAL_KEYPAD_OFF = 0;

    @Override
    public String getCurrentParam(Context context, String actionId) {
        // A missing setting defaults to on, so it reads as "1".
        int dialStatus = Settings.System.getInt(context.getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING,
                DIAL_KEYPAD_ON);

        // Any stored value other than 1 reports "0".
        if (dialStatus == DIAL_KEYPAD_ON) {
            return "1";
        } else {
            return "0";
        }

    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        // Value "1" with isExit passes false and turns the tones off when the routine ends; any
        // other value does the reverse.
        if ("1".equals(value)) {
            //turn on
            setDialKeySoundEnable(context, !isExit);
        } else {
            //turn off
            setDialKeySoundEnable(context, isExit);
        }

        return 1;
    }

    private void setDialKeySoundEnable(Context context, boolean enable) {
        // Writes 1 to enable and 0 to disable.
        if (enable == true) {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.DTMF_TONE_WHEN_DIALING,
                    DIAL_KEYPAD_ON);
        } else {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.DTMF_TONE_WHEN_DIALING,
                    DIAL_KEYPAD_OFF);
        }
    }
}
