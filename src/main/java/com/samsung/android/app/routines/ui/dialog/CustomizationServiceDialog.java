/*
 * Builds a prompt with a fixed message, a Cancel button and a turn-on button. Cancel only
 * dismisses the dialog. The positive button hands the stored context to RunestoneHelper to open a
 * settings screen. Both listeners are replaced by static nested classes, so neither click reports
 * to the exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class CustomizationServiceDialog extends BaseDialogBuilder {
    public CustomizationServiceDialog(Context context, RoutineException.ConditionException.CustomizationServiceUnavailable data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_customization_service_location_message);
    }

    @Override
    protected String getNegativeButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected String getPositiveButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.turn_on);
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeListener() {
        // A new stateless, dismiss-only listener is made on each create() call.
        return new CustomizationDismissListener();
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveListener() {
        // The static listener keeps only this context, not the builder or its exception data.
        return new LocationSettingsListener(context);
    }

    private static class LocationSettingsListener implements DialogInterface.OnClickListener {
        private final Context context;

        public LocationSettingsListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            // This neither dismisses the dialog nor notifies a callback; it only calls the helper.
            RunestoneHelper.openRubinPersonalizationSettings(context);
        }
    }

    private static class CustomizationDismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
}
