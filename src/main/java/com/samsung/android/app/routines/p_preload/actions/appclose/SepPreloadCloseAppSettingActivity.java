/*
 * Reuses the app-picking screen of the launch-app condition for the close-app action, changing
 * only which packages are excluded from the choice.
 */
package com.samsung.android.app.routines.p_preload.actions.appclose;

import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadLaunchAppSettingActivity;

import java.util.ArrayList;

public class SepPreloadCloseAppSettingActivity extends
        SepPreloadLaunchAppSettingActivity {
    private static final String TAG = SepPreloadCloseAppSettingActivity.class.getSimpleName();

    @Override
    protected ArrayList<String> getNotSupportedPackageList() {
        // A fresh list holding only the routines package, so the picker excludes this app's own
        // package.
        ArrayList<String> notSupportApps = new ArrayList<>();
        notSupportApps.add("com.samsung.android.app.routines");
        return notSupportApps;
    }
}
