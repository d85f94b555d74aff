/*
 * Warns about an endless loop with a fixed message and offers Cancel and an edit button. It keeps
 * both base listeners, so Edit reports 1 and Cancel reports 2 to the exception's callback, each
 * with the item.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class EndlessLoopErrorDialog extends BaseDialogBuilder {
    public EndlessLoopErrorDialog(Context context, RoutineException.EndlessLoop data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.detail_endless_loop_error_dialog_message);
    }

    @Override
    protected String getNegativeButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected String getPositiveButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.string_menu_edit);
    }
}
