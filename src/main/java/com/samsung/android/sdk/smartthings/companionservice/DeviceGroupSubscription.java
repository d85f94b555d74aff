package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Subscription to {@link DeviceGroup} events.
 */
public final class DeviceGroupSubscription extends Subscription<DeviceGroupSubscription.Event> {

    private static final String KEY_ID_FILTERS = "deviceGroupId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

    private List<String> mIdFilterArray;
    private List<String> mLocationIdFilterArray;

    private DeviceGroupSubscription() {
        // Empty constructor
    }

    /**
     * Creates {@link DeviceGroupSubscription.Builder}
     *
     * @return a {@link DeviceGroupSubscription.Builder}
     */
    public static DeviceGroupSubscription.Builder builder() {
        return new DeviceGroupSubscription.Builder(DeviceGroupSubscription::new);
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
        DeviceGroup deviceGroup = event.group;

        boolean passThroughIdFilter = mIdFilterArray == null || mIdFilterArray.contains(deviceGroup.id);
        boolean passThroughLocationIdFilter = mLocationIdFilterArray == null || mLocationIdFilterArray.contains(deviceGroup.locationId);

        return passThroughIdFilter && passThroughLocationIdFilter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    int what() {
        return 70004;
    }

    /**
     * Captures a SmartThings event into an object.
     * <p>
     * {@link DeviceGroupSubscription} listens a broadcasted event and {@link Event#group} contains one {@link DeviceGroup}.
     */
    @SuppressWarnings("DefaultAnnotationParam")
    @Keep
    public static final class Event extends SubscriptionResponse {
        /**
         * Its value is {@code new TypeToken<Event>() {}.getType()}
         */
        public final static Type TYPE = new TypeToken<Event>() {}.getType();

        private final static DeviceGroup AVOID_NPE = new DeviceGroup();

        /**
         * an updated group
         */
        @NonNull
        public DeviceGroup group = AVOID_NPE;
    }

    /**
     * Builder for {@link DeviceGroupSubscription}
     */
    public static final class Builder extends CommonBuilder<DeviceGroupSubscription> {

        private String[] mIdFilters;
        private String[] mLocationIdFilters;

        private Builder(Callable<DeviceGroupSubscription> newInstanceFunction) {
            super(newInstanceFunction);
        }

        /**
         * Generates a new instance of {@link DeviceGroupSubscription} and returns it.
         */
        @Override
        public DeviceGroupSubscription build() throws NullPointerException {
            DeviceGroupSubscription deviceGroupSubscription = super.build();

            Optional.ofNullable(mIdFilters).ifPresent(i -> {
                deviceGroupSubscription.putParam(KEY_ID_FILTERS, i);
                deviceGroupSubscription.mIdFilterArray = Arrays.asList(i);
            });
            Optional.ofNullable(mLocationIdFilters).ifPresent(a -> {
                deviceGroupSubscription.putParam(KEY_LOCATION_ID_FILTERS, a);
                deviceGroupSubscription.mLocationIdFilterArray = Arrays.asList(a);
            });

            return deviceGroupSubscription;
        }

        /**
         * Sets ID filters of {@link DeviceGroup}
         *
         * @param ids the list of {@link DeviceGroup#id}
         * @return a builder object
         * @throws NullPointerException      if {@code ids} is null value
         */
        @NonNull
        public DeviceGroupSubscription.Builder setDeviceGroupIdFilters(@SuppressWarnings("NullableProblems") @NonNull String... ids) throws NullPointerException {
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }

        /**
         * Sets location ID filters of {@link DeviceGroup}
         *
         * @param locationIds the list of location IDs
         * @return a builder object
         * @throws NullPointerException      if {@code locationIds} is null value
         * @see #setDeviceGroupIdFilters(String...)
         */
        @NonNull
        public DeviceGroupSubscription.Builder setLocationIdFilters(@SuppressWarnings("NullableProblems") @NonNull String... locationIds) throws NullPointerException {
            requireNonNull(locationIds, "locationIds");
            mLocationIdFilters = locationIds;
            return this;
        }

    }

}
