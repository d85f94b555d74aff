package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Determines if a mobile device is able to shift Bluetooth connections.
 *
 */
public final class ConnectionShiftControllableQuery extends Query<ConnectionShiftControllableQuery.Result> {
 // Constructor is hidden to allow only Builder to create an instance of this class.
  private ConnectionShiftControllableQuery() {
    super();
  }

  /**
   * Creates a new {@link ConnectionShiftControllableQuery.Builder}.
   *
   * @return ConnectionShiftControllableQuery.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new ConnectionShiftControllableQuery());
  }

  @Override
  int what() {
    return 30018;
  }

  @Override
  boolean isAsync() {
    return false;
  }

  @Override
  @NonNull
  protected Type getResponseType() {
    return Result.TYPE;
  }

  /**
   * The response of the {@link ConnectionShiftControllableQuery} request.
   */
  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {
    }.getType();

    /**
     * If value is {@code true}, connection shift from this mdeDeviceId is possible.
     */
    public boolean isConnectionShiftControllable;
  }

  /**
   * Builder of {@link ConnectionShiftControllableQuery}.
   */
  public static final class Builder extends CommonBuilder<ConnectionShiftControllableQuery> {
    private String mDeviceMac;

    private Builder(Callable<ConnectionShiftControllableQuery> newInstanceCallable) {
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

    @Override
    public ConnectionShiftControllableQuery build() throws NullPointerException {
      final ConnectionShiftControllableQuery instance = super.build();

      putIfNonNull(instance, "deviceMac", mDeviceMac);

      return instance;
    }

    @Override
    protected void checkMandatoryFields() throws NullPointerException {
      super.checkMandatoryFields();

      Objects.requireNonNull(mDeviceMac, "deviceMac is null.");
    }
  }
}
