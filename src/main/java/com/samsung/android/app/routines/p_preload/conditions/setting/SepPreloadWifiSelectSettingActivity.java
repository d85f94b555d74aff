/*
 * Opens a Wi-Fi network picker for a result and turns the chosen network into result extras for
 * whoever started this activity. onCreate launches the picker, and if nothing handles the action
 * it logs and finishes. onActivityResult takes the returned ssid and asks getMultiBssdiParam for
 * every BSSID in the current scan results with that same SSID. It then returns ssid and BSSIDs
 * joined by ";" as intent_params, with the ssid alone as label_params.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.List;

public class SepPreloadWifiSelectSettingActivity extends SepPreloadDialogActivity {
    private static final String ACTION_PICK_WIFI_NETWORK = "com.samsung.android.net.wifi.PICK_WIFI_NETWORK_RESULT";
    private static final String TAG = SepPreloadWifiSelectSettingActivity.class.getSimpleName();

    private static final int REQUEST_CODE_SPCIFY_WIFI = 10097;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = new Intent(ACTION_PICK_WIFI_NETWORK);
            startActivityForResult(intent, REQUEST_CODE_SPCIFY_WIFI);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e(TAG, "Error: " + e.getMessage());
            // Closing here keeps this activity from staying open with no picker in front of it; no
            // result is set, so the caller gets RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other request code skips setResult, so the caller gets RESULT_CANCELED;
        // the finish below runs on every path.
        if (requestCode == REQUEST_CODE_SPCIFY_WIFI && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            String ssid = data.getStringExtra("ssid");
            String bssid = getMultiBssdiParam(this, ssid);
            if (Constants.DEBUG) RoutineLog.d(TAG, "onActivityResult: " + "selected AP ssid=" + ssid + ";" + bssid);
            // Falls back to the single bssid from the picker when no scan result matched. Example:
            // ssid "Home" seen with BSSIDs a and b gives "Home;a;b", but with no match it gives
            // "Home;" plus the picker's bssid.
            if (TextUtils.isEmpty(bssid)) {
                intent.putExtra("intent_params", ssid + ";" + data.getStringExtra("bssid"));
            } else {
                intent.putExtra("intent_params", ssid+ ";"  + bssid);
            }
            intent.putExtra("class_type", 2);
            intent.putExtra("label_params", ssid);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
    
    private String getMultiBssdiParam(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) return null;
        // getScanResults returns the latest cached scan and starts no new one, so an access point
        // missing from that scan is left out.
        List<ScanResult> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getScanResults();
        RoutineLog.d(TAG, "getWifiList: " + list.size());
        StringBuffer buffer = null;
        for (ScanResult scanResult : list) {
            if (ssid.equals(scanResult.SSID)) {
                // The first match starts the buffer with no separator and each later match adds
                // ";" first, so the string never begins or ends with a separator.
                if (buffer == null) {
                    buffer = new StringBuffer();
                } else {
                    buffer.append(";");
                }
                buffer.append(scanResult.BSSID);
            }
        }

        // null when ssid matched nothing, which the caller's TextUtils.isEmpty check turns into
        // the picker-bssid fallback.
        return (buffer != null) ? buffer.toString() : null;
    }
}
