/*
 * Plays a bundled voice clip through SoundPool when the action param is "1", and releases the pool
 * for any other param. Playback is asynchronous: changeState releases the old pool, builds a new
 * one on the music stream and starts loading, and the load listener marks the clip loaded and
 * calls play. mSoundPool, mSoundID and mIsLoaded are shared by these steps.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadAppSoundAction extends SepPreloadAction {
    private static final String TAG = SepPreloadAppSoundAction.class.getSimpleName();
    private SoundPool mSoundPool;
    private static final int SOUND_MAX_STREAM = 1;
    private static final int SOUND_SRC_QUALITY = 0;
    private static final float PLAYBACK_RATE = 1.0f;
    private static final int LOAD_PRIORITY = 1;
    private static final int PLAYBACK_PRIORITY = 0;
    private static final float PLAYBACK_VOLUME = 1.0f;
    /**
     * Sample id returned by load; -1 means no clip has been requested, and play does nothing in
     * that case.
     */
    private int mSoundID = -1;
    /**
     * Set by the load-complete callback; play requires this flag before it starts the clip.
     */
    private boolean mIsLoaded = false;

    @Override
    public int onAct(Context context, String name, String param, boolean enable) {
        // The boolean argument is not read; only the param decides between starting and stopping,
        // and onAct always returns 1.
        if ("1".equals(param)) {
            changeState(context, true);
        } else {
            changeState(context, false);
        }
        return 1;
    }

    public void changeState(Context context, boolean enable) {
        RoutineLog.d(TAG, "changeState: " + enable);

        if (enable) {
            try {
                // Releases any earlier pool first, so repeated runs keep at most one pool alive.
                stop();
                mSoundPool = new SoundPool.Builder()
                        .build();
                SemApiWrapper.setStreamType(mSoundPool, AudioManager.STREAM_MUSIC);
                mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        RoutineLog.i(TAG, "onLoadComplete");
                        mIsLoaded = true;
                        // Playback starts from the load callback, because SoundPool cannot play a
                        // sample until its load has finished.
                        play();
                    }
                });
                mSoundID = mSoundPool.load(context, R.raw.voice_start, LOAD_PRIORITY);
            } catch (Exception e) {
                RoutineLog.e(TAG, "init failed");
            }
            RoutineLog.i(TAG, "init completed");
        } else {
            stop();
        }
    }

    public void play() {
        try {
            RoutineLog.d(TAG, mSoundID + " " + (mSoundPool != null) + " " + mIsLoaded);
            if (mSoundPool != null && mIsLoaded && (mSoundID != -1)) {
                RoutineLog.d(TAG, "play : ");
                // Plays once at full volume on both channels with no looping (loop count 0) at
                // normal rate.
                mSoundPool.play(mSoundID, PLAYBACK_VOLUME, PLAYBACK_VOLUME, PLAYBACK_PRIORITY, 0, PLAYBACK_RATE);
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "fail to play " + e);
        }
    }

    private void stop() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Always reports "0" as the current state.
        return String.valueOf(0);
    }
}
