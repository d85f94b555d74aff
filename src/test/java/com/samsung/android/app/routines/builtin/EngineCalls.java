package com.samsung.android.app.routines.builtin;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.internal.CallMethod;
import com.samsung.android.sdk.routines.v3.internal.CallType;
import com.samsung.android.sdk.routines.v3.internal.ExtraKey;

/**
 * The calls the engine's v3 adapters make on the app's routines provider for a built-in item:
 * the bundle they build (call type, tag, parameter values, the instance's uuid) and the method.
 */
final class EngineCalls {
    private final Context context;
    private final CallType type;
    private final String tag;
    private final long instanceId;

    private EngineCalls(Context context, CallType type, String tag, long instanceId) {
        this.context = context;
        this.type = type;
        this.tag = tag;
        this.instanceId = instanceId;
    }

    static EngineCalls action(Context context, String tag, long instanceId) {
        return new EngineCalls(context, CallType.CALL_TYPE_ACTION, tag, instanceId);
    }

    static EngineCalls condition(Context context, String tag, long instanceId) {
        return new EngineCalls(context, CallType.CALL_TYPE_CONDITION, tag, instanceId);
    }

    Bundle call(CallMethod method, ParameterValues values) {
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), type.getValue());
        request.putString(ExtraKey.TAG.getKey(), tag);
        request.putString(ExtraKey.PARAMETER_VALUES.getKey(), values.toJsonString());
        request.putLong(ExtraKey.INSTANCE_ID.getKey(), instanceId);
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3");
        try (ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri)) {
            return client.call(method.getValue(), null, request);
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /** The result value (RESULT_INT) of the call. */
    int result(CallMethod method, ParameterValues values) {
        return call(method, values).getInt(ExtraKey.RESULT_INT.getKey());
    }

    String label(ParameterValues values) {
        return call(CallMethod.GET_LABEL_PARAM, values).getString(ExtraKey.CONFIG_LABEL_PARAMS.getKey());
    }

    ParameterValues current(ParameterValues values) {
        return ParameterValues.fromJsonString(
                call(CallMethod.GET_CURRENT_PARAM, values).getString(ExtraKey.PARAMETER_VALUES.getKey()));
    }

    /** The error dialog's message for an error code the handler answered. */
    String errorMessage(int errorCode) {
        Bundle request = new Bundle();
        request.putString(ExtraKey.CALL_TYPE.getKey(), type.getValue());
        request.putString(ExtraKey.TAG.getKey(), tag);
        request.putLong(ExtraKey.INSTANCE_ID.getKey(), instanceId);
        request.putInt(ExtraKey.RESULT_INT.getKey(), errorCode);
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".provider.routines.v3");
        try (ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri)) {
            return client.call(CallMethod.GET_ERROR_DIALOG_CONTENTS.getValue(), null, request)
                    .getBundle(ExtraKey.ERROR_DIALOG_CONTENTS.getKey()).getString(ExtraKey.ERROR_DIALOG_MESSAGE.getKey());
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    static ParameterValues values() {
        return ParameterValues.newInstance();
    }

    static ParameterValues toggle(boolean on) {
        ParameterValues values = ParameterValues.newInstance();
        values.putBoolean("toggle_value", on);
        return values;
    }
}
