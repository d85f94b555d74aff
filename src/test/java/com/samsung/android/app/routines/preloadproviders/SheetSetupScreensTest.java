package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.settings.actions.fontsize.SepPreloadActionFontSizeSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume.SepPreloadConfigurationVolumeControlActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.website.SepPreloadActionURLSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bottom-sheet setup screens with their own controls (a step bar, an address field, sound
 * mode and volumes), opened as the builder opens them, show the saved value and return the one the
 * user sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetSetupScreensTest {

    @Test
    public void fontSizeSheetStepsThroughTheSizes() {
        Activity sheet = ConfigScreens.open(ConfigScreens.action("font_size",
                SepPreloadActionFontSizeSettingActivity.class, "1.3", 0));
        SeekBar bar = sheet.findViewById(R.id.seek_bar);
        assertEquals(6, bar.getMax());
        assertEquals(4, bar.getProgress());
        sheet.findViewById(R.id.font_big_text).performClick();
        Intent result = ConfigScreens.done(sheet);
        assertEquals("1.5", result.getStringExtra("intent_params"));
        assertEquals("Extra large", result.getStringExtra("label_params"));
    }

    @Test
    public void websiteSheetTakesOnlyWebAddresses() {
        Activity sheet = ConfigScreens.open(ConfigScreens.action("connect_url",
                SepPreloadActionURLSettingActivity.class, null, 0));
        EditText address = sheet.findViewById(R.id.uri_edit_text);
        assertEquals("http://", address.getText().toString());

        // Not an address: the sheet stays open.
        address.setText("not an address");
        sheet.findViewById(R.id.btn_done).performClick();
        assertEquals(false, sheet.isFinishing());

        address.setText("https://www.example.com/news");
        Intent result = ConfigScreens.done(sheet);
        assertEquals("https://www.example.com/news", result.getStringExtra("intent_params"));
        assertEquals("Open https://www.example.com/news", result.getStringExtra("label_params"));
    }

    @Test
    public void soundModeSheetShowsTheSavedModeAndReturnsThePickedOne() {
        // Saved: sound mode with the ringtone at 9, notifications at 4 and system sounds at 3.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("volume",
                SepPreloadConfigurationVolumeControlActivity.class, "2;9;15;5;4;15;1;3;15;2", 0));
        assertTrue(((RadioButton) sheet.findViewById(R.id.volume_sound_button)).isChecked());

        sheet.findViewById(R.id.volume_mute_layout).performClick();
        assertTrue(((RadioButton) sheet.findViewById(R.id.volume_mute_button)).isChecked());
        Intent result = ConfigScreens.done(sheet);
        // Mute: each stream is stored with volume 0 and the device's maximum, the mode last.
        AudioManager audio = sheet.getSystemService(AudioManager.class);
        assertEquals("2;0;" + audio.getStreamMaxVolume(AudioManager.STREAM_RING)
                        + ";5;0;" + audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
                        + ";1;0;" + audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) + ";0",
                result.getStringExtra("intent_params"));
        assertTrue(result.getStringExtra("label_params").startsWith("Sound mode: Mute"));
        assertTrue(result.getStringExtra("label_params").contains("\nNotifications: 0%\nSystem: 0%"));
    }
}
