package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.samsung.android.app.routines.preload.ConditionTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * The Wi-Fi conditions: Wi-Fi on, Wi-Fi signal and a specific Wi-Fi network each arm
 * themselves through the event delegation when the engine turns them on for a saved routine, turn
 * true and false as Wi-Fi changes, and the routine starts and stops with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneWifiSignal.class)
public class WifiConditionsTest {
    private static final String HOME_BSSID = "00:11:22:33:44:55";

    private Context context;
    private ConditionTestSupport engine;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        wifiManager = context.getSystemService(WifiManager.class);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 0);
        engine.takeNotified();
    }

    /** Wi-Fi on and connected to an access point with the given BSSID and signal. */
    private void connect(String bssid, int rssi) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 1);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private void disconnect() {
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        shadowOf(wifiManager).setConnectionInfo(null);
    }

    @Test
    public void wifiOnFollowsTheWifiSetting() throws Exception {
        int routine = engine.saveRoutine("wifi_on", "");
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 1);
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("wifi_on", "", true));

        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 0);
        engine.waitUntilRunning(routine, false);

        engine.deleteRoutine(routine, "wifi_on");
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.WIFI_ON, 1);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void weakSignalSatisfiesTheSignalCondition() throws Exception {
        int routine = engine.saveRoutine("wifi_rssi", "2");
        connect(HOME_BSSID, -88);
        context.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -88));
        engine.waitUntilRunning(routine, true);
        // An unreadable level is taken as level 1.
        assertTrue(engine.isSatisfied("wifi_rssi", "weak"));
        assertEquals(context.getResources().getQuantityString(
                com.samsung.android.app.routines.R.plurals.plurals_wifi_rssi_condition_level, 2, 2),
                engine.label("wifi_rssi", "2", false));

        connect(HOME_BSSID, -50);
        context.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -50));
        engine.waitUntilRunning(routine, false);

        disconnect();
        assertEquals(-2, engine.validity("wifi_rssi", "2"));
    }

    @Test
    public void specificNetworkHoldsWhileConnectedToIt() throws Exception {
        String home = new SpecificWifiNetworkValue(0, new java.util.ArrayList<>(Collections.singletonList(
                new ApValue("Home", Collections.singletonList(HOME_BSSID))))).toJsonString();
        int routine = engine.saveRoutine("specify_wifi", home);

        connect(HOME_BSSID, -50);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        engine.waitUntilRunning(routine, true);
        assertEquals("Connected to Home", engine.label("specify_wifi", home, false));

        connect("66:77:88:99:aa:bb", -50);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        engine.waitUntilRunning(routine, false);

        // The older text form "<direction>%<ssid>;<bssid>...": 1 is the disconnect direction.
        assertTrue(engine.isSatisfied("specify_wifi", "1%Home;" + HOME_BSSID));
        // An empty parameter never holds.
        assertFalse(engine.isSatisfied("specify_wifi", ""));
    }
}
