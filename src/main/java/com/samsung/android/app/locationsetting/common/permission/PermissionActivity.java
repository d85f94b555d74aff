/*
 * Base activity that hosts runtime permission requests for Permissions. requestPermissions first
 * records which permissions have rationale off, keeps the ResultReceiver and then asks the
 * platform. onRequestPermissionsResult turns the answer into a rejected/never-ask Bundle through
 * PermissionUtil and sends it to that receiver. The status bar is refreshed on create and on every
 * configuration change.
 */
package com.samsung.android.app.locationsetting.common.permission;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.ResultReceiver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ActionMode;

import com.samsung.android.app.locationsetting.common.utils.ActivityUtils;

import java.util.List;
import java.util.Set;

public abstract class PermissionActivity extends AppCompatActivity {
    private static final String TAG = "PermissionActivity";
    /**
     * The receiver from the latest request. A second request before the first answer replaces it,
     * so only the newest caller is told.
     */
    private ResultReceiver mResultReceiver = null;
    /**
     * The never-ask set recorded just before the request. PermissionUtil compares it with the
     * rationale state after the answer.
     */
    private Set<String> neverAskSet = null;

    private boolean mIsSkip = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is refreshed on create, and again in onConfigurationChanged, so it stays
        // correct after rotation or a theme change.
        ActivityUtils.updateStatusBar(this);
    }

    protected void skipAddIcon() {
        mIsSkip = true;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    /**
     * This is package-private and final, so only Permissions in this package drives it. The
     * rationale snapshot must be taken before the platform dialog appears, because the user's
     * answer changes the rationale state.
     */
    final void requestPermissions(int requestCode, List<String> permissions, ResultReceiver resultReceiver) {
        neverAskSet = PermissionUtil.getRationalPermissions(this, permissions);
        mResultReceiver = resultReceiver;
        String[] stringArray = new String[permissions.size()];
        // The platform call takes an array, and the request code is passed back unchanged in
        // onRequestPermissionsResult.
        requestPermissions(permissions.toArray(stringArray), requestCode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // Without a stored receiver the result only goes on to super. The Bundle can be null when
        // the arrays are empty, and the receiver handles that case.
        if( mResultReceiver != null){
            Bundle result = PermissionUtil.getPermissionResultBundle(this, neverAskSet, permissions, grantResults);
            mResultReceiver.send(requestCode, result);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityUtils.updateStatusBar(this);
    }
}
