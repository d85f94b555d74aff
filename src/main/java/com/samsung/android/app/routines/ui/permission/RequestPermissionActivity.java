/*
 * Acts as a short-lived activity that asks the user for runtime permissions on behalf of a caller
 * and reports the outcome through a ResultReceiver. onCreate reads the receiver, the permission
 * list and the request code from the launching intent. It then either starts the system permission
 * request or finishes at once. When the system answers, the result bundle is built and sent back
 * under the request code, and the activity finishes.
 */
package com.samsung.android.app.routines.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.permission.PermissionRequests;

import java.util.ArrayList;
import java.util.Set;

public class RequestPermissionActivity extends AppCompatActivity {
    /**
     * Stays 0 when the intent carries no requestCode extra.
     */
    int requestCode = 0;
    private ResultReceiver resultReceiver = null;
    private ArrayList<String> permissions;
    private Set<String> permissionSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoutineLog.debug("RequestPermissionActivity", "onCreate");
        Intent intent = getIntent();
        if (intent.hasExtra("resultReceiver")) {
            resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        }

        if (intent.hasExtra("permissions")) {
            permissions = intent.getStringArrayListExtra("permissions");
        }

        if (intent.hasExtra("requestCode")) {
            requestCode = intent.getIntExtra("requestCode", 0);
        }

        // Needs a receiver and a non-empty list. Without a receiver the answer could not be
        // delivered, so the activity ends rather than showing the dialog.
        if (resultReceiver != null && permissions != null && !permissions.isEmpty()) {
            // Computed before the request, so the result bundle can later compare against the
            // state from before the dialog.
            permissionSet = PermissionRequests.getPermissionSet(this, permissions);
            requestPermissions(permissions.toArray(new String[0]), this.requestCode);
        } else {
            RoutineLog.error("RequestPermissionActivity",
                    "finish RequestPermissionActivity. please check preconditions.");
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (resultReceiver != null) {
            Bundle result = PermissionRequests.getPermissionResultBundle(this,
                    permissionSet,
                    permissions,
                    grantResults);
            // Uses the code the system passes back, which equals the one given to
            // requestPermissions in onCreate.
            resultReceiver.send(requestCode, result);
        }
        // Finishes even when no receiver is set, so this activity never stays on screen after the
        // dialog.
        finish();
    }
}
