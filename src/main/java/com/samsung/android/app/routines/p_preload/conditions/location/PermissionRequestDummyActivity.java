/*
 * Asks the user for fine location permission on behalf of the location condition and records the
 * answer. onCreate finishes at once when the permission is already held. Otherwise it shows the
 * prompt, and onRequestPermissionsResult stores the outcome with a timestamp, restarts the routine
 * service on a grant, then finishes.
 */
package com.samsung.android.app.routines.p_preload.conditions.location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.util.Utils;

public class PermissionRequestDummyActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE_LOCATION = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Already granted: close without showing the system prompt, so no result callback follows.
        if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            finish();
            return;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // log location permission result
        if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
            // Only done when the service is already on; turning it off and then on is what
            // restarts it, so the two calls must stay in this order.
            if(Utils.isRoutineServiceEnable(this)){
                // restart routine service
                Utils.setRoutineEnable(this, false);
                Utils.setRoutineEnable(this, true);
            }

            // Stored as "true;" followed by the current epoch milliseconds, e.g. true;<millis>.
            Utils.putSharedPrefsData(this, "pref_log_location_permission_state",
                    new StringBuffer(true + ";").append(System.currentTimeMillis()).toString());
        }else{
            // An empty grantResults, as when the prompt is dismissed, also lands here and is
            // stored as false;<millis>.
            Utils.putSharedPrefsData(this, "pref_log_location_permission_state",
                    new StringBuffer(false + ";").append(System.currentTimeMillis()).toString());
        }

        finish();
    }
}
