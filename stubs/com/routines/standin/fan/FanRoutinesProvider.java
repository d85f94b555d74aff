/*
 * Stand-in for a plug-in app written with the routines SDK v3: the fan app's side of the SDK's
 * provider calls (see FanApp), with the SDK's method names and keys. Each call carries the call
 * type and the tag; results go back as a state (result type 0 with a result code).
 */
package com.routines.standin.fan;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.sdk.routines.v3.data.ActionResult;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.CallType;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;

public class FanRoutinesProvider extends ContentProvider {

    private static void putState(Bundle result, int value) {
        result.putInt(ExtraKey.RESULT_TYPE.getKey(), 0);
        result.putInt(ExtraKey.RESULT_INT.getKey(), value);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (extras == null
                || !CallType.CALL_TYPE_ACTION.getValue().equals(extras.getString(ExtraKey.CALL_TYPE.getKey()))
                || !FanApp.ACTION_SPEED.equals(extras.getString(ExtraKey.TAG.getKey()))) {
            return null;
        }
        String values = extras.getString(ExtraKey.PARAMETER_VALUES.getKey());
        if (CallMethod.IS_SUPPORT.getValue().equals(method)) {
            result.putInt(ExtraKey.RESULT_INT.getKey(), SupportStatus.SUPPORTED.getValue());
        } else if (CallMethod.IS_VALID.getValue().equals(method)) {
            putState(result, ValidationResult.ValidationStatus.VALID.getValue());
        } else if (CallMethod.GET_CURRENT_PARAM.getValue().equals(method)) {
            result.putString(ExtraKey.PARAMETER_VALUES.getKey(), FanApp.getSpeed());
        } else if (CallMethod.PERFORM_ACTION.getValue().equals(method)
                || CallMethod.RECOVER_ACTION.getValue().equals(method)) {
            if (values == null) {
                putState(result, ActionResult.ActionResultCode.FAIL_INVALID_PARAMETER.getValue());
            } else {
                FanApp.setSpeed(values);
                putState(result, ActionResult.ActionResultCode.SUCCESS.getValue());
            }
        } else if (CallMethod.GET_LABEL_PARAM.getValue().equals(method)) {
            result.putString(ExtraKey.CONFIG_LABEL_PARAMS.getKey(), values);
        } else {
            return null;
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
