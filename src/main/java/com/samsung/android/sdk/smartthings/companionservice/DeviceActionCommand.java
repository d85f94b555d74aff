/*
 * Builds a service command, code 30017, that sends one attribute value to a device, and maps the
 * reply to Result. A builder collects deviceId, uri, attribute, value and valueType, either one by
 * one or, for everything but deviceId, from a DeviceAction. beforeBuild rejects a null in any of
 * the five fields. build copies them into the request's parameters under their wire keys.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceAction;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DeviceActionCommand extends CommandBase<DeviceActionCommand.Result> {

    private DeviceActionCommand() {}

    @NonNull
    public static DeviceActionCommandBuilder newBuilder() {
        // The private constructor reference lets only the builder create instances.
        return new DeviceActionCommandBuilder(DeviceActionCommand::new);
    }

    @Override
    Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    int getCode() {
        return 30017;
    }

    public static final class DeviceActionCommandBuilder extends ServiceRequest.RequestBuilder<DeviceActionCommand> {
        private String deviceId;
        private String uri;
        private String attribute;
        private String value;
        private String valueType;

        @Override
        protected void beforeBuild() {
            // Runs the base checks first, then throws NullPointerException naming the first of the
            // five fields still unset.
            super.beforeBuild();

            Objects.requireNonNull(deviceId, "deviceId is null");
            Objects.requireNonNull(uri, "uri is null");
            Objects.requireNonNull(attribute, "attribute is null");
            Objects.requireNonNull(value, "value is null");
            Objects.requireNonNull(valueType, "valueType is null");
        }

        @NonNull
        @Override
        public DeviceActionCommand build() {
            final DeviceActionCommand request = super.build();

            putIfNotNull(request, "deviceId", deviceId);
            putIfNotNull(request, "uri", uri);
            putIfNotNull(request, "attribute", attribute);
            putIfNotNull(request, "value", value);
            // The wire key is hyphenated, unlike the field name valueType.
            putIfNotNull(request, "value-type", valueType);

            return request;
        }

        @NonNull
        public DeviceActionCommandBuilder setAction(@NonNull DeviceAction action) {
            Objects.requireNonNull(action, "action is null");

            setUri(action.actionUri);
            setAttribute(action.actionAttribute);

            // The value stays empty when actionKeyList is empty or when the chosen state list has
            // no entries.
            String actionValue = "";
            if (0 < action.actionKeyList.length) {
                // A PushButton sends its first key. Any other control sends the first key of the
                // list for the opposite state, so actionActiveState true picks
                // actionInActiveKeyList[0].
                if ("PushButton".equals(action.actionControlType)) {
                    actionValue = action.actionKeyList[0];
                } else if (action.actionActiveState) {
                    if (0 < action.actionInActiveKeyList.length) {
                        actionValue = action.actionInActiveKeyList[0];
                    }
                } else {
                    if (0 < action.actionActiveKeyList.length) {
                        actionValue = action.actionActiveKeyList[0];
                    }
                }
            }

            // Composite key types get the base type prepended: key type "ARRAY" with base type
            // "INTEGER" becomes "INTEGERARRAY". Any other key type is sent unchanged.
            String actionValueType = action.actionKeyType;
            if ("ARRAY".equals(actionValueType) || "ATTRIBUTES".equals(actionValueType)) {
                actionValueType = action.actionKeyBaseType + actionValueType;
            }
            setValueAndType(actionValueType, actionValue);

            return this;
        }

        @NonNull
        public DeviceActionCommandBuilder setValueAndType(@NonNull String type, @NonNull String value) {
            // The value is stored before the type is checked, so a null type throws after value
            // has already been replaced; note the type-first parameter order.
            Objects.requireNonNull(value, "value is null");
            this.value = value;
            Objects.requireNonNull(type, "valueType is null");
            this.valueType = type;

            return this;
        }

        @NonNull
        public DeviceActionCommandBuilder setAttribute(@NonNull String attribute) {
            Objects.requireNonNull(attribute, "attribute is null");
            this.attribute = attribute;

            return this;
        }

        @NonNull
        public DeviceActionCommandBuilder setDeviceId(@NonNull String deviceId) {
            Objects.requireNonNull(deviceId, "deviceId is null");
            this.deviceId = deviceId;

            return this;
        }

        @NonNull
        public DeviceActionCommandBuilder setUri(@NonNull String uri) {
            Objects.requireNonNull(uri, "uri is null");
            this.uri = uri;

            return this;
        }

        private DeviceActionCommandBuilder(Callable<DeviceActionCommand> callable) {
            super(callable);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
        public boolean isExecutionSuccessful;

    }
}
