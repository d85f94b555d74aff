package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.MediaDevice;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * The Media Device subscription created by the Partner App. Events for media devices are delivered when they pass the device id filters.
 *
 * <p>
 * <b>Builder overview:</b>
 * <p>The default behavior is to use builder pattern for MediaDeviceSubscription to set the value.
 *
 * <p>
 * <b>Value summary for builder setters:</b>
 * <table border="1" rowsep="0" colsep="1">
 * <caption>Attributes and capabilities related to device status.</caption>
 *
 * <thead>
 * <tr>
 * <th scope="col">Setter</th>
 * <th scope="col">Req</th>
 * <th scope="col">Values</th>
 * </tr>
 * </thead>
 *
 * <tbody>
 * <tr>
 * <td><code>setMediaDeviceIdFilters(String... ids)</code></td>
 * <td>Optional</td>
 * <td>default = all devices<br/> ids = {device_cloud_id_1, ...}</td>
 * </tr>
 * </tbody>
 * </table>
 *
 * <p>
 * <b>Sample Usage</b> of MediaDeviceSubscription:
 * <pre>
 * <code>
 *     MediaDeviceSubscription request = MediaDeviceSubscription
 *                 .builder()
 *                 .setMediaDeviceIdFilters("device-id")
 *                 .build();
 * </code>
 * </pre>
 *
 */
public final class MediaDeviceSubscription extends Subscription<MediaDeviceSubscription.Event>{

	private static final String KEY_ID_FILTERS = "deviceId-filters";

	/**
	 * Generates the builder for {@link com.samsung.android.sdk.smartthings.companionservice.MediaDeviceSubscription}.
	 *
	 * @return the builder for {@link com.samsung.android.sdk.smartthings.companionservice.MediaDeviceSubscription}
	 */
	public static Builder builder() {
		return new Builder(() -> new MediaDeviceSubscription());
	}

	@Keep
	public static final class Event extends SubscriptionResponse {
		public static final Type TYPE = new TypeToken<Event>() {
		}.getType();
		private static final MediaDevice EMPTY_DEVICE = new MediaDevice();

		public Event() {}

		public MediaDevice device = EMPTY_DEVICE;
	}

	/**
	 * The Builder which creates the instance of MediaDeviceSubscription. All setter methods should be called before build() is called.
	 */
	public static final class Builder extends CommonBuilder<MediaDeviceSubscription> {
		private String[] mIdFilters;

		Builder(Callable<MediaDeviceSubscription> newMediaDeviceSubscription) {
			super(newMediaDeviceSubscription);
		}

		/**
		 * Creates instance of MediaDeviceSubscription with given value of setter methods.
		 *
		 * @return the instance of MediaDeviceSubscription
		 * @throws NullPointerException if any mandatory parameter is null
		 */
		@Override
		public MediaDeviceSubscription build() throws NullPointerException {
			final MediaDeviceSubscription request = super.build();

			Optional.ofNullable(mIdFilters)
					.ifPresent(ids -> {
						request.putParam(KEY_ID_FILTERS, ids);
						request.mIdFilterArray = Arrays.asList(ids);
					});

			return request;
		}

		/**
		 * Sets MediaDevice Ids of interest in build. Don't provide an input to get all devices.
		 *
		 * @param ids IDs of {@link MediaDevice MediaDevice(s)} that Application Service is interested in.
		 * @return Itself
		 * @throws NullPointerException if <code>ids</code> is null or contains <code>null</code>
		 * @see MediaDeviceSubscription.Builder
		 */
		public Builder setMediaDeviceIdFilters(@NonNull final String... ids) throws NullPointerException {
			requireNonNull(ids, "ids");
			this.mIdFilters = ids;
			return this;
		}
	}

	private List<String> mIdFilterArray;

	private MediaDeviceSubscription() {
		super();
	}

	/**
	 * Refer to {@link Subscription#accept(SubscriptionResponse)}.
	 *
	 * @param response the event to check
	 * @return true if no id filter is set or the device id is in the filter.
	 */
	@Override
	boolean accept(@NonNull final MediaDeviceSubscription.Event response) {
		final MediaDevice media = response.device;
		final boolean willDeliver = mIdFilterArray == null || mIdFilterArray.contains(media.id);
		return willDeliver;
	}

	@Override
	@NonNull
	Type getResponseType() {
		return Event.TYPE;
	}

	@Override
	int what() {
		return 70005;
	}
}
