package com.samsung.android.app.routines.builtin;

import static com.samsung.android.app.routines.builtin.EngineCalls.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.samsung.android.app.routines.preloadproviders.v3.BluetoothApps;
import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Connecting and disconnecting a paired Bluetooth device, called as the engine calls it; the
 * settings app does the connecting.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerBuiltIns() {
        RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
        BluetoothApps.install(context);
    }

    private static ParameterValues device(String address, boolean connect) {
        ParameterValues values = values();
        values.putString("device_id", address);
        values.putBoolean("is_connection_request", connect);
        return values;
    }

    @Test
    public void connectAndDisconnectActOnThePairedDeviceAndReverse() {
        String headphones = BluetoothApps.pair("00:11:22:33:44:55", "Headphones").getAddress();
        EngineCalls connect = EngineCalls.action(context, "connect_bluetooth", 31L);
        assertEquals(ValidationResult.ValidationStatus.VALID.getValue(),
                connect.result(CallMethod.IS_VALID, device(headphones, true)));
        assertEquals(ValidationResult.ValidationStatus.NOT_AVAILABLE.getValue(),
                connect.result(CallMethod.IS_VALID, device("66:77:88:99:AA:BB", true)));
        assertEquals("Headphones", connect.label(device(headphones, true)));
        assertEquals("Not assigned", connect.label(device("66:77:88:99:AA:BB", true)));

        assertEquals(ActionResult.ActionResultCode.SUCCESS.getValue(),
                connect.result(CallMethod.PERFORM_ACTION, device(headphones, true)));
        assertTrue(BluetoothApps.settings().isConnected(headphones));
        connect.call(CallMethod.RECOVER_ACTION, device(headphones, true));
        assertFalse(BluetoothApps.settings().isConnected(headphones));

        EngineCalls disconnect = EngineCalls.action(context, "disconnect_bluetooth", 32L);
        connect.call(CallMethod.PERFORM_ACTION, device(headphones, true));
        disconnect.call(CallMethod.PERFORM_ACTION, device(headphones, false));
        assertFalse(BluetoothApps.settings().isConnected(headphones));
        disconnect.call(CallMethod.RECOVER_ACTION, device(headphones, false));
        assertTrue(BluetoothApps.settings().isConnected(headphones));

        // With Bluetooth off nothing is asked of the settings app.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(ActionResult.ActionResultCode.FAIL_NOT_AVAILABLE.getValue(),
                disconnect.result(CallMethod.PERFORM_ACTION, device(headphones, false)));
        assertTrue(BluetoothApps.settings().isConnected(headphones));
    }
}
