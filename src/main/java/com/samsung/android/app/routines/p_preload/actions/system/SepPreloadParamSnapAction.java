/*
 * Preload system action whose onAct only logs and returns 1, and whose getCurrentParam returns
 * null. Its private helpers take snapshots through content providers. insertConditionSnap stores a
 * condition snap under this app's package name. snapActionCurrentParam asks the provider of each
 * RawAction row's component for its current parameter and stores each answer as an action snap
 * tied to a condition snap id. Both inserts return the new row id as an int, or -1 when the insert
 * yields no Uri.
 */
package com.samsung.android.app.routines.p_preload.actions.system;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.provider.recommand.custom.RawActionSnap;
import com.samsung.android.app.routines.core.provider.recommand.custom.RawConditionSnap;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadParamSnapAction extends SepPreloadAction {
    /**
     * Extras key under which the action tag is sent to the target provider.
     */
    private static final String KEY_TAG = "tag";
    private static final String TAG = "SepPreloadParamSnapAction";

    /**
     * Ignores the context and package name and returns 1 whatever the parms or first-run flag.
     */
    public int onAct(Context context, String packageName, String parms, boolean isFirstRun) {
        RoutineLog.d(TAG, "onAct start: " + parms + isFirstRun);
        RoutineLog.d(TAG, "onAct end");
        return 1;
    }

    /**
     * Walks every RawAction row; rows whose provider returns no parameter are skipped, and the
     * rest become action snaps under conditionSnapId.
     */
    private void snapActionCurrentParam(Context context, int conditionSnapId) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor actionCursor = null;
        try {
            actionCursor = contentResolver.query(RawAction.CONTENT_URI, null, null, null, null);
            if (actionCursor != null) {
                // Read once before the loop, so all snaps from one pass share a timestamp.
                long curTime = System.currentTimeMillis();
                while (actionCursor.moveToNext()) {
                    // The component column holds a flattened component name, which
                    // getProviderCurrentActionParam unflattens to find the provider.
                    String pkgName = actionCursor.getString(actionCursor.getColumnIndex("component"));
                    String tag = actionCursor.getString(actionCursor.getColumnIndex("tag"));

                    String curActionParam = getProviderCurrentActionParam(context, tag, pkgName);

                    if (curActionParam != null) {
                        RawActionSnap.Builder builder = new RawActionSnap.Builder();
                        builder.setConditionSnapId(conditionSnapId);
                        builder.setIntentParam(curActionParam);
                        builder.setTag(tag);
                        builder.setPackageName(pkgName);
                        builder.setTimestamp(curTime);
                        insertActionSnap(context, builder.build());
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a provider call or an insert throws
            // partway through the loop.
            if (actionCursor != null) {
                actionCursor.close();
            }
        }
    }

    private int insertActionSnap(Context con, RawActionSnap actionSnap) {
        Uri uri = con.getContentResolver().insert(RoutineContentProvider.ACTION_SNAP_URI, actionSnap.makeContentValue());
        RoutineLog.d(TAG, "insertActionSnap: " + uri);
        if (uri != null) {
            // parseId reads the Uri's trailing numeric segment, and the long id is narrowed to
            // int.
            return (int) ContentUris.parseId(uri);
        }
        return -1;
    }

    public String getCurrentParam(Context context, String param) {
        return null;
    }

    /**
     * Resolves the provider declared by the component name, calls its getCurrentParam method with
     * the tag in the extras, and returns the string under "return". It returns null when the
     * component isn't found, the call returns no bundle, or the bundle lacks that key.
     */
    public String getProviderCurrentActionParam(Context con, String tag, String pkgName) {
        RoutineLog.d(TAG, "getProviderCurrentActionParam: " + pkgName + ":" + tag);
        try {
            PackageManager pm = con.getPackageManager();
            // Of the resolved ProviderInfo, only the authority is used below.
            ProviderInfo targetProviderInfo = pm.getProviderInfo(ComponentName.unflattenFromString(pkgName),
                    PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);

            Bundle extras = new Bundle();
            extras.putString(KEY_TAG, tag);
            Bundle bundle = con.getContentResolver().call(Uri.parse("content://" + targetProviderInfo.authority), "getCurrentParam", null, extras);
            if (bundle != null) {
                return bundle.getString("return");
            }
            RoutineLog.d(TAG, "getProviderCurrentActionParam: ret is null" + pkgName + tag);
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.d(TAG, "getProviderCurrentActionParam: pkg not found " + pkgName);
        }
        // Reached after both the null-bundle and the not-found paths.
        RoutineLog.d(TAG, "getCurrentActionValue: can not get value from " + pkgName + ":" + tag);
        return null;
    }

    private int insertConditionSnap(Context con, String parms) {
        RawConditionSnap.Builder builder = new RawConditionSnap.Builder();
        builder.setIntentParam(parms);
        // Condition snaps are always recorded under this app's own package name, whatever the
        // parms.
        builder.setPackageName("com.samsung.android.app.routines");
        builder.setTimestamp(System.currentTimeMillis());
        RawConditionSnap conditionSnap = builder.build();

        Uri uri = con.getContentResolver().insert(RoutineContentProvider.CONDITION_SNAP_URI, conditionSnap.makeContentValue());
        RoutineLog.d(TAG, "insertConditionSnap: " + parms + uri);
        if (uri != null) {
            return (int) ContentUris.parseId(uri);
        }
        return -1;
    }

}
