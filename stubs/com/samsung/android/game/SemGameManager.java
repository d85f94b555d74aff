/*
 * Stand-in for the phone firmware's com.samsung.android.game.SemGameManager: whether an app is a
 * game, and whether a game is in the foreground. Here the plain Android way: an app is a game when
 * its manifest says so (ApplicationInfo.CATEGORY_GAME), and the foreground is the running processes
 * with foreground importance that this app can see.
 */
package com.samsung.android.game;

import android.app.ActivityManager;
import android.app.AppGlobals;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SemGameManager {

    public static boolean isGamePackage(String packageName) {
        Application app = AppGlobals.getInitialApplication();
        if (app == null || packageName == null) {
            throw new IllegalStateException("no application to ask the package manager");
        }
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(packageName, 0);
            return info.category == ApplicationInfo.CATEGORY_GAME;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isForegroundGame() {
        Application app = AppGlobals.getInitialApplication();
        if (app == null) {
            throw new IllegalStateException("no application to ask the activity manager");
        }
        List<ActivityManager.RunningAppProcessInfo> processes =
                app.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String packageName : process.pkgList) {
                        if (isGamePackage(packageName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
