/*
 * Detects whether the mobile service package is installed and, from that, supplies the package
 * name and the intent actions that open its place screens. The static mVersion starts invalid and
 * is set by isUnifiedVersion once the package is found; nothing shown sets it back, so it stays
 * valid for the life of the process. The getters log an error and return null while the version is
 * invalid. setIntentTargetToList refreshes detection first, while setIntentTargetToAddLocation
 * relies on an earlier detection.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.content.Context;
import android.content.Intent;

public class MyProfileUtils {
    private static final String TAG = "MyProfileUtils";

    private static final int VERSION_INVALID          = -1;
    private static final int VERSION_MOBILE_SERVICE   = 1;

    /**
     * Shared by all callers; starts equal to VERSION_INVALID.
     */
    private static int mVersion = -1;

    public static boolean isMyProfileValid() {
        return (mVersion != VERSION_INVALID);
    }

    public static String getPackageName() {
        if (mVersion == VERSION_MOBILE_SERVICE) return "com.samsung.android.mobileservice";
        Logger.e(TAG, "getPackageName VERSION_INVALID");
        return null;
    }

    /**
     * Returns nothing; it only updates mVersion and logs the outcome.
     */
    public static void isUnifiedVersion(Context context) {
        final String PackageName = "com.samsung.android.mobileservice";
        if (PackageUtil.isPackageExists(context, PackageName)) {
            mVersion = VERSION_MOBILE_SERVICE;
            Logger.d(TAG, "MyProfileUtils VERSION_MOBILE_SERVICE");
        }
        if (mVersion == VERSION_INVALID) Logger.d(TAG, "MyProfileUtils VERSION_INVALID");
    }

    private static String getListAction() {
        if (mVersion != VERSION_MOBILE_SERVICE) {
            Logger.e(TAG, "getListAction VERSION_INVALID");
            return null;
        }

        return "com.sems.action.preference.places";
    }

    public static void setIntentTargetToList(Context context, Intent intent) {
        // Re-runs detection so the list action reflects the current install state.
        isUnifiedVersion(context);
        // With an invalid version the action passed is null; the catch covers a null intent.
        try {
            intent.setAction(getListAction());
        } catch (NullPointerException e) {
            Logger.e(TAG, "setTargetToList: " + e.toString());
        }
    }

    private static String getAddLocationAction() {
        if (mVersion != VERSION_MOBILE_SERVICE) {
            Logger.e(TAG, "getAddLocationAction VERSION_INVALID");
            return null;
        }

        return "com.sems.action.preference.setlocation";
    }

    public static void setIntentTargetToAddLocation(Intent intent) {
        try {
            // No detection runs here, so the result depends on an earlier isUnifiedVersion call.
            intent.setAction(getAddLocationAction());
        } catch (NullPointerException e) {
            Logger.e(TAG, "setTargetToAddLocation: " + e.toString());
        }
    }

    /**
     * Exact, case-sensitive match; a null action gives false because equals is called on the
     * literal.
     */
    public static boolean isPlaceChangedAction(String action) {
        return "com.samsung.android.mobileservice.ACTION_PLACE_CHANGED".equals(action);
    }

    public static boolean isICSDeleteAllDataAction(String action) {
        return "com.samsung.android.mobileservice.privacy.ICS_DELETE_ALL_DATA".equals(action);
    }
}
