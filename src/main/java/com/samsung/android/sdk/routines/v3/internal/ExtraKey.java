package com.samsung.android.sdk.routines.v3.internal;

/**
 * Keys of the extras that pass between the host and the SDK: the bundles of the provider calls
 * (see {@link CallMethod}) and the intents of the configuration screens. The parameter and label
 * keys are the ones the host's editor reads from a configuration screen's result.
 */
public enum ExtraKey {
    CALL_TYPE("call_type"),
    TAG("tag"),
    INSTANCE_ID("instance_id"),
    PARAMETER_VALUES("intent_params"),
    CONFIG_LABEL_PARAMS("label_params"),
    /** The perform type that goes with RESULT_INT in a result state. */
    RESULT_TYPE("result_type"),
    /** A result value; in a request, the error code of the instance's state. */
    RESULT_INT("result_int"),
    OUTPUT_PARAMS("output_params"),
    ERROR_DIALOG_CONTENTS("error_dialog_contents"),
    ERROR_DIALOG_MESSAGE("error_dialog_message"),
    ERROR_DIALOG_TITLE("error_dialog_title"),
    ERROR_DIALOG_BUTTON_TEXT("error_dialog_button_text"),
    ERROR_DIALOG_BUTTON_INTENT("error_dialog_button_intent"),
    CONFIG_TEMPLATE("config_template");

    private final String key;

    ExtraKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
