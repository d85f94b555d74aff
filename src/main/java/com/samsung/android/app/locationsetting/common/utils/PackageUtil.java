/*
 * Queries PackageManager for version data, install state, enabled state and intent resolution,
 * turning lookup failures into defaults. Failures give an empty version name, a version code of 0,
 * or false for the boolean checks. canResolveIntent joins the version code check with an activity
 * lookup.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import android.util.Log;

public class PackageUtil {
    private static final String TAG = "PackageUtil";

    public static String getVersionName(Context context) {
        // Stays empty when the package is not found.
        String name = "";
        try {
            final String packageName = context.getPackageName();
            final PackageManager packageManager = context.getPackageManager();
            name = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) { // do nothing
        }
        return name;
    }

    public static int getVersionCode(Context context) {
        // Looks up the calling app's own package.
        return getVersionCode(context, context.getPackageName());
    }

    public static int getVersionCode(Context context, String packageName) {
        int version = 0;
        try {
            final PackageManager packageManager = context.getPackageManager();
            // A missing package or a NullPointerException, such as from a null context, leaves the
            // result at 0.
            version = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "getVersionCode: " + e.toString());
        } catch (NullPointerException e) {
            Log.d(TAG, "getVersionCode: package info not valiable");
        }
        return version;
    }

    public static boolean isPackageExists(Context context, String packageName) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            // Only the lookup's success matters; the returned info is ignored.
            packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean canResolveIntent(@NonNull Context context, @NonNull String target,
                                           @NonNull Intent intent, int lowestVersion) {
        boolean ret = false;

        // A missing target yields version 0, so with lowestVersion 1 the check fails;
        // resolveActivity runs only when the version test passes.
        if (getVersionCode(context, target) >= lowestVersion
                && intent.resolveActivity(context.getPackageManager()) != null) {
            ret = true;
        }
        return ret;
    }

    public static boolean isEnabled(Context context, String packageName) {
        boolean ret = false;
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // True only when both info objects exist and the application is marked enabled; a
            // missing package returns false.
            ret = packageInfo != null
                    && packageInfo.applicationInfo != null
                    && packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "getVersionCode: " + e.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
