package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.MediaDevice;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * The <code>MediaDeviceQuery</code> creates a {@link MediaDevice MediaDevice(s)} query.
 * <p>
 * The Partner App will create this Query and receive MediaDevice data.
 */
public final class MediaDeviceQuery extends Query<MediaDeviceQuery.Result> {

	@Keep
	public static final class Result extends Response {
		public static final Type TYPE = new TypeToken<Result>() {
		}.getType();
		private static final MediaDevice[] EMPTY_DEVICE_ARRAY = new MediaDevice[0];

		public Result() {
		}

		@NonNull
		public MediaDevice[] devices = EMPTY_DEVICE_ARRAY;
	}

	/**
	 * The builder for creating a {@link MediaDeviceQuery} command.
	 */
	public static final class Builder extends CommonBuilder<MediaDeviceQuery> {

		private String[] mIdFilters;

		private Builder(Callable<MediaDeviceQuery> newMediaDeviceQuery) {
			super(newMediaDeviceQuery);
		}

		@Override
		public MediaDeviceQuery build() throws NullPointerException {
			final MediaDeviceQuery request = super.build();

			putIfNonNull(request, "deviceId-filters", mIdFilters);

			return request;
		}

		/**
		 * Sets MediaDevice Ids of interest in build.
		 *
		 * @param ids IDs of {@link MediaDevice MediaDevice(s)} that Application Service is interested in.
		 * @return Itself
		 * @throws NullPointerException if <code>ids</code> is null or contains <code>null</code>
		 */
		public Builder setMediaDeviceIdFilters(@NonNull final String... ids) throws NullPointerException {
			requireNonNull(ids, "ids");
			this.mIdFilters = ids;
			return this;
		}
	}

	/**
	 * Creates the builder for MediaDeviceQuery
	 *
	 * @return the builder for MediaDeviceQuery
	 */
	public static Builder builder() {
		return new Builder(() -> new MediaDeviceQuery());
	}

	private MediaDeviceQuery() {
		super();
	}

	@Override
	@NonNull
	Type getResponseType() {
		return Result.TYPE;
	}

	@Override
	int what() {
		return 30006;
	}
}
