package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * The media control command for a device. It carries the device id, the resource uri and the resources of the command.
 *
 * <p>
 * <b>Builder overview:</b>
 * <p>The default behavior is to use builder pattern for MediaControlCommand to set the value.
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
 * <td><code>setDeviceId(String deviceId)</code></td>
 * <td>Mandatory</td>
 * <td>deviceId {@link String}</td>
 * </tr>
 * <tr>
 * <td><code>setCommand(MediaCommand command)</code></td>
 * <td>
 * {@link #PLAY}<br/>
 * {@link #PAUSE}<br/>
 * {@link #STOP}<br/>
 * {@link #NEXT}<br/>
 * {@link #PREVIOUS}<br/>
 * {@link #VOLUME_INCREASE}<br/>
 * {@link #VOLUME_DECREASE}<br/>
 * {@link #VOLUME_MAX}<br/>
 * {@link #VOLUME_MIN}<br/>
 * Mandatory</td>
 * <td>command {@link MediaCommand}</td>
 * </tr>
 * <tr>
 * <td><code>setPosition(long position)</code></td>
 * <td>Mandatory</td>
 * <td>Position of seek</td>
 * </tr>
 * <tr>
 * <td><code>setVolume(int volume)</code></td>
 * <td>Mandatory</td>
 * <td>Specific volume value</td>
 * </tr>
 * </tbody>
 * </table>
 *
 * <p>
 * <b>Sample Usage</b> of MediaControlCommand:
 * <pre>
 * <code>
 *     MediaControlCommand command = MediaControlCommand.builder().setDeviceId(deviceId).setCommand(MediaControlCommand.VOLUME_MAX).build();
 * </code>
 * </pre>
 *
 */
public final class MediaControlCommand extends Update<MediaControlCommand.Result> {

	public static final MediaCommand PLAY = new MediaCommand(
			MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_PLAY);
	public static final MediaCommand PAUSE = new MediaCommand(
			MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_PAUSE);
	public static final MediaCommand STOP = new MediaCommand(
			MediaPlayback.URI, MediaPlayback.ATTRIB_MODES_SA, MediaPlayback.MODES_VALUE_STOP);
	public static final MediaCommand NEXT = new MediaCommand(
			MediaTrackControl.URI, MediaTrackControl.ATTRIB_MODES_SA, MediaTrackControl.MODES_VALUE_NEXT);
	public static final MediaCommand PREVIOUS = new MediaCommand(
			MediaTrackControl.URI, MediaTrackControl.ATTRIB_MODES_SA, MediaTrackControl.MODES_VALUE_PREV);
	public static final MediaCommand VOLUME_INCREASE = new MediaCommand(
			VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_INCREASE);
	public static final MediaCommand VOLUME_DECREASE = new MediaCommand(
			VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_DECREASE);
	public static final MediaCommand VOLUME_MIN = new MediaCommand(
			VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_MIN);
	public static final MediaCommand VOLUME_MAX = new MediaCommand(
			VolumeCommand.URI, VolumeCommand.ATTRIB_COMMAND_SA, VolumeCommand.COMMAND_VALUE_MAX);

	private static final class MediaCommand {
		private final String mResourceUri;
		private final HashMap<String, Object> mResources = new HashMap<String, Object>();

		private MediaCommand(@NonNull final String resourceUri, @NonNull final String key, @NonNull final String value) {
			mResourceUri = resourceUri;
			mResources.put(key, value);
		}

		private MediaCommand(@NonNull final String resourceUri, @NonNull final String key, @NonNull final String[] value) {
			mResourceUri = resourceUri;
			mResources.put(key, value);
		}
	}

	/**
	 * The builder for creating MediaControlCommand request.
	 */
	public static final class Builder extends CommonBuilder<MediaControlCommand> {

		private String mDeviceId;
		private String mResourceUri;
		private HashMap<String, Object> mResources;

		private Builder(Callable<MediaControlCommand> newMediaControlCommand) throws IllegalArgumentException {
			super(newMediaControlCommand);
		}

		@Override
		public MediaControlCommand build() throws NullPointerException {
			final MediaControlCommand request = super.build();

			request.putParam("deviceId", mDeviceId);
			request.putParam("resourceUri", mResourceUri);
			request.putParam("resources", mResources);

			return request;
		}

		@Override
		protected void checkMandatoryFields() throws NullPointerException, IllegalArgumentException {
			super.checkMandatoryFields();

			requireNonEmpty(mDeviceId);
			requireNonEmpty(mResourceUri);
			if (mResources == null || mResources.size() == 0) {
				throw new IllegalArgumentException("no attribute");
			}
		}

		/**
		 * Sets the deviceId of media server in build.
		 * <p>
		 * <b>NOTE:</b> <code>deviceId</code> must not be null or the empty String. Otherwise, corresponded error will be thrown.
		 *
		 * @param deviceId a deviceId of the device.
		 * @return itself
		 * @throws NullPointerException     if the <code>deviceId</code> is null
		 * @throws IllegalArgumentException if the <code>deviceId</code> is the empty String.
		 */
		public Builder setDeviceId(String deviceId) throws NullPointerException, IllegalArgumentException {
			requireNonEmpty(deviceId);

			this.mDeviceId = deviceId;
			return this;
		}

		public Builder setCommand(MediaCommand command) {
			mResourceUri = command.mResourceUri;
			mResources = new HashMap<>(command.mResources);

			return this;
		}

		public Builder setPosition(long position) {
			mResourceUri = MediaPlayback.URI;
			mResources = new HashMap<>();
			mResources.put(MediaPlayback.ATTRIB_POSITION_I, Long.valueOf(position));

			return this;
		}

		public Builder setVolume(int volume) {
			mResourceUri = VolumeControl.URI;
			mResources = new HashMap<>();
			mResources.put(VolumeControl.ATTRIB_VOLUME_I, Integer.valueOf(volume));

			return this;
		}

		private void requireNonEmpty(final String str) {
			Objects.requireNonNull(str, "null");
			if (TextUtils.isEmpty(str)) {
				throw new IllegalArgumentException("empty is not allowed.");
			}
		}
	}

	@Keep
	public static final class Result extends Response {
		public static final Type TYPE = new TypeToken<Result>() {
		}.getType();

		public Result() {
		}
	}

	private MediaControlCommand() {
		super();
	}

	public static Builder builder() {
		return new Builder(() -> new MediaControlCommand());
	}

	@Override
	int what() {
		return 30015;
	}

	@Override
	@NonNull
	Type getResponseType() {
		return Result.TYPE;
	}

	@Override
	boolean isAsync() {
		return false;
	}

	private interface MediaPlayback {
		String URI = "/capability/mediaPlayback/main/0";

		String ATTRIB_MODES_SA = "modes";
		String[] MODES_VALUE_PLAY = new String[] {"play"};
		String[] MODES_VALUE_PAUSE = new String[] {"pause"};
		String[] MODES_VALUE_STOP = new String[] {"stop"};

		String ATTRIB_POSITION_I = "position";
	}

	private interface MediaTrackControl {
		String URI = "/capability/mediaTrackControl/main/0";

		String ATTRIB_MODES_SA = "modes";
		String[] MODES_VALUE_NEXT = new String[] {"next"};
		String[] MODES_VALUE_PREV = new String[] {"previous"};
	}

	private interface VolumeControl {
		String URI = "/capability/audioVolume/main/0";

		String ATTRIB_VOLUME_I = "volume";
	}

	private interface VolumeCommand {
		String URI = "/capability/audioVolume/main/0";

		String ATTRIB_COMMAND_SA = "command";
		String COMMAND_VALUE_INCREASE = "increase";
		String COMMAND_VALUE_DECREASE = "decrease";
		String COMMAND_VALUE_MIN = "min";
		String COMMAND_VALUE_MAX = "max";
	}
}
