/*
 * Forwards the user to a Wi-Fi network picker and turns its answer into an access-point value for
 * the routine. onCreate starts the picker with request code 10097 and finishes at once if no
 * activity handles the action. On an OK result it looks up every BSSID in the current scan results
 * whose SSID matches the chosen one, packs SSID and BSSIDs into an ApValue, and returns it as Gson
 * JSON under "ap_value". The activity finishes after any result.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;


import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

import java.util.List;
import java.util.stream.Collectors;
import com.google.gson.Gson;

public class SepPreloadWifiSelectSettingActivity extends BaseBottomDialogActivity {

    /**
     * Returns null for an empty SSID; otherwise it returns every BSSID in the latest scan results
     * with an equal SSID, which may be several access points or an empty list.
     */
    private List<String> getBssidsForSsid(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager.getScanResults();
        List<String> bssids = results.stream()
                .filter(item -> ssid.equals(item.SSID))
                .map(item -> item.BSSID)
                .collect(Collectors.toList());
        return bssids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a cancel or any other request code no result is set, so the caller receives
        // RESULT_CANCELED.
        if (requestCode == 10097 && resultCode == RESULT_OK) {
            Intent result = new Intent();
            final String ssid = data.getStringExtra("ssid");
            final List<String> bssids = getBssidsForSsid(this, ssid);
            RoutineLog.infoWithDetail("SepPreloadWifiSelectSettingActivity", "onActivityResult,REQUEST_CODE_SPECIFY_WIFI", " selected AP ssid=" + ssid + " bssid=" + bssids);
            // bssids is null when the picker returned no SSID, and the ApValue is still built and
            // returned.
            ApValue apInfo = new ApValue(ssid, bssids);
            result.putExtra("ap_value", new Gson().toJson(apInfo));
            setResult(RESULT_OK, result);
        }
        // Finishes whether or not a result was set, so this activity only lives for the length of
        // the pick.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = new Intent("com.samsung.android.net.wifi.PICK_WIFI_NETWORK_RESULT");
            // An ActivityNotFoundException here means no activity handles the picker action; the
            // activity then just finishes.
            startActivityForResult(intent, 10097);
        } catch (ActivityNotFoundException e) {
            RoutineLog.error("SepPreloadWifiSelectSettingActivity", "Error: " + e.getMessage());
            finish();
        }
    }
}
