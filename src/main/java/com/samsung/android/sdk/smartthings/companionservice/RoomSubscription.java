package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.Room;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * The Room Subscription created by the Partner App. Room events are delivered when they pass the room id and location id filters.
 *
 * <p>
 * {@link RoomSubscription} is instantiated by Builder.
 *
 * <p>
 * Sample value of RoomSubscription.
 *      RoomSubscription request = RoomSubscription.builder()
 *                      .setRoomIdFilters("room1","room2")
 *                      .setLocationIdFilters("locationId1","locationId2")
 *                      .build();
 */
public final class RoomSubscription extends Subscription<RoomSubscription.Event> {

	/**
	 * RoomSubscription response result
	 */
	@Keep
	public static final class Event extends SubscriptionResponse {
		public static final Type TYPE = new TypeToken<Event>() {
		}.getType();
		private static final Room AVOID_NPE = new Room();

		public Event() {}

		@NonNull
		public Room room = AVOID_NPE;
	}

	/**
	 * The Builder which creates the instance of RoomSubscription. All setter methods should be called before build() is called.
	 */
	public static final class Builder extends CommonBuilder<RoomSubscription> {

		private String[] mIdFilters;
		private String[] mLocationIdFilters;

		private Builder(Callable<RoomSubscription> newRoomSubscription) {
			super(newRoomSubscription);
		}

		/**
		 * Creates instance of RoomSubscription with given value of setter methods.
		 *
		 * @return the instance of RoomSubscription
		 */
		@Override
		public RoomSubscription build() throws NullPointerException {
			final RoomSubscription request = super.build();

			Optional.ofNullable(mIdFilters)
					.ifPresent(ids -> {
						request.putParam(KEY_ID_FILTERS, ids);
						request.mIdFilterArray = Arrays.asList(ids);
					});

			Optional.ofNullable(mLocationIdFilters)
					.ifPresent(ids -> {
						request.putParam(KEY_LOCATION_ID_FILTERS, ids);
						request.mLocationIdFilterArray = Arrays.asList(ids);
					});

			return request;
		}

		/**
		 * Sets Room Ids of interest in build. Don't provide an input to get all rooms.
		 *
		 * @param ids IDs of {@link Room Room(s)} that Application Service is interested in.
		 * @return Itself
		 * @throws NullPointerException if <code>ids</code> is null or contains <code>null</code>
		 */
		public Builder setRoomIdFilters(@NonNull final String... ids) throws NullPointerException {
			requireNonNull(ids, "ids");
			this.mIdFilters = ids;
			return this;
		}

		/**
		 * Sets location Ids of interest in build. Don't provide an input to get data of all rooms.
		 *
		 * @param locationIds location IDs of {@link Room Room(s)} that Application Service is interested in.
		 * @return Itself
		 * @throws NullPointerException if <code>locationIds</code> is null or contains <code>null</code>
		 */
		public Builder setLocationIdFilters(@NonNull final String... locationIds) throws NullPointerException {
			requireNonNull(locationIds, "locationIds");
			this.mLocationIdFilters = locationIds;
			return this;
		}
	}

	private static final String KEY_ID_FILTERS = "roomId-filters";
	private static final String KEY_LOCATION_ID_FILTERS = "locationId-filters";

	/**
	 * Creates {@link RoomSubscription.Builder} object
	 *
	 * @return RoomSubscription Builder
	 */
	public static Builder builder() {
		return new Builder(() -> new RoomSubscription());
	}

	private List<String> mIdFilterArray;
	private List<String> mLocationIdFilterArray;

	private RoomSubscription() {
		super();
	}

	/**
	 * Refer to {@link com.samsung.android.sdk.smartthings.companionservice.Subscription#getResponseType()}.
	 *
	 * @return the value from {@link Subscription#getResponseType()}.
	 */
	@Override
	@NonNull
	protected Type getResponseType() {
		return Event.TYPE;
	}

	/**
	 * Refer to {@link Subscription#accept(SubscriptionResponse)}.
	 *
	 * @param response the event to check
	 * @return true if the room passes both the room id and the location id filters.
	 */
	@Override
	boolean accept(@NonNull final Event response) {
		final Room room = response.room;
		final boolean willDeliver = (mIdFilterArray == null || mIdFilterArray.contains(room.id))
				&& (mLocationIdFilterArray == null || mLocationIdFilterArray.contains(room.locationId));
		return willDeliver;
	}

	@Override
	int what() {
		return 70003;
	}
}
