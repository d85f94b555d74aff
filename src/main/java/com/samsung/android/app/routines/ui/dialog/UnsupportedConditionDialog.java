/*
 * Shows only a general not-supported condition message with no title. It accepts any
 * RoutineException, and its OK button reports 1 and the item to the callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class UnsupportedConditionDialog extends BaseDialogBuilder {
    public UnsupportedConditionDialog(Context context, RoutineException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.condition_invalid_message_general_not_support);
    }
}
