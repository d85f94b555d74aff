/*
 * Parameterless update sent under the SIGN_IN_REQUEST code. builder() is its only factory, and the
 * synchronous reply is parsed through Event.TYPE into a type that adds nothing to the base
 * response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class SignInRequest extends Update<SignInRequest.Event> {
    private SignInRequest(){}

    public static Builder builder() {
        return new Builder(() -> new SignInRequest());
    }

    @Override
    @NonNull
    Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    boolean isAsync() {
        return false;
    }

    @Override
    int what() {
        return What.SIGN_IN_REQUEST;
    }

    public static final class Builder extends CommonBuilder<SignInRequest>{
        private Builder(Callable<SignInRequest> create) {super(create);}
    }

    @Keep
    public static final class Event extends Response {
        /**
         * The anonymous TypeToken subclass captures the concrete Event type for Gson.
         */
        public static final Type TYPE = new TypeToken<Event>(){}.getType();
    }
}
