/*
 * Plays a short bundled voice clip when a routine applies it with param "1", and releases the
 * sound pool for any other param. changeState builds a SoundPool and starts loading the clip. The
 * load-complete listener sets loaded and calls playSound, which plays once and schedules
 * releaseSoundPool 500 ms later. soundPool, soundId and loaded are shared across these
 * asynchronous steps.
 */
package com.samsung.android.app.routines.preload.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.resources3.RawResources;
import com.samsung.android.app.routines.action.AbstractAction;

public class SoundAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadAppSoundAction";

    private SoundPool soundPool;
    private int soundId = -1;
    /**
     * Set only by the load-complete listener; playSound does nothing until it is true.
     */
    private boolean loaded = false;

    @Override

    public String getCurrentParam(Context context, String tag) {
        //  Cannot get Sound State
        return "0";
    }

    private void releaseSoundPool() {
        if(soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(LOG_TAG, "onAct: param=" + param);
        if ("1".equals(param)) {
            changeState(context, true);
        } else {
            changeState(context, false);
        }

        return 1;
    }

    public void changeState(Context context, boolean newState) {
        RoutineLog.i(LOG_TAG, "changeState: " + newState);
        if(newState) {
            try {
                // Playback does not happen here. Loading is asynchronous, and the clip plays only
                // once onLoadComplete fires.
                soundPool = new SoundPool.Builder().build();
                SemApiWrapper.setStreamType(soundPool, AudioManager.STREAM_MUSIC);
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool aSoundPool, int sampleId, int status) {
                        RoutineLog.i(LOG_TAG, "onLoadComplete");
                        loaded = true;
                        playSound();
                    }
                });

                // Any exception during setup is logged and swallowed, and "init completed" is
                // logged even after a failure.
                soundId = soundPool.load(context, RawResources.voice_start, 1);
            } catch(Exception e) {
                RoutineLog.e(LOG_TAG, "init failed");
            }
            RoutineLog.i(LOG_TAG, "init completed");
        } else {
            releaseSoundPool();
        }
    }

    public void playSound() {
        try {
            RoutineLog.i(LOG_TAG, soundId + " " + (soundPool != null) + " " + loaded);
            // Returns silently unless a pool exists, a load has completed and load produced an id
            // other than -1.
            if (soundPool == null || !loaded || soundId == -1) {
                return;
            }
            RoutineLog.i(LOG_TAG, "play : ");
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);

            // new Handler() binds to the calling thread's Looper, so the release runs on that
            // thread 500 ms after play starts. This cuts off any clip longer than that.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                RoutineLog.i(LOG_TAG, "play: post stop() with delay");
                releaseSoundPool();
            }, 500);
        } catch (Exception e) {
            RoutineLog.i(LOG_TAG, "fail to play " + e);
        }
    }
}
