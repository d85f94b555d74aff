/*
 * Holds the fields every reply shares: seq, apiRevision, isSuccessful and a package-only
 * remoteException. toString returns a debug tag only when DebugConfig.debuggable is set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Keep
class Response {
    public int seq;
    public int apiRevision;

    Throwable remoteException;
    public boolean isSuccessful;

    static final Type TYPE = new TypeToken<Response>() {}.getType();

    @Override
    public String toString() {
        return DebugConfig.debuggable ? DebugConfig.tagOf(this) : super.toString();
    }
}
