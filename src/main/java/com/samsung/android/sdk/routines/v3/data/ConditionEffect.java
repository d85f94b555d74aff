package com.samsung.android.sdk.routines.v3.data;

/**
 * Answer of a condition handler to whether an instance's parameter values can still be used.
 */
public abstract class ConditionEffect {

    private ConditionEffect() {
    }

    /** The condition works as set up. */
    public static final class ConditionEffectDefault extends ConditionEffect {
    }

    /**
     * The condition still works, though not as set up (for example, a chosen contact is gone);
     * the host keeps checking it and marks it for the user.
     */
    public static final class ConditionEffectAlternate extends ConditionEffect {
    }

    /**
     * The condition can not work; the error code comes back to
     * {@code onRequestErrorDialogContents} as its errorCode.
     */
    public static final class Error extends ConditionEffect {
        private final int errorCode;

        public Error(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
