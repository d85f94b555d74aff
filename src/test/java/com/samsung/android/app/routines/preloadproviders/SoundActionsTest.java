package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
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

import com.samsung.android.app.routines.builtin.SoundPoolsLoaded;
import com.samsung.android.app.routines.resources3.RawResources;
import com.samsung.android.media.SemSoundAssistantManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

/**
 * A sound action sets the ringer mode, volumes, Do not disturb or Dolby as the routine asks,
 * reports the present state as the parameter the engine reserves, and puts it back; the sound
 * action plays once.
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

    @Test
    @Config(shadows = ZenModes.class)
    public void doNotDisturb() {
        Settings.Global.putInt(context().getContentResolver(), "zen_mode", 0);
        String reserved = current("zen_mode_on");
        assertEquals("0", reserved);
        performOk(action("zen_mode_on", "1", false));
        assertEquals("1", current("zen_mode_on"));
        recover("zen_mode_on", reserved);
        assertEquals("0", current("zen_mode_on"));
    }

    /** The level last handed to the sound app's settings (no such app here, so the host keeps it). */
    private static Integer lastDolbyLevel() {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(context().getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues().getAsInteger("DOLBY_ATMOS_LEVEL");
    }

    @Test
    public void dolbyAtmos() {
        String reserved = current("dolby_atmos");
        assertEquals("0", reserved);
        // Each run opens the effect anew, and on this host an effect keeps its parameters to
        // itself; the sound app is told the level: the effect's profile when on, 5 when off.
        performOk(action("dolby_atmos", "1", false));
        assertEquals(0, (int) lastDolbyLevel());
        recover("dolby_atmos", reserved);
        assertEquals(5, (int) lastDolbyLevel());
    }

    @Test
    @Config(shadows = SoundPoolsLoaded.class)
    public void soundPlaysOnce() {
        assertEquals("0", current("sound"));
        performOk(action("sound", "1", false));
        ShadowSoundPool pool = shadowOf(SoundPoolsLoaded.last());
        pool.notifyResourceLoaded(RawResources.voice_start, true);
        assertTrue(pool.wasResourcePlayed(RawResources.voice_start));
    }

    @Test
    public void mediaVolumeIsDescribedPerDevice() {
        // Groups of stream;volume;max;device: speaker 75 and Bluetooth 30 of 150, the rest unset.
        String param = "3;75;150;2;3;-1;150;3;3;-1;150;4;3;-1;150;22;3;30;150;8";
        assertEquals("Phone speaker 50%\nBluetooth 20%", label(action("media_volume", param, false)));
        // The volume of each output device is the phone's own (its fine volume); here each reads 0.
        assertEquals("3;0;150;2;3;0;150;3;3;0;150;4;3;0;150;8;3;0;150;22", current("media_volume"));
        performOk(action("media_volume", param, false));
    }
}
