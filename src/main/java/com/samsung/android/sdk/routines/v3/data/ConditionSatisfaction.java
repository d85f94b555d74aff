package com.samsung.android.sdk.routines.v3.data;

/**
 * Answer of a condition handler to whether its condition holds now.
 */
public enum ConditionSatisfaction {
    SATISFIED(1),
    NOT_SATISFIED(0),
    /** The state could not be read; the host counts it as not satisfied. */
    ERROR_UNDETERMINED(-1);

    private final int value;

    ConditionSatisfaction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
