package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.provider.Settings;

import com.samsung.android.media.SemSoundAssistantManager;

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

    @Test
    public void separateAppSound() {
        // A music app with a launcher entry; the app's sound goes to Bluetooth, the rest stays.
        PackageInfo music = new PackageInfo();
        music.packageName = "com.example.music";
        music.applicationInfo = new ApplicationInfo();
        music.applicationInfo.packageName = music.packageName;
        music.applicationInfo.uid = 10123;
        shadowOf(context().getPackageManager()).installPackage(music);
        ComponentName main = new ComponentName(music.packageName, "com.example.music.Main");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = music.packageName;
        activity.name = main.getClassName();
        shadowOf(context().getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, launcher);

        SemSoundAssistantManager sound = new SemSoundAssistantManager(context());
        sound.setMultiSoundOn(false);
        String reserved = current("separate_app_sound");
        assertEquals(";mobile;0", reserved);

        // An app that is not installed is left out.
        performOk(action("separate_app_sound", "com.example.music:com.example.gone;bluetooth;1", false));
        assertTrue(sound.isMultiSoundOn());
        assertEquals("com.example.music", Settings.System.getString(context().getContentResolver(), "multisound_app"));
        assertEquals(1, Settings.System.getInt(context().getContentResolver(), "multisound_devicetype", -1));

        recover("separate_app_sound", reserved);
        assertFalse(sound.isMultiSoundOn());
        assertEquals(0, Settings.System.getInt(context().getContentResolver(), "multisound_devicetype", -1));
    }
}
