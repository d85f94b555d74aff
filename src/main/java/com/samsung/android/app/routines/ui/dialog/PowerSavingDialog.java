/*
 * Asks the user to turn off a power-saving mode. The message is a format string filled with a
 * second string. Cancel only dismisses the dialog. The positive button opens power mode settings
 * in another package through an intent bound to that package. Neither listener reports to the
 * exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.android.app.routines.psm.PsmPackageUtils;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class PowerSavingDialog extends BaseDialogBuilder {
    public PowerSavingDialog(Context context, RoutineException.ConditionException.AdaptivePowerSavingTurnOn data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        // The inner getString result becomes the format argument of the outer resource.
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_turn_off_message, context.getString(com.samsung.android.app.routines.ui.StringResourceIds.adaptive_power_saving));
    }

    @Override
    protected String getNegativeButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeListener() {
        return new PowerSavingDismissListener();
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveListener() {
        return (dialog, which) -> {
            Intent psmIntent = new Intent("com.samsung.android.sm.ACTION_POWER_MODE_SETTINGS");
            // The package restricts the intent to that package. startActivity throws
            // ActivityNotFoundException if nothing there handles the action.
            psmIntent.setPackage(PsmPackageUtils.smartManagerPackage);
            // NEW_TASK is needed for startActivity to work when the stored context is not an
            // Activity.
            psmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(psmIntent);
        };
    }

    private static class PowerSavingDismissListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
