package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * The <code>PluginOpenRequest</code> defines the open request for a plugin of a device. The device is identified by exactly one of
 * its ids.
 *
 * <p><b>How to build a request:</b><br/>
 * Use {@link PluginOpenRequest.Builder} with builder pattern to create a request.
 */
public final class PluginOpenRequest extends Update<PluginOpenRequest.Result> {

	@Keep
	public static final class Result extends Response {
		public static final Type TYPE = new TypeToken<Result>() {
		}.getType();

		public Result() {
		}
	}

	private PluginOpenRequest() {
		super();
	}

	private static class IdInfo {
		private IdInfo(String idType, String id) {
			this.type = idType;
			this.id = id;
		}

		private String type;
		private String id;
	}

	/**
	 * Builder to get instance of <code>PluginOpenRequest</code>
	 */
	public static final class Builder extends CommonBuilder<PluginOpenRequest> {

		private String mDeviceId;

		private String mUpnpUUID = null;
		private String mP2pMac = null;
		private String mWifiMac = null;
		private String mBtMac = null;
		private String mBleMac = null;
		private String mEthMac = null;

		private String mDeviceGroupId;

		/**
		 * Private constructor for Builder class
		 */
		private Builder(Callable<PluginOpenRequest> newPluginOpenRequest) {
			super(newPluginOpenRequest);
		}

		private IdInfo generateFields() throws NullPointerException {
			int length = 0;
			IdInfo idInfo = null;

			length += TextUtils.isEmpty(mDeviceId) ? 0 : 1;
			length += TextUtils.isEmpty(mUpnpUUID) ? 0 : 1;
			length += TextUtils.isEmpty(mP2pMac) ? 0 : 1;
			length += TextUtils.isEmpty(mBtMac) ? 0 : 1;
			length += TextUtils.isEmpty(mWifiMac) ? 0 : 1;
			length += TextUtils.isEmpty(mBleMac) ? 0 : 1;
			length += TextUtils.isEmpty(mEthMac) ? 0 : 1;

			if (length == 0) {
				throw new NullPointerException("CloudDeviceId, P2PMac, BTMac, WiFiMAC, EthMac all are null");
			} else if (length > 1) {
				throw new NullPointerException("Multiple Ids are set");
			}

			if (!TextUtils.isEmpty(mDeviceId)) {
				idInfo = new IdInfo("device-id", mDeviceId);
			} else if (!TextUtils.isEmpty(mUpnpUUID)) {
				idInfo = new IdInfo("upnp-uuid", mUpnpUUID);
			} else if (!TextUtils.isEmpty(mP2pMac)) {
				idInfo = new IdInfo("p2p-mac", mP2pMac);
			} else if (!TextUtils.isEmpty(mWifiMac)) {
				idInfo = new IdInfo("wifi-mac", mWifiMac);
			} else if (!TextUtils.isEmpty(mBtMac)) {
				idInfo = new IdInfo("bt-mac", mBtMac);
			} else if (!TextUtils.isEmpty(mBleMac)) {
				idInfo = new IdInfo("ble-mac", mBleMac);
			} else if (!TextUtils.isEmpty(mEthMac)) {
				idInfo = new IdInfo("eth-mac", mEthMac);
			}

			return idInfo;
		}

		/**
		 * Creates {@link PluginOpenRequest} with given value
		 *
		 * @return an instance of {@link PluginOpenRequest}
		 * @throws NullPointerException if any mandatory field is null
		 */
		@Override
		public PluginOpenRequest build() throws NullPointerException {
			final PluginOpenRequest request = super.build();

			final IdInfo idInfo = generateFields();

			Objects.requireNonNull(idInfo, "deviceId is null.");

			putIfNonNull(request, "id-type", idInfo.type);
			putIfNonNull(request, "id", idInfo.id);
			putIfNonNull(request, "deviceGroupId", mDeviceGroupId);
			return request;
		}

		/**
		 * Checks if all the mandatory parameter is set or not.
		 *
		 * @throws NullPointerException if any mandatory parameter is null
		 * @see CommonBuilder#checkMandatoryFields()
		 */
		@Override
		protected void checkMandatoryFields() throws NullPointerException {
			super.checkMandatoryFields();
		}

