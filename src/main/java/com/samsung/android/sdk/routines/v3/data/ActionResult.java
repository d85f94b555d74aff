package com.samsung.android.sdk.routines.v3.data;

import androidx.annotation.Nullable;

/**
 * Result of performing an action: one of the common result codes, or an error code of the
 * handler's own that the host later hands back to it to get the error dialog's texts.
 */
public abstract class ActionResult {

    private ActionResult() {
    }

    /**
     * The values are the host's execution result codes.
     */
    public enum ActionResultCode {
        SUCCESS(1),
        FAIL_INVALID_PARAMETER(-1),
        FAIL_NOT_AVAILABLE(-2),
        FAIL_NOT_SUPPORTED(-3),
        /** The action goes on later (a popup, a timer); the routine waits for it. */
        SUSPENDED(2);

        private final int value;

        ActionResultCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final class ActionResultVariant extends ActionResult {
        private final ActionResultCode code;
        @Nullable
        private final ParameterValues outputParameterValues;

        public ActionResultVariant(ActionResultCode code) {
            this(code, null);
        }

        /**
         * @param outputParameterValues values handed back to the host with the result, or null
         */
        public ActionResultVariant(ActionResultCode code, @Nullable ParameterValues outputParameterValues) {
            this.code = code;
            this.outputParameterValues = outputParameterValues;
        }

        public ActionResultCode getCode() {
            return code;
        }

        @Nullable
        public ParameterValues getOutputParameterValues() {
            return outputParameterValues;
        }
    }

    /**
     * A failure with the handler's own error code, which comes back to
     * {@code onRequestErrorDialogContents} as its errorCode.
     */
    public static final class Error extends ActionResult {
        private final int errorCode;

        public Error(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
