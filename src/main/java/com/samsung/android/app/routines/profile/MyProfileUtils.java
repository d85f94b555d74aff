/*
 * Records in a static version field whether the mobile service package is installed, and maps that
 * version to the intent action that opens the add-location screen. checkVersion must run first.
 * Until it finds the package, mVersion stays -1, isSupported returns false and
 * getAddLocationAction returns null.
 */
package com.samsung.android.app.routines.profile;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.PackageUtils;

public class MyProfileUtils {
    private static final int VERSION_INVALID = -1;
    private static final int VERSION_MOBILE_SERVICE = 1;
    private static int mVersion = -1;

    public static boolean isSupported() {
        return mVersion != VERSION_INVALID ? true : false;
    }

    public static void checkVersion(Context context) {
        // Nothing resets mVersion to invalid, so once the package is found the version stays set
        // for the life of the process.
        if (PackageUtils.isPackageInstalled(context, "com.samsung.android.mobileservice")) {
            mVersion = VERSION_MOBILE_SERVICE;
            RoutineLog.d("MyProfileUtils","MyProfileUtils VERSION_MOBILE_SERVICE");
        }

        if (mVersion == VERSION_INVALID) {
            RoutineLog.d("MyProfileUtils","MyProfileUtils VERSION_INVALID");
        }
    }

    private static String getAddLocationAction() {
        switch (mVersion) {
            case VERSION_MOBILE_SERVICE:
                return "com.sems.action.preference.setlocation";
            default:
                RoutineLog.e("MyProfileUtils","getAddLocationAction VERSION_INVALID");
                return null;
        }
    }

    public static void setTargetToAddLocation(Intent intent) {
        try {
            // With an invalid version the action passed here is null; any NullPointerException
            // from this call, such as from a null intent, is logged and not thrown.
            intent.setAction(getAddLocationAction());
        } catch (NullPointerException e) {
            RoutineLog.e("MyProfileUtils","setTargetToAddLocation: " + e.toString());
        }
    }
}
