package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@link Request} for finding {@link DeviceGroup}s.
 */
public final class DeviceGroupQuery extends Query<DeviceGroupQuery.Result> {

    private DeviceGroupQuery() {
        // Empty constructor
    }

    /**
     * Creates {@link DeviceGroupQuery.Builder}
     *
     * @return a builder object
     */
    public static DeviceGroupQuery.Builder builder() {
        return new Builder(DeviceGroupQuery::new);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    int what() {
        return 30005;
    }

    /**
     * Builder for {@link DeviceGroupQuery}
     */
    public static final class Builder extends CommonBuilder<DeviceGroupQuery> {

        private static final String DEVICE_GROUP_QUERY_KEY_ID_FILTERS = "deviceGroupId-filters";
        private static final String DEVICE_GROUP_QUERY_KEY_LOCATION_ID_FILTERS = "locationId-filters";

        private String[] mIdFilters;
        private String[] mLocationIdFilters;

        private Builder(@NonNull Callable<DeviceGroupQuery> newInstance) {
            super(newInstance);
        }

        /**
         * Generates a new {@link DeviceGroupQuery} and returns it.
         * <p>
         * Filters that are not set are left out of the request.
         *
         * @throws NullPointerException if a mandatory field is not set
         */
        @Override
        public DeviceGroupQuery build() throws NullPointerException {
            DeviceGroupQuery deviceGroupQuery = super.build();
            putIfNonNull(deviceGroupQuery, DEVICE_GROUP_QUERY_KEY_ID_FILTERS, mIdFilters);
            putIfNonNull(deviceGroupQuery, DEVICE_GROUP_QUERY_KEY_LOCATION_ID_FILTERS, mLocationIdFilters);
            return deviceGroupQuery;
        }

        /**
         * Sets ID filters of {@link DeviceGroup}
         *
         * @param ids the list of {@link DeviceGroup#id}
         * @return a builder object
         * @throws NullPointerException      if {@code ids} is null value or any element of {@code ids} is null value
         */
        @NonNull
        public Builder setIdFilters(@SuppressWarnings("NullableProblems") @NonNull String... ids)
                throws NullPointerException {
            Objects.requireNonNull(ids, "ids is null.");
            for (String id : ids) {
                Objects.requireNonNull(id, "id is null");
            }
            mIdFilters = ids;
            return this;
        }

        /**
         * Sets location ID filters of {@link DeviceGroup}
         *
         * @param locationIds the list of location IDs
         * @return a builder object
         * @throws NullPointerException      if {@code locationIds} is null value or any element of {@code locationIds} is null value
         * @see #setIdFilters(String...)
         */
        @NonNull
        public Builder setLocationIdFilters(@SuppressWarnings("NullableProblems") @NonNull String... locationIds)
                throws NullPointerException {
            Objects.requireNonNull(locationIds, "locationIds is null.");
            for (String locationId : locationIds) {
                Objects.requireNonNull(locationId, "locationId is null");
            }
            mLocationIdFilters = locationIds;
            return this;
        }

    }

    /**
     * The result of a {@link DeviceGroupQuery}.
     */
    @Keep
    public static final class Result extends Response {

        /**
         * Its value is {@code new TypeToken<Result>() {}.getType()}
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        private static final DeviceGroup[] EMPTY_DEVICE_GROUP_ARRAY = new DeviceGroup[0];

        /**
         * contains the result of {@code this query}
         */
        @NonNull
        public DeviceGroup[] deviceGroups = EMPTY_DEVICE_GROUP_ARRAY;

    }

}
