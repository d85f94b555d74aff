/*
 * Builds a device query, code 30002, whose reply Gson maps into Result's device array. The builder
 * either sends a lone nearby-only flag or a set of ID and resource-type filters, and build
 * enforces that the two are never combined. Filters go out under hyphenated wire keys. Renderer
 * types are first turned into their resource-type strings.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.util.ArraySet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Device;
import com.samsung.android.sdk.smartthings.companionservice.entity.RendererType;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * {@link DeviceQuery} queries devices matched with {@code filters}.
 * <p/>
 * Note that {@code nearby-only} can't be combined with any other filter.
 */
public final class DeviceQuery extends QueryBase<DeviceQuery.Result> {

    private DeviceQuery() {}

    @NonNull
    public static DeviceQueryBuilder newBuilder() {
        return new DeviceQueryBuilder(DeviceQuery::new);
    }

    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30002;
    }

    public static final class DeviceQueryBuilder extends ServiceRequest.RequestBuilder<DeviceQuery> {
        private String[] deviceIds;
        private String[] roomIds;
        private String[] locationIds;
        private RendererType[] resourceTypes;
        private boolean nearbyOnly;

        /**
         * Sets the IDs which devices should be inserted into item list as filter.
         * <p/>
         * The devices that matches to any of item of IDs will be inserted to query result.
         */
        @NonNull
        public DeviceQueryBuilder setDeviceIds(@Nullable String... ids) {
            // Only null elements are checked here; the caller's array is stored itself, so changes
            // to it before build show up in the request.
            requireAllNonNull(ids, "ids");

            this.deviceIds = ids;
            return this;
        }

        @NonNull
        @Override
        public DeviceQuery build() {
            final DeviceQuery request = super.build();
            // The nearby-only flag is exclusive. Any other filter field that is non-null, even an
            // empty array, makes build throw IllegalStateException.
            if (nearbyOnly) {
                if (deviceIds != null || roomIds != null || locationIds != null || resourceTypes != null) {
                    throw new IllegalStateException("isNearbyOnly couldn't set with other filters");
                }

                request.putParam("is-nearby-only", Boolean.TRUE);
            } else {
                putIfNotNull(request, "deviceId-filters", deviceIds);
                putIfNotNull(request, "roomId-filters", roomIds);
                putIfNotNull(request, "locationId-filters", locationIds);
                putIfNotNull(request, "resourceType-filters", toResourceTypes(resourceTypes));
            }

            return request;
        }

        /**
         * Collects each renderer's resource-type string into an ArraySet, which drops duplicates,
         * so [A, A, B] yields two strings in an order that need not match the input. Null or empty
         * input returns null rather than an empty array, and a null element throws
         * NullPointerException.
         */
        private String[] toResourceTypes(@Nullable RendererType[] resourceTypes) {
            if ((resourceTypes == null) || (resourceTypes.length == 0)) {
                return null;
            }

            final ArraySet<String> result = new ArraySet<>(resourceTypes.length);
            for (RendererType r : resourceTypes) {
                result.add(r.getResourceType());
            }

            return result.toArray(new String[0]);
        }

        private DeviceQueryBuilder(Callable<DeviceQuery> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        private static final Device[] EMPTY_DEVICE_ARRAY = new Device[0];

        public Device[] devices;

        {
            // Starts as a shared empty array, so a reply without devices reads as zero devices
            // rather than null.
            devices = EMPTY_DEVICE_ARRAY;
        }
    }
}
