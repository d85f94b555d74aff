package com.samsung.android.sdk.routines.v3.data;

import android.app.Activity;
import android.content.Intent;

import com.samsung.android.sdk.routines.v3.internal.ExtraKey;

/**
 * Hands the parameter values chosen on a configuration screen back to the host, as the screen's
 * result. The host then asks the handler for the label of the new values.
 */
public final class ActionParameterSetter {

    private final ParameterValues parameterValues;

    private ActionParameterSetter(ParameterValues parameterValues) {
        this.parameterValues = parameterValues;
    }

    /**
     * Sets the activity's result to OK with the values; the activity still has to finish.
     */
    public void applyTo(Activity activity) {
        Intent result = new Intent();
        result.putExtra(ExtraKey.PARAMETER_VALUES.getKey(), parameterValues.toJsonString());
        activity.setResult(Activity.RESULT_OK, result);
    }

    public static final class ActionParameterSetterBuilder {
        private ParameterValues parameterValues = ParameterValues.newInstance();

        public ActionParameterSetterBuilder setParameterValues(ParameterValues parameterValues) {
            this.parameterValues = parameterValues;
            return this;
        }

        public ActionParameterSetter build() {
            return new ActionParameterSetter(parameterValues);
        }
    }
}
