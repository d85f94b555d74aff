package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadBluetoothSelectSettingActivity;
import com.samsung.android.app.routines.configui.ConfigUiLauncher;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.SpecificWifiConfigActivity;
import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.SpecificWifiNetworkValue;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Setup screens of the connection conditions, opened as the program opens them: specific Wi-Fi
 * networks, Wi-Fi signal strength and a specific Bluetooth device show the saved choice and return
 * the one set.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionSetupScreensTest {

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static RadioButton radio(AlertDialog dialog, int index) {
        RadioGroup group = dialog.findViewById(R.id.config_ui_radio_group);
        return (RadioButton) group.getChildAt(index);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConditionScreens.idle();
    }

    @Test
    public void specificWifiKeepsTheSavedNetworksAddsOneFromThePickerAndRemovesOne() {
        Activity screen = ConditionScreens.open("specify_wifi",
                "{\"decision_direction\":1,\"ap_list\":[{\"ssid\":\"Home\",\"bssids\":[\"aa\"]}]}");
        AlertDialog dialog = dialog();
        // Titled with what it sets, not with the app's name.
        assertEquals("Wi-Fi network", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(radio(dialog, 1).isChecked());
        RecyclerView list = dialog.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("Home"), networks(list));
        assertEquals("Wi-Fi network", ((TextView) dialog.findViewById(R.id.label_text)).getText().toString());

        // The add row, which reads Add, opens the network picker; a network already on the list is refused.
        assertEquals(screen.getString(R.string.add), ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        ConditionScreens.answer(screen, new Intent().putExtra("ap_value", "{\"ssid\":\"Home\",\"bssids\":[]}"));
        assertEquals(screen.getString(R.string.already_exists), ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        ConditionScreens.answer(screen, new Intent().putExtra("ap_value", "{\"ssid\":\"Office\",\"bssids\":[\"cc\"]}"));
        assertEquals(Arrays.asList("Home", "Office"), networks(list));
        // The list reuses its rows: once Home is removed, the first row shows Office.
        list.getChildAt(0).findViewById(R.id.remove_item_icon).performClick();
        assertEquals(Arrays.asList("Office"), networks(list));

        radio(dialog, 0).performClick();
        confirm(dialog);
        Intent result = ConditionScreens.result(screen);
        SpecificWifiNetworkValue saved = new SpecificWifiNetworkValue(screen, result.getStringExtra("intent_params"));
        assertTrue(saved.isConnectDirection());
        assertEquals(1, saved.getApValueList().size());
        assertEquals("Office", saved.getApValueList().get(0).getSsid());
        assertEquals(screen.getString(R.string.wifi_select_condition_enabled_label, "Office"), result.getStringExtra("label_params"));
    }

    @Test
    public void specificWifiKeepsANetworkAddedBeforeTheScreenIsRecreated() {
        RoutineCondition saved = ConditionScreens.declared("specify_wifi",
                "{\"decision_direction\":1,\"ap_list\":[{\"ssid\":\"Home\",\"bssids\":[\"aa\"]}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigUiLauncher.launchConfigUi(host, saved, 3, true);
        ActivityController<SpecificWifiConfigActivity> screen = Robolectric.buildActivity(
                SpecificWifiConfigActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        ConditionScreens.idle();
        RecyclerView list = dialog().findViewById(R.id.list_view);
        list.getChildAt(1).performClick();
        ConditionScreens.answer(screen.get(), new Intent().putExtra("ap_value", "{\"ssid\":\"Office\",\"bssids\":[\"cc\"]}"));
        assertEquals(Arrays.asList("Home", "Office"), networks(list));

        // Turning the phone recreates the screen; the network added stays on the list.
        screen.recreate();
        ConditionScreens.idle();
        assertEquals(Arrays.asList("Home", "Office"), networks(dialog().findViewById(R.id.list_view)));
    }

    /** The networks that the list's rows show, above its add row. */
    private static List<String> networks(RecyclerView list) {
        ConditionScreens.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        List<String> networks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            networks.add(firstText(list.getChildAt(i)).getText().toString());
        }
        return networks;
    }

    private static TextView firstText(View row) {
        return (TextView) ((ViewGroup) row).getChildAt(0);
    }

    @Test
    public void wifiSignalShowsTheSavedLevelAndReturnsThePickedOne() {
        Activity screen = ConditionScreens.open("wifi_rssi", "2");
        RadioGroup levels = screen.findViewById(R.id.wifi_rssi_radio_group);
        assertEquals(4, levels.getChildCount());
        // Strongest first: level 2 of 4 is the third row.
        assertTrue(((RadioButton) ((ViewGroup) levels.getChildAt(2)).getChildAt(0)).isChecked());
        levels.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_done).performClick();
        Intent result = ConditionScreens.result(screen);
        assertEquals("4", result.getStringExtra("intent_params"));
        assertEquals(screen.getResources().getQuantityString(R.plurals.plurals_wifi_rssi_condition_level, 4, 4),
                result.getStringExtra("label_params"));
    }

    @Test
    public void specificBluetoothShowsTheSavedDeviceAndReturnsThePickedOne() {
        Activity screen = ConditionScreens.open("specify_bluetooth", "00:11:22:33:44:55;1");
        AlertDialog dialog = dialog();
        assertEquals("Bluetooth device", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(radio(dialog, 1).isChecked());
        TextView bubble = dialog.findViewById(R.id.bubble_text);
        assertEquals("00:11:22:33:44:55", bubble.getText().toString());

        // The bubble opens the device picker, which hands back the device's name and address.
        dialog.findViewById(R.id.routine_add_item_text_container).performClick();
        // With Bluetooth off the picker asks for it; a tap on its switch turns it on.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55")));
        Activity picker = Robolectric.buildActivity(SepPreloadBluetoothSelectSettingActivity.class,
                shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get();
        ConditionScreens.idle();
        assertEquals("Turn on Bluetooth to see available devices.",
                ((TextView) picker.findViewById(R.id.status_text_view)).getText().toString());
        OtherScreensHost.tap(picker.findViewById(R.id.bluetooth_on_off_switch));
        assertTrue(adapter.isEnabled());
        // The phone reports Bluetooth on, and a device that the scan finds: the picker heads its
        // lists with plain words and a tap on the found device hands it back.
        picker.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        BluetoothDevice buds = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(buds).setAlias("Buds");
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, buds));
        ConditionScreens.idle();
        ExpandableListView devices = picker.findViewById(R.id.bluetooth_device_list_view);
        assertEquals("On", ((TextView) picker.findViewById(R.id.bluetooth_on_off_text)).getText().toString());
        assertEquals("Paired devices", ((TextView) devices.getChildAt(0).findViewById(R.id.header_title)).getText().toString());
        assertEquals("Available devices", ((TextView) devices.getChildAt(2).findViewById(R.id.header_title)).getText().toString());
        View found = devices.getChildAt(3);
        assertEquals("Buds", ((TextView) found.findViewById(R.id.device_name)).getText().toString());
        devices.performItemClick(found, 3, devices.getItemIdAtPosition(3));
        ConditionScreens.answer(screen, ConditionScreens.result(picker));
        assertEquals("Buds", bubble.getText().toString());
        radio(dialog, 0).performClick();
        confirm(dialog);
        Intent result = ConditionScreens.result(screen);
        assertEquals("66:77:88:99:AA:BB;0", result.getStringExtra("intent_params"));
        assertEquals("Connected to Buds", result.getStringExtra("label_params"));
    }
}
