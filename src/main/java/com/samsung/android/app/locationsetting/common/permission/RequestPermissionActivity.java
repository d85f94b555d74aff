/*
 * Headless activity that asks for runtime permissions on behalf of a non-activity caller. It reads
 * the permission list, request code and ResultReceiver from its intent and records the never-ask
 * snapshot. It then asks the platform, sends the answer Bundle built by PermissionUtil back
 * through the receiver and finishes.
 */
package com.samsung.android.app.locationsetting.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.locationsetting.common.utils.Logger;

import java.util.ArrayList;
import java.util.Set;

/**
 * Activity for runtime permission
 */
public class RequestPermissionActivity extends Activity {
    private static final String TAG = "RequestPermissionActivity";
    /**
     * Defaults to 0 when the intent carries no request code.
     */
    int mRequestCode = 0;
    private ArrayList<String> mPermissions;
    private ResultReceiver mResultReceiver = null;
    private Set<String> neverAskSet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(TAG, "onCreate");

        Intent intent = getIntent();
        if (intent.hasExtra("resultReceiver")) {
            mResultReceiver = getIntent().getParcelableExtra("resultReceiver");
        }

        if (intent.hasExtra("permissions")) {
            mPermissions = intent.getStringArrayListExtra("permissions");
        }
        if (intent.hasExtra("requestCode")) {
            mRequestCode = intent.getIntExtra("requestCode", 0);
        }

        // Without a receiver or any permissions there is nothing to ask or report, so the activity
        // finishes and the caller never hears back.
        if (mResultReceiver == null || (mPermissions == null) || mPermissions.isEmpty()) {
            Logger.e(TAG, "finish RequestPermissionActivity. please check preconditions.");
            finish();
            return;
        }

        // The snapshot must be taken before requestPermissions, because the answer changes the
        // rationale state that PermissionUtil compares against.
        neverAskSet = PermissionUtil.getRationalPermissions(this, mPermissions);
        // The request code from Permissions is passed through, so the receiver gets it back as its
        // result code.
        requestPermissions(mPermissions.toArray(new String[0]), mRequestCode);
    }

    /*
     * RequestPermission will finish with callback to receiver
     * If activity finished unexpectedly, result is undelivered
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if( mResultReceiver != null){
            Bundle result = PermissionUtil.getPermissionResultBundle(this, neverAskSet, permissions, grantResults);
            mResultReceiver.send(requestCode, result);
        }

        // The activity finishes after every answer, including interrupted requests that send a
        // null Bundle.
        finish();
    }
}
