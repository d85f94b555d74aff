package com.samsung.android.sdk.routines.v3.data;

/**
 * Answer of an action handler to whether an instance's parameter values can still be used.
 */
public abstract class ValidationResult {

    private ValidationResult() {
    }

    /**
     * The values are the host's action states: 1 valid, -1 a parameter to set again, -2 not
     * available now.
     */
    public enum ValidationStatus {
        VALID(1),
        INVALID_PARAMETER(-1),
        NOT_AVAILABLE(-2);

        private final int value;

        ValidationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final class ValidationResultVariant extends ValidationResult {
        private final ValidationStatus status;

        public ValidationResultVariant(ValidationStatus status) {
            this.status = status;
        }

        public ValidationStatus getStatus() {
            return status;
        }
    }
}
