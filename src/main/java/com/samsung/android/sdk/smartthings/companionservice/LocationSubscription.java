package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.Location;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Subscription to {@link Location} events.
 */
public final class LocationSubscription extends Subscription<LocationSubscription.Event> {

    private static final String KEY_ID_FILTERS = "locationId-filters";

    private List<String> mIdFilterArray;

    private LocationSubscription() {
        // Empty constructor
    }

    /**
     * Creates {@link LocationSubscription.Builder}
     *
     * @return a {@link LocationSubscription.Builder}
     */
    public static LocationSubscription.Builder builder() {
        return new LocationSubscription.Builder(LocationSubscription::new);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    Type getResponseType() {
        return Event.TYPE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean accept(@NonNull Event event) {
        Location location = event.location;
        return mIdFilterArray == null || mIdFilterArray.contains(location.id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    int what() {
        return 70002;
    }

    /**
     * Captures a SmartThings event into an object.
     * <p>
     * {@link LocationSubscription} listens a broadcasted event and {@link Event#location} contains one {@link Location}.
     */
    @SuppressWarnings("DefaultAnnotationParam")
    @Keep
    public static final class Event extends SubscriptionResponse {
        /**
         * Its value is {@code new TypeToken<Event>() {}.getType()}
         */
        public final static Type TYPE = new TypeToken<Event>() {}.getType();

        private final static Location AVOID_NPE = new Location();

        /**
         * an updated location
         */
        @NonNull
        public Location location = AVOID_NPE;
    }

    /**
     * Builder for {@link LocationSubscription}
     */
    public static final class Builder extends CommonBuilder<LocationSubscription> {

        private String[] mIdFilters;

        private Builder(Callable<LocationSubscription> newInstanceFunction) {
            super(newInstanceFunction);
        }

        /**
         * Generates a new instance of {@link LocationSubscription} and returns it.
         */
        @Override
        public LocationSubscription build() throws NullPointerException {
            LocationSubscription locationSubscription = super.build();

            Optional.ofNullable(mIdFilters).ifPresent(i -> {
                locationSubscription.putParam(KEY_ID_FILTERS, i);
                locationSubscription.mIdFilterArray = Arrays.asList(i);
            });

            return locationSubscription;
        }

        /**
         * Sets ID filters of {@link Location}
         *
         * @param ids the list of {@link Location#id}
         * @return a builder object
         * @throws NullPointerException      if {@code ids} is null value
         */
        @NonNull
        public LocationSubscription.Builder setLocationIdFilters(@SuppressWarnings("NullableProblems") @NonNull String... ids) throws NullPointerException {
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }

    }

}
