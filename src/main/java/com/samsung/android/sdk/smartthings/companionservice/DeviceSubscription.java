package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.ArraySet;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentType;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The SmartThings event listener of devices.
 * <p>
 * This subscription mechanism can listen to SmartThings device events.
 * It provides a way to obtain information about the device for which events have placed.
 * <p>
 * <h3>Example usage:</h3>
 * <pre>
 * {@code
 * DeviceSubscription request = DeviceSubscription.builder()
 *         .setDeviceIdFilters(new String[] { "544a6252-505e-4710-8557-377b98ad08ca" })
 *         .setRoomIdFilters(new String[] { "77d9316f-1efb-471a-9f20-0f9f873eb666" })
 *         .setLocationIdFilters(new String[] { "5ca53919-8efd-4706-a591-148066aeba51" })
 *         .setContentTypeFilters(
 *                 ContentType.CAPABILITY_SWITCH,
 *                 ContentType.CAPABILITY_TV_CHANNEL)
 *         .build();
 * }
 * </pre>
 */
public class DeviceSubscription extends Subscription<DeviceSubscription.Event> {

    private static final String KEY_ID_FILTERS = "deviceId-filters";
    private static final String KEY_ROOM_ID_FILTERS = "roomId-filters";
    private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";
    private static final String KEY_RESOURCE_TYPE_FILTERS = "resourceType-filters";

    private Set<String> mIdFilterSet;
    private Set<String> mRoomIdFilterSet;
    private Set<String> mLocationIdFilterSet;
    private Set<String> mResourceTypeFilterSet;

    private DeviceSubscription() {
        // Empty constructor
    }

    /**
     * Creates {@link DeviceSubscription.Builder}
     *
     * @return a builder object
     */
    public static DeviceSubscription.Builder builder() {
        return new Builder(DeviceSubscription::new);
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
        Device device = event.device;

        boolean passThroughIdFilter = mIdFilterSet == null || mIdFilterSet.contains(device.id);
        boolean passThroughRoomIdFilter = mRoomIdFilterSet == null || mRoomIdFilterSet.contains(device.roomId);
        boolean passThroughLocationIdFilter = mLocationIdFilterSet == null || mLocationIdFilterSet.contains(device.locationId);
        boolean passThroughResourceTypeFilter = mResourceTypeFilterSet == null ||
                Arrays.asList(device.supportedResourceTypes).containsAll(mResourceTypeFilterSet);

        return passThroughIdFilter && passThroughRoomIdFilter && passThroughLocationIdFilter && passThroughResourceTypeFilter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    int what() {
        return 70001;
    }

    /**
     * Builder for {@link DeviceSubscription}.
     */
    public static final class Builder extends CommonBuilder<DeviceSubscription> {

        private String[] mIdFilters;
        private String[] mRoomIdFilters;
        private String[] mLocationIdFilters;
        private ContentType[] mContentTypeFilters;

        private Builder(Callable<DeviceSubscription> newInstanceFunction) {
            super(newInstanceFunction);
        }

        /**
         * Generates a new {@link DeviceSubscription} and returns it.
         *
         * @throws NullPointerException if a mandatory field is not set
         */
        @Override
        public DeviceSubscription build() throws NullPointerException {
            DeviceSubscription deviceSubscription = super.build();

            Optional.ofNullable(mIdFilters).ifPresent(i -> {
                deviceSubscription.putParam(KEY_ID_FILTERS, i);
                deviceSubscription.mIdFilterSet = new ArraySet<>(i.length);
                deviceSubscription.mIdFilterSet.addAll(Arrays.asList(i));
            });
            Optional.ofNullable(mRoomIdFilters).ifPresent(r -> {
                deviceSubscription.putParam(KEY_ROOM_ID_FILTERS, r);
                deviceSubscription.mRoomIdFilterSet = new ArraySet<>(r.length);
                deviceSubscription.mRoomIdFilterSet.addAll(Arrays.asList(r));
            });
            Optional.ofNullable(mLocationIdFilters).ifPresent(l -> {
                deviceSubscription.putParam(KEY_LOCATION_ID_FILTERS, l);
                deviceSubscription.mLocationIdFilterSet = new ArraySet<>(l.length);
                deviceSubscription.mLocationIdFilterSet.addAll(Arrays.asList(l));
            });
            Optional.ofNullable(toResourceTypes(mContentTypeFilters)).ifPresent(t -> {
                deviceSubscription.putParam(KEY_RESOURCE_TYPE_FILTERS, t);
                deviceSubscription.mResourceTypeFilterSet = new ArraySet<>(t.length);
                deviceSubscription.mResourceTypeFilterSet.addAll(Arrays.asList(t));
            });
            return deviceSubscription;
        }

        @Nullable
        private String[] toResourceTypes(@Nullable ContentType[] contentTypes) {
            if (contentTypes == null || contentTypes.length == 0) {
                return null;
            }

            Set<String> resourceTypes = new ArraySet<>(contentTypes.length);
            for (ContentType ct : contentTypes) {
                resourceTypes.add(ct.toResourceType());
            }

            return resourceTypes.toArray(new String[] {});
        }

        /**
         * Sets device ID filters
         *
         * @param ids the list of device IDs
         * @return a builder object
         * @throws NullPointerException     if {@code ids} is null value
         */
        @NonNull
        public DeviceSubscription.Builder setDeviceIdFilters(@SuppressWarnings("NullableProblems")
                                                             @NonNull String... ids) throws NullPointerException {
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }

        /**
         * Sets room ID filters
         *
         * @param roomIds the list of room IDs
         * @return a builder object
         * @throws NullPointerException     if {@code roomIds} is null value
         * @see #setDeviceIdFilters(String...)
         */
        @NonNull
        public DeviceSubscription.Builder setRoomIdFilters(@SuppressWarnings("NullableProblems")
                                                           @NonNull String... roomIds) throws NullPointerException {
            requireNonNull(roomIds, "roomIds");
            mRoomIdFilters = roomIds;
            return this;
        }

        /**
         * Sets location ID filters
         *
         * @param locationIds the list of location IDs
         * @return a builder object
         * @throws NullPointerException     if {@code locationIds} is null value
         * @see #setDeviceIdFilters(String...)
         */
        @NonNull
        public DeviceSubscription.Builder setLocationIdFilters(@SuppressWarnings("NullableProblems")
                                                               @NonNull String... locationIds) throws NullPointerException {
            requireNonNull(locationIds, "locationIds");
            mLocationIdFilters = locationIds;
            return this;
        }

        /**
         * Sets content type filters
         * <p>
         * For an event to be accepted, the {@link Event#device} should support every resource type
         * in {@code contentTypes}. (i.e. AND condition)
         *
         * @param contentTypes the list of {@link ContentType}
         * @return a builder object
         */
        @NonNull
        public Builder setContentTypeFilters(@NonNull ContentType... contentTypes) {
            mContentTypeFilters = contentTypes;
            return this;
        }

    }

    /**
     * Captures a SmartThings event into an object.
     * <p>
     * {@link DeviceSubscription} listens a broadcasted event and {@link Event#device} contains the broadcast device.
     */
    @SuppressWarnings("DefaultAnnotationParam")
    @Keep
    public static final class Event extends SubscriptionResponse {

        /**
         * Its value is {@code new TypeToken<Event>() {}.getType()}
         */
        public final static Type TYPE = new TypeToken<Event>() {}.getType();

        private final static Device EMPTY_DEVICE = new Device();

        /**
         * the device that this broadcast event occur
         */
        @NonNull
        public Device device = EMPTY_DEVICE;

    }

}