		/**
		 * Sets the cloud device ID
		 *
		 * @param deviceId cloud device id
		 * @return Builder
		 * @throws NullPointerException if deviceId is null
		 */
		public Builder setDeviceId(@NonNull final String deviceId) throws NullPointerException {
			Objects.requireNonNull(deviceId, "deviceId is null.");
			mDeviceId = deviceId;
			return this;
		}

		/**
		 * Sets the UPnP Uuid of the device.
		 *
		 * @param uuid the UPnP Uuid of the device
		 * @return builder
		 * @throws NullPointerException if uuid is null
		 */
		public Builder setUpnpUuid(@NonNull final String uuid) throws NullPointerException {
			Objects.requireNonNull(uuid, "uuid is null.");
			mUpnpUUID = uuid;
			return this;
		}

		/**
		 * Sets the P2P mac address of the device.
		 * <p>
		 * <b>NOTE:</b> If this is set, NULL should be to other parameters, Otherwise corresponded error will be thrown.
		 *
		 * @param p2pMac P2P Mac address
		 * @return Builder
		 */
		public Builder setP2pMac(@NonNull final String p2pMac) throws NullPointerException {
			Objects.requireNonNull(p2pMac, "p2pMac is null.");
			mP2pMac = p2pMac;
			return this;
		}

		/**
		 * Sets the WiFi Mac address of the device. Use following format to set value
		 * for wifi mac address.([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0
		 * - 9], [A-F], [a-f])
		 *
		 * <p>
		 * <b>NOTE:</b> If this is set, NULL should be to other parameters, Otherwise corresponded error will be thrown.
		 *
		 * @param wifiMac the WiFi Mac address of the device
		 * @return Builder
		 */
		public Builder setWifiMac(@NonNull final String wifiMac) throws NullPointerException {
			Objects.requireNonNull(wifiMac, "wifiMac is null.");
			mWifiMac = wifiMac;
			return this;
		}

		/**
		 * Sets the BT mac address of the device. Use following format to set value
		 * for bt mac address.
		 * ([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f])
		 *
		 * <p>
		 * <b>NOTE:</b> If this is set, NULL should be to other parameters, Otherwise corresponded error will be thrown.
		 *
		 * @param btMac Bluetooth Mac address of the device
		 * @return Builder
		 */
		public Builder setBtMac(@NonNull final String btMac) throws NullPointerException {
			Objects.requireNonNull(btMac, "btMac is null.");
			mBtMac = btMac;
			return this;
		}

		/**
		 * Sets the BLE mac address of the device. Use following format to set value for bt mac address. ([0 - 9], [A-F], [a-f]):([0 - 9], [A-F],
		 * [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f])
		 *
		 * @param bleMac Bluetooth low energy Mac address of device
		 * @return Builder
		 */
		public Builder setBleMac(@NonNull final String bleMac) throws NullPointerException {
			Objects.requireNonNull(bleMac, "bleMac is null.");
			mBleMac = bleMac;
			return this;
		}

		/**
		 * Sets the Ethernet mac address of the device. Use following format to set value
		 * for eth mac address.([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0 - 9], [A-F], [a-f]):([0
		 * - 9], [A-F], [a-f])
		 *
		 * <p>
		 * <b>NOTE:</b> If this is set, NULL should be to other parameters, Otherwise corresponded error will be thrown.
		 *
		 * @param ethMac the Ethernet mac address of device
		 * @return Builder
		 * @throws NullPointerException if ethMac is null
		 */
		public Builder setEthMac(@NonNull final String ethMac) throws NullPointerException {
			Objects.requireNonNull(ethMac, "ethMac is null.");
			mEthMac = ethMac;
			return this;
		}

		/**
		 * Sets the device group Id.
		 * <p>
		 * <b>Optional:</b> Even though this field is an optional, it would be good practice to set if it is applicable.
		 *
		 * @param deviceGroupID Group ID of the device group
		 * @return Builder
		 * @throws NullPointerException if deviceGroupID is null
		 */
		public Builder setDeviceGroupId(@NonNull final String deviceGroupID) throws NullPointerException {
			Objects.requireNonNull(deviceGroupID, "deviceGroupId is null.");
			mDeviceGroupId = deviceGroupID;
			return this;
		}
	}

	/**
	 * Gets an instance of Builder.
	 *
	 * @return Builder
	 */
	public static Builder builder() {
		return new Builder(() -> new PluginOpenRequest());
	}

	@Override
	int what() {
		return 30014;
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
}
