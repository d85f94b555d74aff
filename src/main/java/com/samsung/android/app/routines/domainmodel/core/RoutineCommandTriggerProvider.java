/*
 * Lets another app report a state change of one of its command conditions through call with the
 * method name "method_TRIGGER". The tag's authority, minus a trailing ".command", must equal the
 * caller's package. The condition must also be configured under this app's own package. Only then
 * does an explicit intent go to RoutineService carrying the tag, the state "1" or "0" and an
 * action id. Insert, delete, update, query and getType do nothing.
 */
package com.samsung.android.app.routines.domainmodel.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;
import com.samsung.android.app.routines.dao.provider.DaoProvider;

import java.lang.reflect.Method;
import java.util.List;

public class RoutineCommandTriggerProvider extends ContentProvider {
    private static final String TAG = "RoutineCommandTriggerProvider";

    public static String getCommandId(String tag) {
        String authority = Uri.parse(tag).getAuthority();
        return authority != null && authority.endsWith(".command") ?
                authority.substring(0, authority.length() - ".command".length()) : authority;
    }

    private void onTriggered(String tag, Bundle bundle) {
        String resolveCallingPackage = resolveCallingPackage();

        // isEmpty also covers a null package from the reflective lookup.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(resolveCallingPackage)) {
            RoutineLog.warn(TAG, "onTriggered: invalid package " + resolveCallingPackage + " for " + tag);
            return;
        }
        if (!resolveCallingPackage.equals(getCommandId(tag))) {
            RoutineLog.warn(TAG, "onTriggered: invalid commandId " + resolveCallingPackage + " for " + tag);
            return;
        }
        // From here the DAO lookup and startService run under this app's identity, not the
        // caller's; each return path below restores it.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        List<RoutineCondition> conditionsByTag = DaoProvider.getConditionDao().getConditions(this.getContext(), "com.samsung.android.app.routines", tag);
        if (conditionsByTag == null || conditionsByTag.size() == 0) {
            RoutineLog.debug(TAG, "onTriggered: not configured condition " + tag);
            Binder.restoreCallingIdentity(clearCallingIdentity);
            return;
        }
        // A missing bundle or key means state "0" and action id -1.
        boolean isTriggered = bundle != null && bundle.getBoolean("is_triggered", false);
        int actionId = bundle != null ? bundle.getInt("action_id", -1) : -1;
        String state = isTriggered ? "1" : "0";
        sendConditionStateChange(tag, state, actionId);
        Binder.restoreCallingIdentity(clearCallingIdentity);
    }

    private void sendConditionStateChange(String tag, String state, int actionId) {
        Intent intent = new Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED");
        // setClass makes the intent explicit, so only RoutineService receives it.
        intent.setClass(this.getContext(), RoutineService.class);
        intent.putExtra("package_name", "com.samsung.android.app.routines");
        intent.putExtra("tag", tag);
        intent.putExtra("trigger_state", state);
        intent.putExtra("condition_instance_id", actionId);
        this.getContext().startService(intent);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Bundle call(String method, @Nullable String arg, @Nullable Bundle extras) {
        if (method.equals("method_TRIGGER")) {
            this.onTriggered(arg, extras);
        }
        // Every method name reaches super.call, so the caller gets whatever the base provider
        // returns; names other than the trigger are otherwise ignored.
        return super.call(method, arg, extras);
    }

    // Reads the calling package reflectively; empty when that fails
    private String resolveCallingPackage() {
        String packageName = "";
        try {
            // getMethod finds only public methods. If the lookup or invoke throws, the empty
            // default is kept and onTriggered rejects the call.
            Method method = getClass().getMethod("getCallingPackageUnchecked");
            packageName = (String) method.invoke(this);
        } catch (Exception e) {
            RoutineLog.error(TAG, "Exception : " + e.toString());
        }
        return packageName;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
