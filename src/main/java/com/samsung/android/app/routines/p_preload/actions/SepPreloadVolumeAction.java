/*
 * Sets the ringer mode from a numeric parameter as a routine action, and reports the current mode
 * as decimal text. Only AudioManager's ringer mode is read and written. Labels come from the
 * volume control setting screen.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol.SepPreloadConfigurationVolumeControlActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadVolumeAction extends SepPreloadAction {
    private static final String TAG = "SepPreloadVolumeAction";

    private final int STREAM_RING_INDEX         = 0;
    private final int STREAM_MUSIC_INDEX        = 1;
    private final int STREAM_NOTIFIACTION_INDEX = 2;
    private final int STREAM_SYSTEM_INDEX       = 3;

    @Override
    public String getCurrentParam(Context context, String configuration) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Reports the ringer mode constant as text: "0" for silent, "1" for vibrate and "2" for
        // normal.
        return Integer.toString(am.getRingerMode());
    }

    @Override
    public int onAct(Context context,
                     String configuration,
                     String requestParam,
                     boolean previousReuestState) {
        // A null or empty parameter is refused with -1 before AudioManager is touched.
        if( requestParam != null && !requestParam.isEmpty())
            RoutineLog.d(TAG, "onAct: " + requestParam + previousReuestState);
        else {
            RoutineLog.w(TAG, "onAct: null param");
            return -1;
        }

        // previousReuestState is only logged; it never inverts the requested mode.
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        try {
            // The parsed number is passed straight to setRingerMode, so it should be one of the
            // ringer mode constants, for example "1" for vibrate. Text that is not a number
            // returns -1 instead.
            am.setRingerMode(Integer.parseInt(requestParam));
        } catch (NumberFormatException e){
            RoutineLog.d(TAG, "onAct: NumberFormatException param len=" + requestParam);
            return -1;
        }
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String configuration, String requestParam, boolean previousReuestState) {
        return SepPreloadConfigurationVolumeControlActivity.getLabel(context, requestParam);
    }
}
