package com.samsung.android.sdk.routines.v3.internal;

import androidx.annotation.Nullable;

/**
 * Methods of the provider call through which the host reaches an app's handlers (authority
 * {@code <package>.provider.routines.v3}).
 */
public enum CallMethod {
    IS_SUPPORT("isSupport"),
    IS_VALID("isValid"),
    GET_LABEL_PARAM("getLabelParam"),
    GET_ERROR_DIALOG_CONTENTS("getErrorDialogContents"),
    GET_CONFIG_TEMPLATE_CONTENTS("getConfigTemplateContents"),
    GET_CURRENT_PARAM("getCurrentParam"),
    PERFORM_ACTION("performAction"),
    RECOVER_ACTION("recoverAction"),
    IS_SATISFIED("isSatisfied"),
    ON_ENABLED("onEnabled"),
    ON_DISABLED("onDisabled");

    private final String value;

    CallMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Nullable
    static CallMethod fromValue(String value) {
        for (CallMethod method : values()) {
            if (method.value.equals(value)) {
                return method;
            }
        }
        return null;
    }
}
