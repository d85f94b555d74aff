/*
 * Acts as a gated entry point: it opens RoutineSettingsMainTabActivity only when the calling
 * package shares a signing certificate with this app, and finishes itself in every case without
 * showing its own UI.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;

public class RoutineUnitActivity  extends Activity{
    private static final String TAG = RoutineUnitActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String callingPackage = getCallingPackage();
        // getCallingPackage is null when the activity was not started for a result, so such
        // launches close at once.
        if (TextUtils.isEmpty(callingPackage)) {
            finish();
            return;
        }

        // confirm sign key
        boolean signatureMatched = false;
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES);
            PackageInfo packageInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);

            // One equal signature between the two packages is enough; the labelled break leaves
            // both loops at the first match.
            out:
            for (Signature s1 : packageInfo.signatures) {
                for (Signature s2 : pi.signatures) {
                    if (s1.equals(s2)) {
                        signatureMatched = true;
                        break out;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // An unknown caller leaves signatureMatched false, so the activity closes below.
            RoutineLog.d(TAG, "onCreate: can not found pkg=" + callingPackage);
        }

        if (!signatureMatched) {
            finish();
            return;
        }

        // The main screen is started before finish, so this activity is not left behind it.
        startRoutineMainActivity();
        finish();
    }

    private void startRoutineMainActivity() {
        Intent intent = new Intent(this, RoutineSettingsMainTabActivity.class);
        startActivity(intent);
    }
}
