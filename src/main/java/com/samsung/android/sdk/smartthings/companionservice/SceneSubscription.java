/*
 * Subscribes to scene events and filters them on the client by scene id and location id. The
 * builder holds optional filter arrays. build() copies each array that was set into the request
 * parameters sent to the service, and also into a list that accept() checks for each incoming
 * event. A filter left unset stays null and lets every value through; when both are set, an event
 * must match both.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.Scene;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

public final class SceneSubscription extends Subscription<SceneSubscription.Event>{
    /**
     * Parameter keys under which the filter arrays are placed in the subscription request.
     */
    private static final String KEY_ID_FILTERS          = "sceneId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

    /**
     * Null means no scene-id filter; only Builder.build() assigns it, as a fixed-size list backed
     * by the caller's array.
     */
    private List<String> mIdFilterArray;
    private List<String> mLocationIdFilterArray;

    private SceneSubscription(){}

    public static Builder builder() {
        return new Builder(() -> new SceneSubscription());
    }

    @Override
    @NonNull
    Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    boolean accept(@NonNull final Event event) {
        final Scene scene = event.scene;

        // Example: with scene filters {"s1","s2"} and no location filter, an event for scene s2 in
        // any location passes and one for s3 does not. An empty filter array rejects every event,
        // because contains() is then never true.
        boolean a = mIdFilterArray == null || mIdFilterArray.contains(scene.id);
        boolean b = mLocationIdFilterArray == null || mLocationIdFilterArray.contains(scene.locationId);

        return a && b;
    }

    @Override
    int what() {
        return What.SCENE_SUBSCRIPTION;
    }

    public static final class Builder extends CommonBuilder<SceneSubscription> {
        private String[] mIdFilters;
        private String[] mLocationIdFilters;

        Builder(final Callable<SceneSubscription> create) {
            super(create);
        }

        @Override
        public SceneSubscription build() throws NullPointerException {
            // Filters are applied only after super.build() has created the instance, so a null
            // from the creator would fail before any filter is copied.
            final SceneSubscription subscription = super.build();

            Optional.ofNullable(mIdFilters).ifPresent(ss -> {
                subscription.putParam(KEY_ID_FILTERS, ss);
                subscription.mIdFilterArray = Arrays.asList(ss);
            });
            Optional.ofNullable(mLocationIdFilters).ifPresent(ss -> {
                subscription.putParam(KEY_LOCATION_ID_FILTERS, ss);
                subscription.mLocationIdFilterArray = Arrays.asList(ss);
            });

            return subscription;
        }

        /**
         * Calling with no arguments stores an empty array, which then filters out every scene. A
         * second call replaces the earlier array instead of adding to it.
         */
        public Builder setSceneIdFilters(@NonNull final String...ids) throws NullPointerException {
            requireNonNull(ids, "ids");

            mIdFilters = ids;

            return this;
        }

        public Builder setLocationIdFilters(@NonNull final String...locationIds) throws NullPointerException {
            requireNonNull(locationIds, "locationIds");

            mLocationIdFilters = locationIds;

            return this;
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>(){}.getType();

        /**
         * Gives scene a non-null starting value that deserialization overwrites when the reply
         * contains a scene.
         */
        private final Scene AVOID_NPE = new Scene();
        public @NonNull Scene scene = AVOID_NPE;
    }
}
