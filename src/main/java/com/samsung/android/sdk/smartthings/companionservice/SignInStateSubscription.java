/*
 * Subscribes, with code 70007, to sign-in state change events, which Gson maps into Event.
 * shouldEmit accepts every event, so nothing is filtered. Each Event carries isSignedIn and an int
 * state along with the base subscription fields.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Subscribe to event of signing in state changing.
 */
public class SignInStateSubscription extends SubscriptionRequest<SignInStateSubscription.Event> {

    private SignInStateSubscription() {}

    @NonNull
    public static SignInStateSubscriptionBuilder newBuilder() {
        return new SignInStateSubscriptionBuilder(SignInStateSubscription::new);
    }

    @Override
    Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    int getCode() {
        return 70007;
    }

    @Override
    boolean shouldEmit(@NonNull Event event) {
        // No filtering: every incoming event is passed on.
        return true;
    }

    public static final class SignInStateSubscriptionBuilder extends ServiceRequest.RequestBuilder<SignInStateSubscription> {
        /**
         * Package-private, unlike the private builder constructors of the other requests, so
         * package code can create this builder directly.
         */
        SignInStateSubscriptionBuilder(Callable<SignInStateSubscription> callable) {
            super(callable);
        }
    }

    /**
     * Event replied from server.
     */
    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {}.getType();

        public boolean isSignedIn;
        public int state;
    }
}
