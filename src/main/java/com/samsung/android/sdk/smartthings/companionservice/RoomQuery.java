/*
 * Builds a room query, code 30004, that can filter by room and location IDs, and maps the reply
 * into Result's room array. The builder holds the filters until build. build then writes each
 * under its hyphenated wire key after the base build has created the request. Only room IDs have a
 * setter in this builder.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Room;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * {@link RoomQuery} queries rooms information which matched with IDs set as a filter.
 */
public final class RoomQuery extends QueryBase<RoomQuery.Result> {

    private RoomQuery() {}

    @NonNull
    public static RoomQueryBuilder newBuilder() {
        return new RoomQueryBuilder(RoomQuery::new);
    }

    @Override
    protected Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30004;
    }

    public static final class RoomQueryBuilder extends ServiceRequest.RequestBuilder<RoomQuery> {
        private String[] locationIds;
        private String[] roomIds;

        /**
         * Sets the list of room IDs which should be inserted into item list as filter.
         */
        @NonNull
        public RoomQueryBuilder setRoomIds(@Nullable String... ids) {
            // Null elements are rejected; the caller's array is kept as is, so later edits before
            // build are seen.
            requireAllNonNull(ids, "ids");

            this.roomIds = ids;
            return this;
        }

        @NonNull
        @Override
        public RoomQuery build() {
            final RoomQuery request = super.build();

            // Room filters are written before location filters; locationIds is null here since
            // nothing in this builder sets it.
            putIfNotNull(request, "roomId-filters", roomIds);
            putIfNotNull(request, "locationId-filters", locationIds);

            return request;
        }

        private RoomQueryBuilder(Callable<RoomQuery> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        private static final Room[] EMPTY_ROOM_ARRAY = new Room[0];

        public Room[] rooms;

        {
            // Starts as a shared empty array, so a reply without rooms yields zero rooms rather
            // than null.
            rooms = EMPTY_ROOM_ARRAY;
        }
    }
}
