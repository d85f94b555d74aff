package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Request to open the detail page screen of this device in the device group of smartphone.
 *
 */
public final class DeviceGroupDetailOpenRequest extends Update<DeviceGroupDetailOpenRequest.Result> {
 // Constructor is hidden to allow only Builder to create an instance of this class.
  private DeviceGroupDetailOpenRequest() {
    super();
  }

  /**
   * Creates a new {@link DeviceGroupDetailOpenRequest.Builder}.
   *
   * @return DeviceGroupDetailOpenRequest.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new DeviceGroupDetailOpenRequest());
  }

  @Override
  int what() {
    return 30021;
  }

  @Override
  @NonNull
  Type getResponseType() {
    return Result.TYPE;
  }

  /**
   * The response of the {@link DeviceGroupDetailOpenRequest} request.
   **/
  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {
    }.getType();
  }

  /**
   * Builder of {@link DeviceGroupDetailOpenRequest}.
   */
  public static final class Builder extends CommonBuilder<DeviceGroupDetailOpenRequest> {
    private String mDeviceGroupId;

    private Builder(Callable<DeviceGroupDetailOpenRequest> newInstanceCallable) {
      super(newInstanceCallable);
    }

    /**
     * Required. the id of the device group to be executed.
     *
     * @param deviceGroupId The id of the device group to be executed.
     * @return this builder.
     */
    public Builder setDeviceGroupId(@NonNull String deviceGroupId) throws NullPointerException {
      Objects.requireNonNull(deviceGroupId, "deviceGroupId is null.");
      mDeviceGroupId = deviceGroupId;
      return this;
    }

    /**
     * The constants of commands.
     */
    private static final String DEVICE_GROUP_COMMAND_KEY_ID = "device-group-id";

    @Override
    public DeviceGroupDetailOpenRequest build() throws NullPointerException {
      final DeviceGroupDetailOpenRequest instance = super.build();

      putIfNonNull(instance, DEVICE_GROUP_COMMAND_KEY_ID, mDeviceGroupId);

      return instance;
    }

    @Override
    protected void checkMandatoryFields() throws NullPointerException {
      super.checkMandatoryFields();

      Objects.requireNonNull(mDeviceGroupId, "deviceGroupId is null");
    }
  }
}
