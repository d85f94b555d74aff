/*
 * Parameterless synchronous query sent under SERVICE_CHECK_QUERY. builder() is the only way to
 * create one, and the reply is parsed through Response.TYPE into a subtype that adds no fields to
 * the base response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public final class ServiceCheckQuery extends Query<ServiceCheckQuery.Response> {
    private ServiceCheckQuery(){}

    public static Builder builder() {
        return new Builder(() -> new ServiceCheckQuery());
    }

    @Override
    @NonNull
    Type getResponseType() {
        return Response.TYPE;
    }

    @Override
    boolean isAsync() {
        return false;
    }

    @Override
    int what() {
        return What.SERVICE_CHECK_QUERY;
    }

    public static final class Builder extends CommonBuilder<ServiceCheckQuery>{
        private Builder(Callable<ServiceCheckQuery> create) {super(create);}
    }

    @Keep
    public static final class Response extends com.samsung.android.sdk.smartthings.companionservice.Response {
        public static final Type TYPE = new TypeToken<Response>(){}.getType();
    }
}
