package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.routines.standin.ReadOnlyProvider;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.settings.actions.aod.SepPreloadAodSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.mediavolume.SepPreloadMediaVolumeActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.SepPreloadActionMotionSmoothnessSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution.SepPreloadActionScreenResolutionSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.musicshare.SepPreloadInstantSessionSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.rotation.SepPreloadActionRotationSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom.SepPreloadActionScreenLayoutAndZoomSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom.SepPreloadActionScreenZoomSettingActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.SepPreloadActionCustomNotificationActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.quickdeclinemessage.SepPreloadConfigurationQuickDeclineMessageContents;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom-sheet setup screens of the display, sound and notification actions, opened as the
 * builder opens them: each shows the saved value and returns the one the user sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSheetsTest {

    @Test
    public void alwaysOnDisplaySheet() {
        // Saved: on, tap to show, portrait.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("aod_on", SepPreloadAodSettingActivity.class, "1;0;5", 0));
        assertTrue(((Switch) sheet.findViewById(R.id.aod_switch)).isChecked());
        assertTrue(((RadioButton) sheet.findViewById(R.id.aod_display_mode_tap_to_show_button)).isChecked());

        sheet.findViewById(R.id.aod_display_mode_show_always_layout).performClick();
        assertFalse(((RadioButton) sheet.findViewById(R.id.aod_display_mode_tap_to_show_button)).isChecked());
        Intent result = ConfigScreens.done(sheet);
        assertEquals("1;1;5", result.getStringExtra("intent_params"));
        assertEquals("On\nShow always, Portrait", result.getStringExtra("label_params"));
    }

    @Test
    public void alwaysOnDisplaySheetOfANewActionShowsTheDevicesShowTime() {
        // The device shows the always-on display on tap.
        Robolectric.setupContentProvider(AodSettings.class, "com.samsung.android.app.aodservice.provider");
        Activity sheet = ConfigScreens.open(ConfigScreens.action("aod_on", SepPreloadAodSettingActivity.class, null, 0));
        assertTrue(((RadioButton) sheet.findViewById(R.id.aod_display_mode_tap_to_show_button)).isChecked());
        assertEquals("0", ConfigScreens.done(sheet).getStringExtra("intent_params").split(";")[1]);
    }

    /** The always-on display app's settings, as its provider serves them. */
    public static final class AodSettings extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"aod_display_mode"});
            cursor.addRow(new Object[]{0});
            return cursor;
        }
    }

    @Test
    public void instantSessionSheet() {
        // Saved: on, shared with everyone, asking every time.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("instant_session",
                SepPreloadInstantSessionSettingActivity.class, "1;1;0", 0));
        assertTrue(((Switch) sheet.findViewById(R.id.instant_session_switch)).isChecked());
        assertTrue(((RadioButton) sheet.findViewById(R.id.instant_session_share_range_everyone_button)).isChecked());
        assertTrue(((RadioButton) sheet.findViewById(R.id.instant_session_permission_every_time_button)).isChecked());
        // Each control says what it is.
        List<String> words = new ArrayList<>();
        for (int id : new int[] {R.id.instant_session_switch, R.id.instant_session_share_range_contact_button,
                R.id.instant_session_share_range_everyone_button, R.id.instant_session_permission_every_time_button,
                R.id.instant_session_permission_auto_button, R.id.btn_cancel, R.id.btn_done}) {
            words.add(((TextView) sheet.findViewById(id)).getText().toString());
        }
        assertEquals(List.of("Music share", "Contacts only", "Everyone", "Ask every time", "Accept automatically",
                "Cancel", "Done"), words);

        sheet.findViewById(R.id.instant_session_share_range_contact_button).performClick();
        assertEquals("1;0;0", ConfigScreens.done(sheet).getStringExtra("intent_params"));
    }

    @Test
    public void screenZoomSheetStepsThroughTheSizes() {
        Activity sheet = ConfigScreens.open(ConfigScreens.action("screen_zoom",
                SepPreloadActionScreenZoomSettingActivity.class, "0", 0));
        SeekBar bar = sheet.findViewById(R.id.seek_bar);
        assertEquals(0, bar.getProgress());
        sheet.findViewById(R.id.screen_zoom_add_img).performClick();
        Intent result = ConfigScreens.done(sheet);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("Medium", result.getStringExtra("label_params"));
    }

    @Test
    public void mediaVolumeSheetReturnsTheSavedVolumes() {
        // Saved: the speaker at 50 and USB headsets at 70 (music stream 3, out of the device's 150).
        Activity sheet = ConfigScreens.open(ConfigScreens.action("media_volume",
                SepPreloadMediaVolumeActivity.class, "3;50;150;2;3;70;150;22", 0));
        String params = ConfigScreens.done(sheet).getStringExtra("intent_params");
        assertTrue(params, params.contains("3;50;150;2"));
        assertTrue(params, params.contains("3;70;150;22"));
        // Wired headsets and headphones take the USB headset's volume.
        assertTrue(params, params.contains("3;70;150;3"));
        assertTrue(params, params.contains("3;70;150;4"));
    }

    @Test
    public void mediaVolumeSheetKeepsTheUsersVolumeOverAPause() {
        Intent launch = ConfigScreens.launchIntent(ConfigScreens.action("media_volume",
                SepPreloadMediaVolumeActivity.class, "3;50;150;2;3;70;150;22", 0));
        ActivityController<SepPreloadMediaVolumeActivity> screen =
                Robolectric.buildActivity(SepPreloadMediaVolumeActivity.class, launch).setup();
        // The user drags the speaker's slider to full, then the sheet is covered and shown again.
        ListView rows = screen.get().findViewById(R.id.volume_control_container);
        SeekBar speaker = rows.getChildAt(0).findViewById(R.id.volume_row_slider);
        long now = SystemClock.uptimeMillis();
        float y = speaker.getHeight() / 2f;
        speaker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, speaker.getWidth() / 2f, y, 0));
        speaker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, speaker.getWidth(), y, 0));
        speaker.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, speaker.getWidth(), y, 0));
        screen.pause().resume();

        String params = ConfigScreens.done(screen.get()).getStringExtra("intent_params");
        assertTrue(params, params.contains("3;150;150;2"));
        assertTrue(params, params.contains("3;70;150;22"));
    }

    @Test
    public void customNotificationSheetEditsTheSavedNotification() {
        // The channels exist from the app's start.
        NotificationChannelManager.createChannels(PreloadActions.context(), false);
        Activity sheet = ConfigScreens.open(ConfigScreens.action("custom_notification",
                SepPreloadActionCustomNotificationActivity.class, "Parking;Level 3;1;4", 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.title_text);
        assertEquals("Parking", title.getText().toString());
        assertTrue(((Switch) dialog.findViewById(R.id.read_notification_aloud_switch)).isChecked());

        // An empty title cannot be saved.
        title.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // A semicolon typed in the title does not split the saved fields.
        title.setText("Car; blue");
        ConfigScreens.confirm(dialog);
        Intent result = ConfigScreens.result(sheet);
        assertEquals("Car\uff1b blue;Level 3;1;4", result.getStringExtra("intent_params"));
        assertTrue(result.getStringExtra("label_params").startsWith("Car\uff1b blue, "));
    }

    @Test
    public void quickDeclineMessageSheet() {
        shadowOf((android.app.Application) PreloadActions.context()).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        Activity sheet = ConfigScreens.open(ConfigScreens.action("quick_decline_message",
                SepPreloadConfigurationQuickDeclineMessageContents.class, "3;I will call you later.", 0));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        RadioButton third = dialog.findViewById(R.id.decline_msg_3);
        assertTrue(third.isChecked());
        assertEquals("I will call you later.", third.getText().toString());

        // The user writes a message of their own.
        ((RadioButton) dialog.findViewById(R.id.custom_decline_msg)).performClick();
        ((EditText) dialog.findViewById(R.id.decline_msg_edit)).setText("In a meeting");
        ConfigScreens.confirm(dialog);
        Intent result = ConfigScreens.result(sheet);
        assertEquals("0;In a meeting", result.getStringExtra("intent_params"));
        assertEquals("In a meeting", result.getStringExtra("label_params"));
    }

    @Test
    public void rotationSheet() {
        // Saved: portrait, the home screen kept upright, the call screen turning.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("rotation_screen",
                SepPreloadActionRotationSettingActivity.class, "0;0;1;0;1", 0));
        assertTrue(((RadioButton) sheet.findViewById(R.id.rotation_radio_portrait)).isChecked());
        assertFalse(((Switch) sheet.findViewById(R.id.rotation_switch_homescreen)).isChecked());
        assertTrue(((Switch) sheet.findViewById(R.id.rotation_switch_callscreen)).isChecked());

        // Auto rotate lets every screen turn.
        sheet.findViewById(R.id.rotation_radio_auto_rotate).performClick();
        Intent result = ConfigScreens.done(sheet);
        assertEquals("1;-1;0;1;1", result.getStringExtra("intent_params"));
        assertEquals("Auto rotate", result.getStringExtra("label_params"));
    }

    @Test
    public void rotationSheetTakesReversePortraitAsPortrait() {
        // Saved: auto rotate off, turned upside down (user rotation 2).
        Activity sheet = ConfigScreens.open(ConfigScreens.action("rotation_screen",
                SepPreloadActionRotationSettingActivity.class, "0;2;1;0;1", 0));
        assertEquals("Portrait", SepPreloadActionRotationSettingActivity.getLabelForParams(sheet, "0;2;1;0;1"));
        assertTrue(((RadioButton) sheet.findViewById(R.id.rotation_radio_portrait)).isChecked());
        assertEquals("0;0;1;0;1", ConfigScreens.done(sheet).getStringExtra("intent_params"));
    }

    @Test
    public void screenLayoutAndZoomSheet() {
        // Saved: phone view, zoomed in; the user zooms out.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("screen_layout_and_zoom",
                SepPreloadActionScreenLayoutAndZoomSettingActivity.class, "{\"view_mode\":\"larger_content\",\"zoom_level\":1}", 0));
        assertTrue(((RadioButton) sheet.findViewById(R.id.screen_layout_phone_option_radio_button)).isChecked());
        assertEquals(1, ((SeekBar) sheet.findViewById(R.id.seek_bar)).getProgress());
        sheet.findViewById(R.id.screen_zoom_delete_img).performClick();
        Intent result = ConfigScreens.done(sheet);
        assertEquals("{\"view_mode\":\"larger_content\",\"zoom_level\":0}", result.getStringExtra("intent_params"));
        assertEquals("Phone view, Small", result.getStringExtra("label_params"));
    }

    @Test
    public void motionSmoothnessAndResolutionSheets() {
        // This display has no high refresh rate at WQHD+: adaptive smoothness with WQHD+ can't be saved.
        Activity refused = ConfigScreens.open(ConfigScreens.action("motion_smoothness_and_screen_resolution",
                SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.class, "1;2", 0));
        refused.findViewById(R.id.btn_done).performClick();
        assertFalse(refused.isFinishing());

        // Saved: standard smoothness at WQHD+; choosing adaptive moves the resolution to FHD+.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("motion_smoothness_and_screen_resolution",
                SepPreloadActionMotionSmoothnessAndScreenResolutionSettingActivity.class, "0;2", 0));
        RadioGroup rates = sheet.findViewById(R.id.routine_motion_smoothness_radio_group);
        assertEquals("Standard", ((RadioButton) rates.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) rates.getChildAt(1)).isChecked());
        assertTrue(((RadioButton) sheet.findViewById(R.id.resolution_wqhd_button)).isChecked());
        rates.getChildAt(0).performClick();
        assertTrue(((RadioButton) sheet.findViewById(R.id.resolution_fhd_button)).isChecked());
        assertFalse(sheet.findViewById(R.id.resolution_wqhd_button).isEnabled());
        Intent result = ConfigScreens.done(sheet);
        assertEquals("1;1", result.getStringExtra("intent_params"));
        assertEquals("Adaptive\nFHD+", result.getStringExtra("label_params"));

        // Each half has a sheet of its own.
        Activity smoothness = ConfigScreens.open(ConfigScreens.action("motion_smoothness",
                SepPreloadActionMotionSmoothnessSettingActivity.class, "0", 0));
        rates = smoothness.findViewById(R.id.routine_motion_smoothness_radio_group);
        assertTrue(((RadioButton) rates.getChildAt(1)).isChecked());
        rates.getChildAt(0).performClick();
        assertEquals("1", ConfigScreens.done(smoothness).getStringExtra("intent_params"));

        Activity resolution = ConfigScreens.open(ConfigScreens.action("screen_resolution",
                SepPreloadActionScreenResolutionSettingActivity.class, "2", 0));
        assertTrue(((RadioButton) resolution.findViewById(R.id.resolution_wqhd_button)).isChecked());
        resolution.findViewById(R.id.resolution_hd_layout).performClick();
        result = ConfigScreens.done(resolution);
        assertEquals("0", result.getStringExtra("intent_params"));
        assertEquals("HD+", result.getStringExtra("label_params"));
    }
}
