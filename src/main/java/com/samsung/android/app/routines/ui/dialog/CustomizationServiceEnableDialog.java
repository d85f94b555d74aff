/*
 * Builds a prompt with its own title and message, a Cancel button and the default OK text. Both
 * buttons notify the exception's callback, passing null instead of the item, so the caller learns
 * the choice in either case.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper;
import com.samsung.android.app.routines.ui.action.ItemClickListener;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class CustomizationServiceEnableDialog extends BaseDialogBuilder {
    public CustomizationServiceEnableDialog(Context context, RoutineException.ConditionException.RunestoneOn data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_to_use_conditions_based_on_your_normal_activities_message);
    }

    @Override
    protected String getTitle() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_turn_on_customization_service_message);
    }

    @Override
    protected String getNegativeButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeListener() {
        return (dialogInterface, i) -> {
            // The dialog is dismissed before notifying, so code 2 is reported after dismiss() has
            // been called.
            dialogInterface.dismiss();
            ItemClickListener callback = dialogData.getCallback();
            if (callback != null) {
                callback.onClick(2, null);
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveListener() {
        return (dialogInterface, i) -> {
            // Opens the settings through RunestoneHelper first, then reports code 1.
            RunestoneHelper.openRubinSettings(context);

            ItemClickListener callback = dialogData.getCallback();
            if (callback != null) {
                // Null replaces dialogData.getItem(), so a callback cannot rely on receiving an
                // item from this dialog.
                callback.onClick(1, null);
            }
        };
    }
}
