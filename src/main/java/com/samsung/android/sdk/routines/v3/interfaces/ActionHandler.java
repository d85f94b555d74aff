package com.samsung.android.sdk.routines.v3.interfaces;

import android.content.Context;

import com.samsung.android.sdk.routines.v3.data.ErrorContents;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.data.ValidationResult;
import com.samsung.android.sdk.routines.v3.template.UiTemplate;

/**
 * The actions of an app, each told apart by its tag. The host reaches it through the app's
 * routines provider; instanceId names the action instance of a routine.
 */
public interface ActionHandler {

    void getParameterLabel(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<String> callback);

    /**
     * Answers SUPPORTED unless overridden.
     */
    default SupportStatus getSupportStatus(Context context, String tag) {
        return SupportStatus.SUPPORTED;
    }

    /**
     * @param errorCode the error code of a failed result or validation, else the result code
     */
    ErrorContents onRequestErrorDialogContents(Context context, String tag, int errorCode, long instanceId);

    /**
     * The configuration template of an action set up through a host template ("@template/TOGGLE").
     */
    default UiTemplate onRequestTemplateContents(Context context, String tag) {
        return UiTemplate.emptyContents();
    }

    /**
     * Answers VALID unless overridden, for an action whose values can always be used.
     */
    default void validateParameters(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<ValidationResult> callback) {
        callback.onResult(new ValidationResult.ValidationResultVariant(ValidationResult.ValidationStatus.VALID));
    }

    /**
     * The values that stand for the device's current state, which the host keeps to restore it.
     */
    void getCurrentParameterValues(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<ParameterValues> callback);

    void onPerformAction(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ActionCallback callback);

    /**
     * Undoes the action when its routine ends; parameterValues are the values to go back to.
     */
    void onPerformReverseAction(Context context, String tag, ParameterValues parameterValues, long instanceId);
}
