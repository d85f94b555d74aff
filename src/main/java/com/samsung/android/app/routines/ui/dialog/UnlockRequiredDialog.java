/*
 * Shows the unlock message with an enable button and Cancel, and no title. Both buttons keep the
 * base listeners, so the choice reaches the exception's callback as 1 or 2, with the item.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class UnlockRequiredDialog extends BaseDialogBuilder {

    public UnlockRequiredDialog(Context context, RoutineException data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_unlock);
    }

    @Override
    protected String getPositiveButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.enable);
    }

    @Override
    protected String getNegativeButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

}
