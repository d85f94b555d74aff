package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Triggers mobile device to shift BLE connection.
 *
 */
public final class ConnectionShiftCommand extends Update<ConnectionShiftCommand.Result> {
 // Constructor is hidden to allow only Builder to create an instance of this class.
  private ConnectionShiftCommand() {
    super();
  }

  /**
   * Creates a new {@link ConnectionShiftCommand.Builder}.
   *
   * @return ConnectionShiftCommand.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new ConnectionShiftCommand());
  }

  @Override
  int what() {
    return 30020;
  }

  @Override
  boolean isAsync() {
    return false;
  }

  @Override
  @NonNull
  Type getResponseType() {
    return Result.TYPE;
  }

  /**
   * The response of the {@link ConnectionShiftCommand} request.
   */
  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {
    }.getType();

    /**
     * Whether the execution of {@link ConnectionShiftCommand} command was successful, or not.
     */
    public boolean isExecutionSuccessful;
  }

  /**
   * Builder of {@link ConnectionShiftCommand}.
   */
  public static final class Builder extends CommonBuilder<ConnectionShiftCommand> {
    private String mDeviceMac;
    private String mFromMdeDeviceId;
    private String mToMdeDeviceId;

    private Builder(Callable<ConnectionShiftCommand> newInstanceCallable) {
      super(newInstanceCallable);
    }

    /**
     * Required. The mac address of Bluetooth device.
     *
     * @param deviceMac the mac address of Bluetooth device.
     * @return this builder.
     */
    public Builder setDeviceMac(@NonNull String deviceMac) throws NullPointerException {
      Objects.requireNonNull(deviceMac, "deviceMac is null.");
      mDeviceMac = deviceMac;
      return this;
    }

    /**
     * Optional. Original MobileDevice for the shift request.
     *
     * @param fromMdeDeviceId Original MobileDevice for the shift request.
     * @return this builder.
     */
    public Builder setFromMdeDeviceId(@NonNull String fromMdeDeviceId) throws NullPointerException {
      Objects.requireNonNull(fromMdeDeviceId, "fromMdeDeviceId is null.");
      mFromMdeDeviceId = fromMdeDeviceId;
      return this;
    }

    /**
     * Required. Target MobileDevice for the shift request.
     *
     * @param toMdeDeviceId Target MobileDevice for the shift request.
     * @return this builder.
     */
    public Builder setToMdeDeviceId(@NonNull String toMdeDeviceId) throws NullPointerException {
      Objects.requireNonNull(toMdeDeviceId, "toMdeDeviceId is null.");
      mToMdeDeviceId = toMdeDeviceId;
      return this;
    }

    @Override
    public ConnectionShiftCommand build() throws NullPointerException {
      final ConnectionShiftCommand instance = super.build();

      putIfNonNull(instance, "deviceMac", mDeviceMac);
      putIfNonNull(instance, "fromMdeDeviceId", mFromMdeDeviceId);
      putIfNonNull(instance, "toMdeDeviceId", mToMdeDeviceId);

      return instance;
    }

    @Override
    protected void checkMandatoryFields() throws NullPointerException {
      super.checkMandatoryFields();

      Objects.requireNonNull(mDeviceMac, "deviceMac is null.");
      Objects.requireNonNull(mToMdeDeviceId, "toMdeDeviceId is null.");
    }
  }
}
