/*
 * Shows a fixed invalid-action title and a fixed message. It keeps the base OK button, whose click
 * reports 1 and the item to the exception's callback, and sets no negative button text.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class ActionInvalidDialog extends BaseDialogBuilder {
    public ActionInvalidDialog(Context context, RoutineException.ActionException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_title);
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.welnetix_quick_command_invalid_popup_body);
    }
}
