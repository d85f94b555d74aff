/*
 * Shows the invalid-action title with a message taken from a utility call on the context rather
 * than read from a string resource here. The base OK button and its callback report are kept.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class ActionNotAvailableDialog extends BaseDialogBuilder {
    public ActionNotAvailableDialog(Context context, RoutineException.ActionException data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_title);
    }

    @Override
    protected String getMessage() {
        // Whatever the utility returns is passed straight to setMessage when create() runs.
        return SmartThingsUtils.getSmartThingsTitle(getContext());
    }
}
