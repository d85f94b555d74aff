/*
 * Shows the invalid-action title with a fixed message for the open-app action. It relies on the
 * base builder for the OK button and its callback report, and the negative text stays null.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class OpenAppActionInvalidDialog extends BaseDialogBuilder {
    public OpenAppActionInvalidDialog(Context context, RoutineException.ActionException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_title);
    }

    @Override
    protected String getMessage() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_open_an_app_or_do_an_app);
    }
}
