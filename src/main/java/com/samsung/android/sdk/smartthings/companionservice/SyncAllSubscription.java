/*
 * Subscription under SYNC_ALL_SUBSCRIPTION with no parameters or filters. Every parsed Event is
 * emitted, and the stream ends only when it is cancelled or fails, because dispose() keeps its
 * default.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

public class SyncAllSubscription extends Subscription<SyncAllSubscription.Event>{
    private SyncAllSubscription(){}

    @SuppressWarnings("WeakerAccess")
    public static Builder builder() {
        return new Builder(() -> new SyncAllSubscription());
    }

    @Override
    @NonNull
    Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    boolean accept(@NonNull final Event event) {
        // Always true: this subscription has no filters to apply.
        return true;
    }

    @Override
    int what() {
        return What.SYNC_ALL_SUBSCRIPTION;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder extends CommonBuilder<SyncAllSubscription>{
        Builder(final Callable<SyncAllSubscription> create) {super(create);}
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>(){}.getType();
    }
}
