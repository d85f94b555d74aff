/*
 * Shows the system prompt for fine location when the app lacks it, and closes itself without
 * showing any UI of its own. If the permission is already granted, it finishes at once. Otherwise
 * the result callback records the outcome with the current time under
 * pref_log_location_permission_state. On a grant while routines are enabled, it also toggles the
 * running state.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RunningStateListener;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.summary.ServiceStatus;

public class PermissionRequestDummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the permission is already granted, the activity finishes without writing the
        // permission log pref.
        int result = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            finish();
        } else {
            // Request code 0 is never checked in onRequestPermissionsResult.
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; an empty array, as when the prompt is dismissed, is
        // logged as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ServiceStatus.isRoutineEnabled(this)) {
                // Switch the running state off and on again now that location access is granted.
                RunningStateListener runningStateListener = ExecutionFactory.provideRunningListener(getApplicationContext());
                runningStateListener.onRunningChanged(false);
                runningStateListener.onRunningChanged(true);
            }
            // The value is "true;" followed by the current epoch milliseconds, and it overwrites
            // any earlier entry.
            Pref.putSharedPrefsData(this, "pref_log_location_permission_state", new StringBuffer("true").append(";").append(System.currentTimeMillis()).toString());
        } else {
            Pref.putSharedPrefsData(this, "pref_log_location_permission_state", new StringBuffer("false").append(";").append(System.currentTimeMillis()).toString());
        }

        // Finishes after every result, granted or not, so the activity never stays open.
        finish();
    }
}
