package com.samsung.android.app.routines.preloadproviders.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.picker.widget.SeslNumberPicker;

import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.bluetooth.SepPreloadDisconnectPairedBluetoothActivity;
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.CoverScreenBrightnessConfigActivity;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.MessageSettingActivity;
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.website.UrlActionConfigActivity;
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications.SepPreloadConfigurationReadNotificationsActivity;
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.confirmation.ConfirmationActionConfigurationActivity;
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.advanced.delay.DelayActionConfigurationActivity;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The built-ins' setup screens, opened the way the builder opens them (the saved parameter values
 * as JSON under "intent_params"), hand the chosen values back as their result.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

    private static <T extends Activity> T open(Class<T> screen, ParameterValues saved) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (saved != null) {
            intent.putExtra("intent_params", saved.toJsonString());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ParameterValues result(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return ParameterValues.fromJsonString(shadowOf(activity).getResultIntent().getStringExtra("intent_params"));
    }

    private static void pressDone(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogScreensReturnTheirParameters() {
        // Open a website: the typed address.
        Activity url = open(UrlActionConfigActivity.class, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText address = dialog.findViewById(ResourceIds.uri_edit_text);
        assertEquals("http://", address.getText().toString());
        address.setText("https://www.example.com/news");
        pressDone(dialog);
        assertTrue(url.isFinishing());
        assertEquals("https://www.example.com/news", result(url).getString("url_key", ""));

        // Wait: the saved 2:05 is shown; the user turns the seconds to 30.
        ParameterValues saved = new ParameterValues();
        saved.putFloat("delay_time", 125f);
        Activity delay = open(DelayActionConfigurationActivity.class, saved);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeslNumberPicker minutes = dialog.findViewById(ResourceIds.minute_picker);
        SeslNumberPicker seconds = dialog.findViewById(ResourceIds.second_picker);
        assertEquals(2, minutes.getValue());
        assertEquals(5, seconds.getValue());
        seconds.setValue(30);
        pressDone(dialog);
        assertEquals(150f, result(delay).getFloat("delay_time", 0f), 0f);

        // Ask before going on: the typed message; blank text can't be saved.
        Activity confirmation = open(ConfirmationActionConfigurationActivity.class, null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(ResourceIds.confirmation_content);
        message.setText("   ");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        message.setText("Leave the lights on?");
        pressDone(dialog);
        assertEquals("Leave the lights on?", result(confirmation).getString("description", ""));
    }

    @Test
    public void urlScreenKeepsAnAddressThatIsNotAWebAddressOpenAndReturnsNothing() {
        Activity url = open(UrlActionConfigActivity.class, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResourceIds.uri_edit_text)).setText("not an address");
        pressDone(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(url.isFinishing());
        assertNull(shadowOf(url).getResultIntent());
    }

    @Test
    public void bluetoothScreenListsThePairedDevicesAndReturnsTheChosenOne() {
        BluetoothApps.install(RuntimeEnvironment.getApplication());
        BluetoothDevice headphones = BluetoothApps.pair("00:11:22:33:44:55", "Headphones");
        BluetoothDevice car = BluetoothApps.pair("66:77:88:99:AA:BB", "Car kit");

        ParameterValues saved = new ParameterValues();
        saved.putString("device_id", car.getAddress());
        Activity screen = open(SepPreloadDisconnectPairedBluetoothActivity.class, saved);
        RecyclerView list = screen.findViewById(ResourceIds.paired_bluetooth_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The saved device is checked; the user picks the other one.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder headphonesRow =
                "Headphones".equals(((TextView) first.itemView.findViewById(ResourceIds.device_name)).getText().toString())
                        ? first : second;
        RecyclerView.ViewHolder carRow = headphonesRow == first ? second : first;
        assertTrue(((RadioButton) carRow.itemView.findViewById(ResourceIds.radio_button)).isChecked());
        headphonesRow.itemView.findViewById(ResourceIds.radio_button).performClick();
        screen.findViewById(ResourceIds.btn_done).performClick();

        assertTrue(screen.isFinishing());
        ParameterValues chosen = result(screen);
        assertEquals(headphones.getAddress(), chosen.getString("device_id", ""));
        assertFalse(chosen.getBoolean("is_connection_request", true));
    }

    @Test
    public void readNotificationsScreenReturnsItsParameters() {
        // Read notifications: the switch to skip silent ones, restored from the saved values.
        ParameterValues saved = new ParameterValues();
        saved.putBoolean("do_not_read_silent_notifications", true);
        saved.putStringArray("selected_applications", new String[0]);
        // Notification access is granted, as the picker needs it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                .setNotificationListenerAccessGranted(new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                        "com.samsung.android.app.routines.preloadproviders.common.notification.PreloadNotificationListenerService"), true);
        Activity read = open(SepPreloadConfigurationReadNotificationsActivity.class, saved);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((Switch) dialog.findViewById(ResourceIds.silent_notification_switch)).isChecked());
        pressDone(dialog);
        ParameterValues reading = result(read);
        assertTrue(reading.getBoolean("do_not_read_silent_notifications", false));
        assertEquals(0f, reading.getFloat("app_selection_restricted", -1f), 0f);
    }

    @Test
    public void coverScreenBrightnessScreenReturnsTheSavedLevel() {
        // 72 is level 3 of 5; done hands 72 back.
        ParameterValues saved = new ParameterValues();
        saved.putFloat("cover_screen_brightness", 72f);
        Activity cover = open(CoverScreenBrightnessConfigActivity.class, saved);
        assertEquals("60%", ((TextView) cover.findViewById(com.samsung.android.app.routines.R.id.cover_screen_brightness_label)).getText().toString());
        cover.findViewById(ResourceIds.btn_done).performClick();
        assertTrue(cover.isFinishing());
        assertEquals(72f, result(cover).getFloat("cover_screen_brightness", -1f), 0f);
    }

    @Test
    public void messageConditionScreenReturnsTheSavedKeywords() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECEIVE_MMS);
        ParameterValues saved = new ParameterValues();
        saved.putString("sender_type", "1");
        saved.putString("contacts", "[]");
        saved.putStringArray("keywords", new String[]{"parcel", "invoice"});
        Activity message = open(MessageSettingActivity.class, saved);
        assertTrue(((RadioButton) message.findViewById(ResourceIds.specific_keywords)).isChecked());
        message.findViewById(ResourceIds.btn_done).performClick();
        assertTrue(message.isFinishing());
        ParameterValues condition = result(message);
        assertEquals("1", condition.getString("sender_type", ""));
        assertEquals("[]", condition.getString("contacts", ""));
        assertEquals(java.util.Arrays.asList("parcel", "invoice"), java.util.Arrays.asList(condition.getStringArray("keywords")));
    }

    @Test
    public void messageConditionScreenTakesATouchWhileItAsksForThePermission() {
        Activity message = open(MessageSettingActivity.class, null);
        MotionEvent touch = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        message.dispatchTouchEvent(touch);
        touch.recycle();
        assertFalse(message.isDestroyed());
    }
}
