/*
 * Builds a synchronous query, code 30011, for the current sign-in state, and maps the reply into
 * Result. The optional queryPp flag is written into the parameters by build. runsOnBackground
 * reads it back from them, so a request made with it set to true runs in the background.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.PpState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Query current sign-in status.
 */
public final class SignInStateQuery extends QueryBase<SignInStateQuery.Result> {

    private SignInStateQuery() {}

    @NonNull
    public static SignInStateQueryBuilder newBuilder() {
        return new SignInStateQueryBuilder(SignInStateQuery::new);
    }

    @NonNull
    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    boolean runsOnBackground() {
        // Reads queryPp from a copy of the parameters, so a request built without the flag gives
        // false; the cast throws ClassCastException if the stored value is not a Boolean.
        return (boolean) copyParams().getOrDefault("queryPp", false);
    }

    @Override
    boolean isAsync() {
        // Marks this query as synchronous, unlike any override that returns true.
        return false;
    }

    @Override
    int getCode() {
        return 30011;
    }

    public static final class SignInStateQueryBuilder extends ServiceRequest.RequestBuilder<SignInStateQuery> {
        private Boolean queryPp;

        @NonNull
        @Override
        public SignInStateQuery build() {
            final SignInStateQuery request = super.build();

            putIfNotNull(request, "queryPp", queryPp);

            return request;
        }

        private SignInStateQueryBuilder(Callable<SignInStateQuery> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        public boolean isSignedIn;
        public boolean requiresSignIn;

        public PpState ppState;
    }
}
