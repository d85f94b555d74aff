/*
 * Vibrates the device once when the routine action runs with any parameter other than "0". Turning
 * it off does nothing, and getCurrentParam always reports "0".
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadVibrationAction extends SepPreloadAction {
    private static final String TAG = "SepPreloadVibrationAction";

    @Override
    public int onAct(Context context, String configuration, String requestParam, boolean previousReuestState) {

        // Null also counts as on, since only the exact string "0" selects false.
        if (!"0".equals(requestParam)) {
            changeState(context, true);
        } else {
            changeState(context, false);
        }
        return 1;
    }

    public void changeState(Context context, boolean state) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        int type = SemApiWrapper.getSupportedVibrationType(vibrator);
        RoutineLog.d(TAG, "changeState: "+state+type);
        // Nothing happens when the state is false or the supported vibration type is 0.
        if (state && SemApiWrapper.getSupportedVibrationType(vibrator) != 0) {
            // Any type other than 1 plays a platform waveform built from vibration index 11. Type
            // 1 instead plays a one-second one-shot at the default amplitude (-1).
            if (type != 1) {
                int idx = SemApiWrapper.getVibrationIndex(11);
                vibrator.vibrate(SemApiWrapper.createWaveform(idx, -1,
                            "TYPE_CALL"));
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(1000, -1));
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String configuration) {
        return "0";
    }
}
