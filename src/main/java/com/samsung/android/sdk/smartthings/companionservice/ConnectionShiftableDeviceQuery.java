package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.ConnectionShiftableDevice;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Determines if there is any device that is able to shift Bluetooth connections.
 *
 */
public final class ConnectionShiftableDeviceQuery extends Query<ConnectionShiftableDeviceQuery.Result> {
 // Constructor is hidden to allow only Builder to create an instance of this class.
  private ConnectionShiftableDeviceQuery() {
    super();
  }

  /**
   * Creates a new {@link ConnectionShiftableDeviceQuery.Builder}.
   *
   * @return ConnectionShiftableDeviceQuery.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new ConnectionShiftableDeviceQuery());
  }

  @Override
  int what() {
    return 30019;
  }

  @Override
  @NonNull
  protected Type getResponseType() {
    return Result.TYPE;
  }

  /**
   * The response of the {@link ConnectionShiftableDeviceQuery} request.
   */
  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {
    }.getType();
    private static final ConnectionShiftableDevice[] EMPTY_ARRAY = new ConnectionShiftableDevice[0];

    /**
     * The connection shiftable devices.
     * It is an empty array by default if no such device is found.
     */
    public ConnectionShiftableDevice[] devices = EMPTY_ARRAY;
  }

  /**
   * Builder of {@link ConnectionShiftableDeviceQuery}.
   */
  public static final class Builder extends CommonBuilder<ConnectionShiftableDeviceQuery> {
    private Builder(Callable<ConnectionShiftableDeviceQuery> newInstanceCallable) {
      super(newInstanceCallable);
    }
  }
}
