/*
 * Gson maps a reply into this object: a sessionId and an isExecutionSuccessful flag, which
 * defaults to false when absent.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Keep
public final class CastingDeviceActionCommandResult extends Response {
    public static final Type TYPE = new TypeToken<CastingDeviceActionCommandResult>() {}.getType();
    String sessionId;
    boolean isExecutionSuccessful;
}
