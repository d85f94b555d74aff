package com.samsung.android.sdk.routines.v3.interfaces;

import android.content.Context;

import com.samsung.android.sdk.routines.v3.data.ConditionEffect;
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction;
import com.samsung.android.sdk.routines.v3.data.ErrorContents;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;
import com.samsung.android.sdk.routines.v3.data.SupportStatus;
import com.samsung.android.sdk.routines.v3.template.UiTemplate;

/**
 * The conditions of an app, each told apart by its tag. While a condition is enabled, the app
 * tells the host of each change through {@link SdkHandler#notifyConditionStateChangeByBuiltin},
 * and the host then asks {@link #isSatisfied}.
 */
public interface ConditionHandler {

    SupportStatus getSupportStatus(Context context, String tag);

    /** A routine with this condition was turned on: start watching. */
    void onEnabled(Context context, String tag, ParameterValues parameterValues, long instanceId);

    /** A routine with this condition was turned off. */
    void onDisabled(Context context, String tag, ParameterValues parameterValues, long instanceId);

    default UiTemplate onRequestTemplateContents(Context context, String tag) {
        return UiTemplate.emptyContents();
    }

    ErrorContents onRequestErrorDialogContents(Context context, String tag, int errorCode, long instanceId);

    void getParameterLabel(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<String> callback);

    void validateParameters(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<ConditionEffect> callback);

    void isSatisfied(Context context, String tag, ParameterValues parameterValues, long instanceId,
            ResultCallback<ConditionSatisfaction> callback);
}
