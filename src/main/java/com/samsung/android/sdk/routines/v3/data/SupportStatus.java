package com.samsung.android.sdk.routines.v3.data;

/**
 * Whether an action or condition can be used on this device. The host stores the value as the
 * item's support state (1 supported, 0 not supported).
 */
public enum SupportStatus {
    SUPPORTED(1),
    NOT_SUPPORTED(0);

    private final int value;

    SupportStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
