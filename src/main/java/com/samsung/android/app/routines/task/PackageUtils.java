/*
 * Wraps PackageManager lookups about installed apps: labels, this app's own version name,
 * drawables and strings from other packages' resources, installation and launcher checks, and
 * building a ComponentName from package and class names. Most lookups catch their failure and
 * return a fallback: the package name, an empty string, null or false. getPackageAliases holds a
 * fixed table of package pairs that are treated as one app. isPrimaryUser reads the current user
 * id through the platform wrapper.
 */
package com.samsung.android.app.routines.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    private static final String TAG = "PackageUtils";

    public static String getApplicationLabel(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            // When the package is not installed, the package name itself is returned instead of a
            // label.
            return pm.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e(TAG, e.toString());
        }
        return pkgName;
    }

    public static String getCurrentVersion(@NonNull Context context) {
        // Stays empty if this app's own package info cannot be found.
        String curVersion = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            curVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e(TAG, "getCurrentVersion: " + e.toString());
        }

        return curVersion;
    }

    /**
     * Returns the drawable, which matches a specified id in a specified package.
     *
     * @param context Context.
     * @param packageName The name of the package.
     * @param resId The id of the resource
     * @return the drawable. If it fails to get the drawable from package, it returns null.
     */
    @Nullable
    public static Drawable getDrawableFromAnotherPackage(Context context, @NonNull String packageName, int resId) {
        Drawable result = null;
        try {
            // This app's own resources are read through the context directly; any other package's
            // resource table is loaded from PackageManager, so resId must be an id from that
            // package.
            if (context.getPackageName().equals(packageName)) {
                result = context.getDrawable(resId);
            } else {
                // A null theme loads the drawable without any theme attributes applied.
                result = context.getPackageManager().getResourcesForApplication(packageName).getDrawable(resId, null);
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.i(TAG, "getDrawableFromAnotherPackage: cat not found pkg=" + packageName);
        } catch (Resources.NotFoundException e2) {
            RoutineLog.i(TAG, "getDrawableFromAnotherPackage: cat not found res=" + packageName + resId);
        }

        return result;
    }

    public static List<String> getPackageAliases(@NonNull String packageName) {
        List<String> list = new ArrayList<>();

        // Null or empty input gives an empty list, not null.
        if (TextUtils.isEmpty(packageName)) {
            return list;
        }

        // Either name of a pair returns both names in the fixed order written below, so the input
        // itself is in the result; any other package gives an empty list.
        switch (packageName) {
            case "com.samsung.android.video":
            case "com.samsung.android.videolist":
                list.add("com.samsung.android.video");
                list.add("com.samsung.android.videolist");
                break;
            case "com.sec.android.gallery3d":
            case "com.sec.android.app.apex":
                list.add("com.sec.android.app.apex");
                list.add("com.sec.android.gallery3d");
                break;
        }
        return list;
    }

    public static String getStringFromAnotherPackage(Context context, @NonNull String packageName, int resId) {
        // Unlike the drawable lookup, a failure here leaves an empty string rather than null.
        String result = "";
        try {
            if (context.getPackageName().equals(packageName)) {
                result = context.getString(resId);
            } else {
                 result = context.getPackageManager().getResourcesForApplication(packageName).getString(resId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.i(TAG, "getStringFromAnotherPackage: can not found pkg=" + packageName);
        } catch (Resources.NotFoundException e) {
            RoutineLog.i(TAG, "getStringFromAnotherPackage: can not found res=" + packageName + resId);
        }

        return result;
    }

    public static boolean isPrimaryUser() {
        int uid = SemApiWrapper.getUserIdentifier();
        // User id 0 counts as primary; any other id is logged and gives false.
        if (uid == 0) {
            return true;
        } else {
            RoutineLog.i(TAG, "Current uid user = " + uid);
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String appPkgName) {
        boolean installed;
        try {
            // Only whether this lookup throws matters; the returned ApplicationInfo is discarded.
            context.getPackageManager().getApplicationInfo(appPkgName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean hasLauncherActivity(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        // Matches activities of that package that declare the launcher category; a null or empty
        // result means there are none.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list != null && list.size() > 0;
    }

    /**
     * Creates a ComponentName from the combination of a package name and a class name
     *
     * @param pkgName the package name of the component
     * @param cls a class name of the component. (Allow cls contains packageName).
     * @return a valid ComponentName. null if the param value is invalid.
     */
    @Nullable
    public static ComponentName makeComponent(@Nullable String pkgName, @Nullable String cls) {
        // A null or empty cls gives null before pkgName is even looked at.
        if (cls == null || cls.isEmpty()) {
            RoutineLog.i(TAG, "makeComponent: invalid class info");
            return null;
        }

        // cls without a package name is combined with pkgName
        if (!cls.contains("/")) {
            if (pkgName == null || pkgName.isEmpty()) {
                RoutineLog.i(TAG, "makeComponent: invalid package info");
                return null;
            }
            // Example: pkgName "com.example" with cls ".Main" becomes "com.example/.Main", which
            // unflattenFromString expands to class com.example.Main. A cls that already holds "/"
            // is used as is, and pkgName is ignored.
            cls = pkgName + "/" + cls;
        }
        return ComponentName.unflattenFromString(cls);
    }
}
