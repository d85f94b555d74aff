/*
 * Builds a prompt about a changed condition with its own title, message and button texts. The
 * positive button keeps the base listener, which reports 1 with the item to the exception's
 * callback. The negative listener reports 2 with a null item instead.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.ui.action.ItemClickListener;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class RunstoneFalseNegativeDialog extends BaseDialogBuilder {
    public RunstoneFalseNegativeDialog(Context context, RoutineException.ConditionException.ConditionChanged data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_condition_change_message_runstone_false_title);
    }

    @Override
    protected String getMessage() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_condition_change_message_runstone_false_description);
    }

    @Override
    protected String getNegativeButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected String getPositiveButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_condition_change_message_runstone_false_negative_button);
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the exception has no callback, this click reports nothing.
                ItemClickListener callback = dialogData.getCallback();
                if (callback != null) {
                    callback.onClick(2, null);
                }
            }
        };
    }
}
