/*
 * Plays a single vibration when the action is applied and keeps no state, so getCurrentParam
 * always reports "0". changeVibration asks SemApiWrapper which vibration type the device supports
 * and picks the effect from it. Nothing here switches vibration off or changes a vibration
 * setting.
 */
package com.samsung.android.app.routines.preload.vibration;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadVibrationAction extends AbstractAction {

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Any value other than "0", including null, vibrates once. "0" passes false, which does
        // nothing. isNegative is ignored.
        boolean vibrationChanged = false;

        if (!"0".equals(param)) {
            vibrationChanged = true;
            changeVibration(context, vibrationChanged);
        } else {
            changeVibration(context, vibrationChanged);
        }
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return "0";
    }

    /**
     * Does nothing when state is false. The Vibrator service is looked up on every call, from
     * whatever Context is passed in.
     */
    public void changeVibration(Context activity, boolean state) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Type 0 skips vibrating, and type 1 plays a one-second one-shot at default amplitude. Any
        // other type plays a waveform that SemApiWrapper builds from getVibrationIndex(11) and
        // "TYPE_CALL".
        int vibrationType = SemApiWrapper.getSupportedVibrationType(vibrator);

        RoutineLog.i("SepPreloadVibrationAction", "changeState: " + state + vibrationType);
        if (state) {
            switch (vibrationType) {
                case 0:
                    break;
                case 1:
                    vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                    break;
                default:
                    vibrator.vibrate(SemApiWrapper.createWaveform(
                            SemApiWrapper.getVibrationIndex(11),
                            VibrationEffect.DEFAULT_AMPLITUDE,
                            "TYPE_CALL"));
            }
        }
    }
}
