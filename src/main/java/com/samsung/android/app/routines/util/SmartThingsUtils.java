/*
 * Looks up scene names in the SmartThings scene content provider and checks whether SmartThings
 * actions can be offered. Offering them needs Utils.isSupportSEPVersion to pass for 110100 and the
 * SmartThings package to be installed.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.locationsetting.common.utils.PackageUtil;

public class SmartThingsUtils {
    private static final String TAG = "SmartThingsUtils";

    private static final String AUTHORITY = "com.samsung.android.oneconnect.db.sceneprovider";
    public static final String SMART_THINGS_PACKAGE_NAME = "com.samsung.android.oneconnect";

    public static String getSceneName(Context context, String id) {
        String sceneName = "";
        Cursor cursor = null;
        String path = "content://" + AUTHORITY + "/scene/" + id;

        try {
            cursor = context.getContentResolver().query(Uri.parse(path), null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                sceneName = cursor.getString(cursor.getColumnIndex("SCENE_NAME"));
            }
        } catch (java.lang.UnsupportedOperationException e) {
            RoutineLog.d(TAG, "getLabelParam exception = " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sceneName;
    }

    public static boolean isPackageExist(Context context) {
        return PackageUtil.isPackageExists(context, SMART_THINGS_PACKAGE_NAME);
    }

    public static boolean isSupportSmartThingsAction(Context context) {
        return Utils.isSupportSEPVersion(context, 110100) && isPackageExist(context);
    }
}
