package com.samsung.android.app.routines.smartthings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SepPreloadDeviceControlEnterActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsControlDevicesActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.SmartThingsTVControlActivity;
import com.samsung.android.oneconnect.companionservice.SmartHomeAppHost;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Device control's second and third screens: the control-devices screen (ControlDevicesBinding, a
 * DeviceItemBinding row per device) and the TV control screen (ControlTvDialogBinding), reached from
 * a saved action's parameters, return the states chosen on them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlScreensTest {

    @Test
    public void theDeviceQueryRunsAgainWhenTheUserComesBackBeforeItsAnswer() throws Exception {
        SmartHomeAppHost.install(RuntimeEnvironment.getApplication());
        // The query waits on its background scheduler until the test lets it run.
        TestScheduler background = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        try {
            Intent saved = new Intent().putExtra("intent_params", "home;TV&tv-1&false");
            ActivityController<SepPreloadDeviceControlEnterActivity> enter =
                    Robolectric.buildActivity(SepPreloadDeviceControlEnterActivity.class, saved).setup();
            // The user leaves before the smart-home app has answered, then comes back.
            enter.pause().stop();
            enter.restart().resume();
            background.triggerActions();
            ShadowActivity.IntentForResult toControl = SmartHomeWait.nextStarted(enter.get());
            assertEquals(SmartThingsControlDevicesActivity.class.getName(), toControl.intent.getComponent().getClassName());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void controlScreensReturnTheTvChannelChosenOnTheTvControlScreen() throws Exception {
        SmartHomeAppHost.install(RuntimeEnvironment.getApplication());
        Intent saved = new Intent().putExtra("intent_params", "home;TV&tv-1&false");
        SepPreloadDeviceControlEnterActivity enter =
                Robolectric.buildActivity(SepPreloadDeviceControlEnterActivity.class, saved).setup().get();
        ShadowActivity.IntentForResult toControl = SmartHomeWait.nextStarted(enter);
        assertEquals(SmartThingsControlDevicesActivity.class.getName(), toControl.intent.getComponent().getClassName());

        // Control devices: one row for the TV (off), with its control-TV option, and the add row.
        SmartThingsControlDevicesActivity control =
                Robolectric.buildActivity(SmartThingsControlDevicesActivity.class, toControl.intent).setup().get();
        RecyclerView list = control.findViewById(R.id.recycler_view);
        SmartHomeWait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        SmartHomeWait.layout(control);
        View tvRow = list.getChildAt(0);
        assertEquals("TV", ((TextView) tvRow.findViewById(R.id.device_name)).getText().toString());
        assertTrue(((android.widget.RadioButton) tvRow.findViewById(R.id.radio_button_action_off)).isChecked());
        assertEquals(View.VISIBLE, tvRow.findViewById(R.id.layout_control_tv).getVisibility());
        tvRow.findViewById(R.id.layout_control_tv).performClick();
        ShadowActivity.IntentForResult toTv = SmartHomeWait.nextStarted(control);

        // TV control: nothing set yet, so Done waits; channel up chosen in its dialog.
        SmartThingsTVControlActivity tv =
                Robolectric.buildActivity(SmartThingsTVControlActivity.class, toTv.intent).setup().get();
        View channelRow = tv.findViewById(R.id.channel_switch_layout);
        assertFalse(tv.findViewById(R.id.btn_done).isEnabled());
        channelRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((Switch) channelRow.findViewById(R.id.item_switch)).isChecked());
        assertEquals(tv.getText(R.string.smartthings_control_channel_up).toString(),
                ((TextView) channelRow.findViewById(R.id.sub_text)).getText().toString());
        tv.findViewById(R.id.btn_done).performClick();
        assertTrue(tv.isFinishing());
        SmartHomeWait.giveBack(control, toTv, tv);

        // Done on control devices, and the enter screen hands the action's parameters on.
        control.findViewById(R.id.btn_done).performClick();
        SmartHomeWait.giveBack(enter, toControl, control);
        Intent result = shadowOf(enter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        assertEquals("home;TV&tv-1&up#not_set#not_set", result.getStringExtra("intent_params"));
        assertEquals("TV (Living room) : " + tv.getText(R.string.smartthings_control_channel_up),
                result.getStringExtra("label_params"));
    }
}
