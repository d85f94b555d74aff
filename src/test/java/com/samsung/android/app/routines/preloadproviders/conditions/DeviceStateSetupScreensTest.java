package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.configui.ConfigUiLauncher;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.preloadproviders.system.conditions.charging.SepPreloadBatteryPluggedSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Setup screens of the device-state conditions, opened as the program opens them: battery level,
 * charging, sound mode and fold state show the saved choice and return the one set.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateSetupScreensTest {

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConditionScreens.idle();
    }

    @Test
    public void batteryLevelShowsTheSavedPercentAndDirection() {
        Activity screen = ConditionScreens.open("battery_condition", "30;1");
        AlertDialog dialog = dialog();
        // Titled with what it sets, not with the app's name.
        assertEquals("Battery level", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        EditText percent = dialog.findViewById(R.id.editTextNumberDecimal);
        assertEquals("30", percent.getText().toString());
        RadioGroup options = dialog.findViewById(R.id.config_ui_radio_group);
        assertTrue(((RadioButton) options.getChildAt(1)).isChecked());

        // Out of range, the level can't be saved.
        percent.setText("0");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        percent.setText("15");
        options.getChildAt(0).performClick();
        confirm(dialog);
        Intent result = ConditionScreens.result(screen);
        assertEquals("15;0", result.getStringExtra("intent_params"));
        assertEquals(screen.getString(R.string.battery_percent_condition_enabled_label, 15),
                result.getStringExtra("label_params"));
    }

    @Test
    public void chargingShowsTheSavedSideAndReturnsThePickedOne() {
        // Saved as charging by wire; this phone has no fast wireless charging, so the charger
        // choice is hidden and the saved type is kept.
        Activity screen = ConditionScreens.open("plugged_battery", "2");
        assertTrue(((RadioButton) screen.findViewById(R.id.battery_plugged_connected_radio_button)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.checkbox_layout).getVisibility());
        screen.findViewById(R.id.battery_plugged_disconnected_radio_button).performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.battery_plugged_connected_radio_button)).isChecked());
        screen.findViewById(R.id.btn_done).performClick();
        Intent result = ConditionScreens.result(screen);
        assertEquals("2", result.getStringExtra("intent_params"));
        assertEquals(1, result.getIntExtra("is_negative", -1));
        assertEquals(screen.getString(R.string.battery_charging_condition_negative_enabled_label),
                result.getStringExtra("label_params"));
    }

    @Test
    public void anUnpluggedConditionWithoutTypeTurnedToChargingReturnsAnyCharger() {
        // Saved as not charging with no charger type, as older versions saved it; this phone has no
        // fast wireless charging, so the charger choice stays hidden.
        RoutineCondition saved = ConditionScreens.declared("plugged_battery", "");
        saved.getInstance().setNegative(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigUiLauncher.launchConfigUi(host, saved, 3, true);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(SepPreloadBatteryPluggedSettingActivity.class, started).setup().get();
        assertTrue(((RadioButton) screen.findViewById(R.id.battery_plugged_disconnected_radio_button)).isChecked());
        screen.findViewById(R.id.battery_plugged_connected_radio_button).performClick();
        screen.findViewById(R.id.btn_done).performClick();
        Intent result = ConditionScreens.result(screen);
        assertEquals("4", result.getStringExtra("intent_params"));
        assertEquals(0, result.getIntExtra("is_negative", -1));
        assertEquals(screen.getString(R.string.battery_charging_condition_enabled_label),
                result.getStringExtra("label_params"));
    }

    @Test
    public void soundModeShowsTheSavedModeAndReturnsThePickedOne() {
        Activity screen = ConditionScreens.open("ringer_mode", "0");
        assertTrue(((RadioButton) screen.findViewById(R.id.volume_mute_button)).isChecked());
        screen.findViewById(R.id.volume_sound_layout).performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.volume_mute_button)).isChecked());
        screen.findViewById(R.id.btn_done).performClick();
        Intent result = ConditionScreens.result(screen);
        assertEquals("2", result.getStringExtra("intent_params"));
        assertEquals("Sound", result.getStringExtra("label_params"));
    }

    @Test
    public void foldStateShowsTheSavedStateAndReturnsThePickedOne() {
        // Saved as completely closed (0), the last state listed.
        Activity screen = ConditionScreens.open("fold_state", "0");
        AlertDialog dialog = dialog();
        ListView states = dialog.getListView();
        assertEquals(states.getCount() - 1, states.getCheckedItemPosition());
        shadowOf(states).performItemClick(0);
        confirm(dialog);
        Intent result = ConditionScreens.result(screen);
        assertEquals("1", result.getStringExtra("intent_params"));
        assertEquals("Completely opened", result.getStringExtra("label_params"));
    }
}
