package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.domainmodel.support.preload.configui.twooptions.TwoOptionsDialogActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad.SepPreloadKeyboardSoundActionActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.keyborad.SepPreloadKeyboardVibrationActionActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.mobiledataonlyapp.SepPreloadActionMobileDataOnlyAppSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.nfc.NfcConfigActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.nightmode.NightModeConfigActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.performancemode.SepPreloadConfigurationPerformanceModeSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.powersavingmode.SepPreloadConfigurationPowerModeSettingActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout.ScreenTimeoutConfigActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.videoenhancer.VideoBrightnessConfigActivity;
import com.samsung.android.app.routines.preloadproviders.settings.actions.wifi.WifiConfigActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.hardkey.HardKeyConfigActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.hardkey.SepPreloadHardKeySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The choice setup screens (two options, a list, a bottom sheet of options), opened as the builder
 * opens them, show the saved choice and hand back the one the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceSetupScreensTest {

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static RadioButton radio(AlertDialog dialog, int index) {
        RadioGroup group = dialog.findViewById(R.id.config_ui_radio_group);
        return (RadioButton) group.getChildAt(index);
    }

    @Test
    public void twoOptionScreensShowTheSavedSideAndReturnThePickedOne() {
        // Wi-Fi saved as "turn off" (the negative side): Off is checked; the user picks On.
        Activity wifi = ConfigScreens.open(ConfigScreens.action("wifi_on", WifiConfigActivity.class, "1", 1));
        AlertDialog dialog = dialog();
        assertEquals("On", radio(dialog, 0).getText().toString());
        assertEquals("Off", radio(dialog, 1).getText().toString());
        assertTrue(radio(dialog, 1).isChecked());
        TextView description = dialog.findViewById(R.id.config_ui_description);
        assertEquals(wifi.getString(R.string.setting_guide_text_action_wifi), description.getText().toString());
        radio(dialog, 0).performClick();
        ConfigScreens.confirm(dialog);
        assertEquals(0, ConfigScreens.result(wifi).getIntExtra("is_negative", -1));

        // Night mode returns the UI mode to set as its parameter, beside its label.
        Activity night = ConfigScreens.open(ConfigScreens.action("night_mode", NightModeConfigActivity.class, "2", 0));
        dialog = dialog();
        radio(dialog, 1).performClick();
        ConfigScreens.confirm(dialog);
        Intent result = ConfigScreens.result(night);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("Off", result.getStringExtra("label_params"));
        assertEquals(1, result.getIntExtra("is_negative", -1));

        // The keyboard's two screens are the same dialog under their own titles.
        ConfigScreens.open(ConfigScreens.action("keyboard_sound", SepPreloadKeyboardSoundActionActivity.class, null, 1));
        assertEquals("Keyboard sound", title(dialog()));
        assertTrue(radio(dialog(), 1).isChecked());
        ConfigScreens.open(ConfigScreens.action("keyboard_vibration", SepPreloadKeyboardVibrationActionActivity.class, null, 0));
        assertEquals("Keyboard vibration", title(dialog()));
        assertTrue(radio(dialog(), 0).isChecked());

        // The video enhancer, under its own title, names its two sides and says what it does; Normal is its negative side.
        Activity video = ConfigScreens.open(ConfigScreens.action("video_enhancer", VideoBrightnessConfigActivity.class, "1", 0));
        dialog = dialog();
        assertEquals("Video brightness", title(dialog));
        assertEquals("Bright", radio(dialog, 0).getText().toString());
        assertTrue(radio(dialog, 0).isChecked());
        description = dialog.findViewById(R.id.config_ui_description);
        assertEquals(video.getString(R.string.video_brightness_action_setting_guide_text), description.getText().toString());
        radio(dialog, 1).performClick();
        ConfigScreens.confirm(dialog);
        assertEquals(1, ConfigScreens.result(video).getIntExtra("is_negative", -1));
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void aToggleWithoutItsOwnScreenOpensTheTwoOptionDialogWithItsLabels() {
        // An action that supports a negative side but names no screen gets the two-option dialog,
        // its labels read from the action's own resources.
        com.samsung.android.app.routines.datamodel.data.RoutineAction action =
                ConfigScreens.action("keyboard_sound", null, null, 0);
        action.setLabelResourceId(R.string.keyboard_sound_action_label_galaxy);
        action.setEnabledLabelResourceId(R.string.on);
        action.setNegativeEnabledLabelResourceId(R.string.off);
        Intent intent = ConfigScreens.launchIntent(action);
        assertEquals(TwoOptionsDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Keyboard sound", intent.getStringExtra("label_rsrc_id"));
        assertEquals("On", intent.getStringExtra("enabled_label_rsrc_id"));
    }

    @Test
    public void listScreensPreselectTheSavedValue() {
        // NFC saved as off: the list opens on Off; picking On returns mode 1 with its label.
        Activity nfc = ConfigScreens.open(ConfigScreens.action("nfc_on", NfcConfigActivity.class, "0", 0));
        AlertDialog dialog = dialog();
        ListView list = dialog.getListView();
        assertEquals(list.getCount() - 1, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(0);
        ConfigScreens.confirm(dialog);
        Intent result = ConfigScreens.result(nfc);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("On", result.getStringExtra("label_params"));

        // Hard key saved as Back; the user picks Recent apps.
        Activity key = ConfigScreens.open(ConfigScreens.action("hard_key", HardKeyConfigActivity.class,
                String.valueOf(KeyEvent.KEYCODE_BACK), 0));
        dialog = dialog();
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(2);
        ConfigScreens.confirm(dialog);
        result = ConfigScreens.result(key);
        assertEquals(String.valueOf(KeyEvent.KEYCODE_APP_SWITCH), result.getStringExtra("intent_params"));
        assertEquals("Recent apps", result.getStringExtra("label_params"));

        // Screen timeout saved as one minute; the user picks five minutes.
        Activity timeout = ConfigScreens.open(ConfigScreens.action("screen_timeout", ScreenTimeoutConfigActivity.class, "60000", 0));
        dialog = dialog();
        assertEquals("Screen timeout", title(dialog));
        assertEquals("1 minute", dialog.getListView().getItemAtPosition(dialog.getListView().getCheckedItemPosition()));
        shadowOf(dialog.getListView()).performItemClick(4);
        ConfigScreens.confirm(dialog);
        result = ConfigScreens.result(timeout);
        assertEquals("300000", result.getStringExtra("intent_params"));
        assertEquals("5 minutes", result.getStringExtra("label_params"));

        // Cancel leaves no result.
        Activity cancelled = ConfigScreens.open(ConfigScreens.action("nfc_on", NfcConfigActivity.class, "1", 0));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void aListScreenTurnedKeepsOneDialogWithThePickedItem() {
        // NFC saved as off; the user picks On and turns the phone.
        ActivityController<NfcConfigActivity> nfc = Robolectric.buildActivity(NfcConfigActivity.class,
                ConfigScreens.launchIntent(ConfigScreens.action("nfc_on", NfcConfigActivity.class, "0", 0))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(dialog().getListView()).performItemClick(0);
        nfc.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int showing = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            showing += shown.isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
        assertEquals(0, dialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void screenTimeoutSavedAtALengthThisPhoneHidesStartsOnFifteenSeconds() {
        // This carrier's phones offer no 30 minutes; the routine was saved with it elsewhere.
        ShadowSystemProperties.override("ro.csc.sales_code", "ATT");
        Activity timeout = ConfigScreens.open(ConfigScreens.action("screen_timeout", ScreenTimeoutConfigActivity.class, "1800000", 0));
        AlertDialog dialog = dialog();
        assertEquals(6, dialog.getListView().getCount());
        ConfigScreens.confirm(dialog);
        assertEquals("15000", ConfigScreens.result(timeout).getStringExtra("intent_params"));
    }

    @Test
    public void optionSheetsShowTheSavedOptionAndReturnThePickedOne() {
        // Performance mode saved as Entertainment (2).
        Activity mode = ConfigScreens.open(ConfigScreens.action("specific_performance_mode",
                SepPreloadConfigurationPerformanceModeSettingActivity.class, "2", 0));
        RadioGroup group = mode.findViewById(R.id.dialog_radio_group);
        assertEquals(4, group.getChildCount());
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        assertEquals("Entertainment", ((RadioButton) group.getChildAt(2)).getText().toString());
        ((RadioButton) group.getChildAt(1)).performClick();
        Intent result = ConfigScreens.done(mode);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("Game", result.getStringExtra("label_params"));

        // Power saving saved as off: Off is checked in its dialog; the user turns it on.
        Activity power = ConfigScreens.open(ConfigScreens.action("upsm_on",
                SepPreloadConfigurationPowerModeSettingActivity.class, "0", 0));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Power saving", shadowOf(dialog).getTitle().toString());
        group = dialog.findViewById(R.id.routine_dialog_radio_group);
        assertEquals("Off", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());
        group.getChildAt(0).performClick();
        ConfigScreens.confirm(dialog);
        result = ConfigScreens.result(power);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("On", result.getStringExtra("label_params"));

        // With nothing saved the hard key sheet starts on Home; Cancel closes without a result.
        Activity key = ConfigScreens.open(ConfigScreens.action("hard_key", SepPreloadHardKeySettingActivity.class, null, 0));
        group = key.findViewById(R.id.dialog_radio_group);
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        assertEquals("Home", ((RadioButton) group.getChildAt(0)).getText().toString());
        key.findViewById(R.id.btn_cancel).performClick();
        assertTrue(key.isFinishing());
        assertFalse(shadowOf(key).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void twoOptionSheetShowsTheSavedSideAndGuidesToTheSetting() {
        // Mobile data only apps, saved as "turn off": Off is checked; the guide links to the setting.
        Activity sheet = ConfigScreens.open(ConfigScreens.action("mobile_data_only_app",
                SepPreloadActionMobileDataOnlyAppSettingActivity.class, "1", 1));
        RadioGroup group = sheet.findViewById(R.id.dialog_radio_group);
        assertEquals("Off", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());
        TextView guide = sheet.findViewById(R.id.guide_body_text);
        assertEquals(android.view.View.VISIBLE, guide.getVisibility());

        ((RadioButton) group.getChildAt(0)).performClick();
        assertEquals(0, ConfigScreens.done(sheet).getIntExtra("is_negative", -1));
    }
}
