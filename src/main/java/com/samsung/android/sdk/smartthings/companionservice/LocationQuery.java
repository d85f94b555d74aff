/*
 * Builds a location query, code 30003, that can filter by location IDs, and maps the reply into
 * Result's location array. The builder holds the IDs until build. build then writes them under
 * locationId-filters after the base build has created the request.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Location;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * {@link LocationQuery} queries location information which matched with IDs set as a filter.
 */
public final class LocationQuery extends QueryBase<LocationQuery.Result> {

    private LocationQuery() {}

    @NonNull
    public static LocationQueryBuilder newBuilder() {
        return new LocationQueryBuilder(LocationQuery::new);
    }

    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30003;
    }

    public static final class LocationQueryBuilder extends ServiceRequest.RequestBuilder<LocationQuery> {
        private String[] locationIds;

        /**
         * Sets the list of location IDs which should be inserted into item list as filter.
         *
         * @param ids location IDs.
         * @return This builder.
         */
        @NonNull
        public LocationQueryBuilder setLocationIds(@Nullable String... ids) {
            // Null elements are rejected; the array is stored by reference, so edits to it before
            // build reach the request.
            requireAllNonNull(ids, "ids");

            this.locationIds = ids;
            return this;
        }

        @NonNull
        @Override
        public LocationQuery build() {
            final LocationQuery request = super.build();

            // With no IDs set, locationIds is still null when passed here.
            putIfNotNull(request, "locationId-filters", locationIds);

            return request;
        }

        private LocationQueryBuilder(Callable<LocationQuery> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        private static final Location[] EMPTY_LOCATION_ARRAY = new Location[0];

        public Location[] locations;

        {
            // A shared empty array is the default, so a reply without locations reads as zero
            // entries instead of null.
            locations = EMPTY_LOCATION_ARRAY;
        }
    }
}
