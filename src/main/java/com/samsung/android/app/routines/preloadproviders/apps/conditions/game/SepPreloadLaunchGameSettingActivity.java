/*
 * Decides the launch-game trigger setup entirely inside onCreate by checking usage-access
 * permission for this package. When the permission is granted, the activity returns RESULT_OK with
 * a class_type of 2. Otherwise it opens the permission dialog for the first permission not yet
 * allowed and sets no result. Either way it finishes before showing anything of its own.
 */
package com.samsung.android.app.routines.preloadproviders.apps.conditions.game;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;

/**
 * The configuration activity of the preload launch game trigger
 */
public class SepPreloadLaunchGameSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadLaunchGameSettingActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RoutineLog.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        SpecialPermissionChecker preloadAppUsageChecker =
                new SpecialPermissionChecker(this, "android.permission.PACKAGE_USAGE_STATS");
        if (preloadAppUsageChecker.isAllPermissionsAllowed()) {
            final Intent data = new Intent();
            data.putExtra("class_type", 2);
            setResult(RESULT_OK, data);
        } else {
            preloadAppUsageChecker.showPermissionDialog(preloadAppUsageChecker.getFirstNotAllowedPermission());
        }

        finish();
    }
}
