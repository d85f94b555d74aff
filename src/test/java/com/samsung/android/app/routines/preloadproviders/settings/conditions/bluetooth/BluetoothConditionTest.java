package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.preload.ConditionTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The specific Bluetooth device condition: armed through the event delegation, it holds
 * while the chosen device is connected (or, negated, while it is not), and a routine on it starts and
 * stops as that device connects and disconnects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBluetoothDevice.class)
public class BluetoothConditionTest {
    private static final String CAR = "00:11:22:AA:BB:CC";

    private Context context;
    private ConditionTestSupport engine;
    private BluetoothDevice car;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CAR);
    }

    @After
    public void tearDown() {
        PhoneBluetoothDevice.CONNECTED.clear();
    }

    @Test
    public void holdsWhileTheChosenDeviceIsConnected() throws Exception {
        String param = CAR + ";0";
        int routine = engine.saveRoutine("specify_bluetooth", param);
        assertFalse(engine.isSatisfied("specify_bluetooth", param));

        PhoneBluetoothDevice.CONNECTED.add(CAR);
        context.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("specify_bluetooth", CAR + ";1"));

        PhoneBluetoothDevice.CONNECTED.remove(CAR);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        engine.waitUntilRunning(routine, false);
        assertTrue(engine.isSatisfied("specify_bluetooth", CAR + ";1"));

        // A malformed address names no device: its label is empty.
        assertEquals("", engine.label("specify_bluetooth", "not-an-address;0", false));

        engine.deleteRoutine(routine, "specify_bluetooth");
        PhoneBluetoothDevice.CONNECTED.add(CAR);
        context.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, car));
        assertTrue(engine.takeNotified().isEmpty());
    }
}
