package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.IUrspManager;
import android.nfc.NfcAdapter;
import android.os.IBinder;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.samsung.android.wifi.SemWifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * A connection action switches its setting as the routine asks (the negative side the other way),
 * reports the present state as the parameter the engine reserves, and puts that state back; mobile
 * data refuses while airplane mode is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionActionsTest {

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
    }

    @Test
    public void wifi() {
        WifiManager wifi = context().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        String reserved = current("wifi_on");
        assertEquals("0", reserved);

        performOk(action("wifi_on", "1", false));
        assertTrue(wifi.isWifiEnabled());
        assertEquals("1", current("wifi_on"));

        assertEquals("1", recover("wifi_on", reserved));
        assertFalse(wifi.isWifiEnabled());

        // The negative side turns Wi-Fi off.
        wifi.setWifiEnabled(true);
        performOk(action("wifi_on", "1", true));
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void airplaneMode() {
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        String reserved = current("airplane_mode_on");
        assertEquals("0", reserved);
        performOk(action("airplane_mode_on", "1", false));
        assertEquals("1", current("airplane_mode_on"));
        recover("airplane_mode_on", reserved);
        assertEquals("0", current("airplane_mode_on"));
    }

    @Test
    public void location() {
        LocationManager location = context().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(false);
        String reserved = current("gps_on");
        assertEquals("0", reserved);
        performOk(action("gps_on", "1", false));
        assertTrue(location.isLocationEnabled());
        recover("gps_on", reserved);
        assertFalse(location.isLocationEnabled());
    }

    @Test
    public void nfc() {
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(context());
        shadowOf(nfc).setEnabled(false);
        String reserved = current("nfc_on");
        assertEquals("0", reserved);
        performOk(action("nfc_on", "1", false));
        assertTrue(nfc.isEnabled());
        assertEquals("On", label(action("nfc_on", "1", false)));
        recover("nfc_on", reserved);
        assertFalse(nfc.isEnabled());
    }

    @Test
    public void mobileDataButNotInAirplaneMode() {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        telephony.setDataEnabled(false);
        String reserved = current("mobile_data_on");
        assertEquals("0", reserved);
        performOk(action("mobile_data_on", "1", false));
        assertTrue(telephony.isDataEnabled());
        recover("mobile_data_on", reserved);
        assertFalse(telephony.isDataEnabled());

        telephony.setDataEnabled(true);
        // With airplane mode on the action refuses with its own code and leaves data alone.
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        assertEquals("-1030", PreloadActions.call("onAct", "mobile_data_on", "1", true, false).getString("return"));
        assertTrue(telephony.isDataEnabled());
    }

    @Test
    public void bluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        String reserved = current("bluetooth_on");
        assertEquals("0", reserved);

        performOk(action("bluetooth_on", "1", false));
        assertTrue(adapter.isEnabled());
        assertEquals("1", current("bluetooth_on"));

        // Recovery turns it off again: no device is connected.
        recover("bluetooth_on", reserved);
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void hotspotNeedsASim() {
        SemWifiManager hotspot = new SemWifiManager(context());
        hotspot.setWifiApEnabled(null, false);
        // No SIM: refused with its own code, the hotspot stays off.
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("-1080", PreloadActions.call("onAct", "hotspot_on", "1", false, false).getString("return"));
        assertEquals("0", current("hotspot_on"));

        shadowOf(context().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        String reserved = current("hotspot_on");
        performOk(action("hotspot_on", "1", false));
        assertEquals(WifiManager.WIFI_AP_STATE_ENABLED, hotspot.getWifiApState());
        assertEquals("1", current("hotspot_on"));
        recover("hotspot_on", reserved);
        assertEquals(WifiManager.WIFI_AP_STATE_DISABLED, hotspot.getWifiApState());
    }

    /** The phone's URSP service, which lets chosen apps use mobile data only. */
    private static final class UrspService implements IUrspManager {
        boolean on;

        @Override
        public boolean getUrspMode(int slot) {
            return on;
        }

        @Override
        public void setUrspMode(int slot, boolean enable) {
            on = enable;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    @Test
    public void mobileDataOnlyApps() {
        UrspService ursp = new UrspService();
        ShadowServiceManager.addBinderService("urspservice", IUrspManager.class, ursp);
        String reserved = current("mobile_data_only_app");
        assertEquals("0", reserved);
        performOk(action("mobile_data_only_app", "1", false));
        assertTrue(ursp.on);
        recover("mobile_data_only_app", reserved);
        assertFalse(ursp.on);
    }
}
