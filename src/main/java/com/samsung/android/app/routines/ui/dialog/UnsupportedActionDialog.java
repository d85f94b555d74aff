/*
 * Shows only the unsupported-action message, since getTitle() returns null as the base default
 * does. The OK button reports 1 and the item to the exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class UnsupportedActionDialog extends BaseDialogBuilder {
    public UnsupportedActionDialog(Context context, RoutineException.ActionException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_unsupport_action);
    }
}
