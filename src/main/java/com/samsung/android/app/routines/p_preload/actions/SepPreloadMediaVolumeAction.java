/*
 * Sets the media volume from a "streamType;volume;maxVolume" parameter, the same form
 * getCurrentParam builds from a VolumeControlRowData for STREAM_MUSIC. onAct parses the first two
 * fields and applies them through ReflectionAudioManager. It tries semSetStreamVolume first and
 * calls setStreamVolume when that method is missing. The third field only counts toward the
 * required three fields. Labels come from SepPreloadMediaVolumeActivity.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol.SepPreloadMediaVolumeActivity;
import com.samsung.android.app.routines.p_preload.actions.setting.volumecontrol.VolumeControlRowData;
import com.samsung.android.app.routines.reflection.service.ReflectionAudioManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadMediaVolumeAction extends SepPreloadAction {
    /**
     * Passed as the device argument to both volume calls.
     */
    public static final int DEVICE_OUT_SPEAKER = 0x2;

    /**
     * Bit 21 (2097152), passed as the flags argument to both volume calls.
     */
    private static final int FLAG_FINE_VOLUME = 1 << 21;
    private static final String TAG = SepPreloadMediaVolumeAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String extra) {
        VolumeControlRowData rd = new VolumeControlRowData(context, AudioManager.STREAM_MUSIC);
        // For example, the music stream (3) at level 7 of 15 gives "3;7;15".
        return new StringBuffer()
                .append(String.valueOf(rd.getStreamType())).append(";")
                .append(String.valueOf(rd.getCurVolume())).append(";")
                .append(String.valueOf(rd.getMaxVolume())).toString();
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        if (param == null || param.isEmpty()) {
            RoutineLog.w(TAG, "onAct: null param");
            return -1;
        }

        RoutineLog.d(TAG, "onAct: " + param + isNeg);

        AudioManager audiMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String[] paramList = param.split(";");
        // A param like "3;7;15" sets stream 3 to level 7; any other field count, or a negative
        // volume, changes nothing but still returns 1.
        if (paramList.length == 3) {
            int streamType = Integer.parseInt(paramList[0]);
            int volume = Integer.parseInt(paramList[1]);

            if (volume >= 0) {
                try {
                    ReflectionAudioManager.getInstance()
                            .semSetStreamVolume(audiMgr, streamType, volume, SepPreloadMediaVolumeAction.FLAG_FINE_VOLUME,
                                    DEVICE_OUT_SPEAKER);
                } catch (NoSuchMethodException e) {
                    // Falls back to setStreamVolume with the same arguments when
                    // semSetStreamVolume is not available.
                    RoutineLog.d(TAG, "NoSuchMethodException.");
                    ReflectionAudioManager.getInstance()
                            .setStreamVolume(audiMgr, streamType, volume, SepPreloadMediaVolumeAction.FLAG_FINE_VOLUME,
                                    DEVICE_OUT_SPEAKER);
                }
            }
        }
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String extra, String param, boolean isNeg) {
        return SepPreloadMediaVolumeActivity.getLabel(context, param);
    }
}
