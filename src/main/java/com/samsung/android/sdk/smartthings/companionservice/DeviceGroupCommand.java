package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceGroup;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Executes an action on the device group of smartphone.
 *
 */
public final class DeviceGroupCommand extends Update<DeviceGroupCommand.Result> {

  private DeviceGroupCommand() { }

  /**
   * Creates a new {@link DeviceGroupCommand.Builder}.
   *
   * @return DeviceGroupCommand.Builder
   */
  public static Builder builder() {
    return new Builder(() -> new DeviceGroupCommand());
  }

  @Override
  int what() {
    return 30008;
  }

  @Override
  @NonNull
  Type getResponseType() {
    return Result.TYPE;
  }

  /**
   * The response of the {@link DeviceGroupCommand} request.
   */
  @Keep
  public static final class Result extends Response {
    public static final Type TYPE = new TypeToken<Result>() {}.getType();

    /**
     * The updated {@link DeviceGroup} of the given deviceGroupId in {@link Builder#setDeviceGroupId}.
     */
    @NonNull
    public DeviceGroup deviceGroup;

    // Default value so that deviceGroup is never null.
    private static final DeviceGroup AVOID_NPE = new DeviceGroup();
    {
      deviceGroup = AVOID_NPE;
    }
  }

  /**
   * Builder of {@link DeviceGroupCommand}.
   */
  public static final class Builder extends CommonBuilder<DeviceGroupCommand> {
    private String mDeviceGroupId;
    private String mActionType;
    private String mActionValue;

    private Builder(Callable<DeviceGroupCommand> newInstanceCallable) {
      super(newInstanceCallable);
    }

    /**
     * Required. The ID of the device group to be executed.
     *
     * @param deviceGroupId the id of the device group to be executed.
     * @return this builder.
     */
    public Builder setDeviceGroupId(@NonNull String deviceGroupId) throws NullPointerException {
      Objects.requireNonNull(deviceGroupId, "deviceGroupId is null");
      mDeviceGroupId = deviceGroupId;
      return this;
    }

    /**
     * Required. The {@code actionType} and {@code actionValue} to be executed.
     *
     * @param actionType action type to be executed.
     * @param actionValue action value to be executed.
     * @return this builder.
     */
    public Builder setAction(@NonNull String actionType, @NonNull String actionValue)  throws NullPointerException {
      Objects.requireNonNull(actionType, "actionType is null");
      Objects.requireNonNull(actionValue, "actionValue is null");
      mActionType = actionType;
      mActionValue = actionValue;
      return this;
    }

    /**
     * The constants of commands.
     */
    private static final String DEVICE_GROUP_COMMAND_KEY_ID = "device-group-id";
    private static final String DEVICE_GROUP_COMMAND_KEY_ACTION_TYPE = "action-type";
    private static final String DEVICE_GROUP_COMMAND_KEY_ACTION_VALUE = "action-value";

    @Override
    public DeviceGroupCommand build() throws NullPointerException {
      final DeviceGroupCommand instance = super.build();

      putIfNonNull(instance, DEVICE_GROUP_COMMAND_KEY_ID, mDeviceGroupId);
      putIfNonNull(instance, DEVICE_GROUP_COMMAND_KEY_ACTION_TYPE, mActionType);
      putIfNonNull(instance, DEVICE_GROUP_COMMAND_KEY_ACTION_VALUE, mActionValue);

      return instance;
    }

    @Override
    protected void checkMandatoryFields() throws NullPointerException {
      super.checkMandatoryFields();

      Objects.requireNonNull(mDeviceGroupId, "deviceGroupId is null");
      Objects.requireNonNull(mActionType, "actionType is null");
      Objects.requireNonNull(mActionValue, "actionValue is null");
    }
  }
}
