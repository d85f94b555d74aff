/*
 * Parameterless synchronous update sent under SYNC_ALL_REQUEST. builder() is its only factory, and
 * the reply is parsed through Result.TYPE into a type that adds no fields to the base response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class SyncAllRequest extends Update<SyncAllRequest.Result> {
    private SyncAllRequest(){}

    @SuppressWarnings("WeakerAccess")
    public static Builder builder() {
        return new Builder(() -> new SyncAllRequest());
    }

    @Override
    @NonNull
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    boolean isAsync() {
        return false;
    }

    @Override
    int what() {
        return What.SYNC_ALL_REQUEST;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder extends CommonBuilder<SyncAllRequest>{
        private Builder(Callable<SyncAllRequest> create) {super(create);}
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>(){}.getType();
    }
}
