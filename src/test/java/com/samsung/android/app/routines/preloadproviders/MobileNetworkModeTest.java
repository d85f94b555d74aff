package com.samsung.android.app.routines.preloadproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.routines.OtherApps;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.settings.actions.mobilenetworkmode.MobileNetworkModeConfigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The mobile network mode action and its setup screen reach the telephony app's network-mode
 * service: the screen lists the service's modes, the action sets the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileNetworkModeTest {
    private static final String TAG = "mobile_network_mode_setting";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PreloadActions.installRegistry();
        OtherApps.install(context);
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RadioGroup radios(AlertDialog dialog) {
        return dialog.findViewById(R.id.config_ui_radio_group);
    }

    @Test
    public void theSetupScreenListsTheServicesModesAndReturnsThePickedOne() throws Exception {
        Activity screen = ConfigScreens.open(ConfigScreens.action(TAG, MobileNetworkModeConfigActivity.class, "0", 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        await(() -> radios(dialog) != null && radios(dialog).getChildCount() == 4);
        RadioGroup radios = radios(dialog);
        assertEquals(1, radios.getCheckedRadioButtonId());
        radios.getChildAt(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConfigScreens.result(screen);
        assertEquals("9", result.getStringExtra("intent_params"));
        assertEquals("LTE/3G/2G (auto connect)", result.getStringExtra("label_params"));
    }

    @Test
    public void theActionSetsThePreferredModeThroughTheServiceAndPutsItBack() throws Exception {
        String reserved = PreloadActions.current(TAG);
        assertEquals("1", PreloadActions.call("onAct", TAG, "2", false, false).getString("return"));
        await(() -> Settings.Global.getInt(context.getContentResolver(), "preferred_network_mode", -1) == 2);
        assertEquals("2", PreloadActions.current(TAG));

        PreloadActions.recover(TAG, reserved);
        await(() -> reserved.equals(PreloadActions.current(TAG)));
    }
}
