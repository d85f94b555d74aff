package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;

import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sound mode and volume action sets the ringer mode and volumes as the routine asks, reports
 * the present ones as the parameter the engine reserves, and puts them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundActionsTest {
    @Before
    public void setUp() {
        PreloadActions.installRegistry();
    }

    @Test
    public void soundModeAndVolume() {
        AudioManager audio = context().getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        String reserved = current("volume");

        // Sound mode with the ringtone at 9, notifications at 4 and system sounds at 3.
        String param = "2;9;15;5;4;15;1;3;15;2";
        performOk(action("volume", param, false));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));

        recover("volume", reserved);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }
}
