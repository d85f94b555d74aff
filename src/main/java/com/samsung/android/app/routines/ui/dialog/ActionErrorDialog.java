/*
 * Builds the error prompt for a failed routine action, turning a numeric error code into a title
 * and a message string. Both are read from errorCode when create() runs. The buttons come from the
 * base builder: an OK button whose click reports 1 and the item to the exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;

import com.samsung.android.app.routines.ui.action.RoutineException;

public class ActionErrorDialog extends BaseDialogBuilder {
    /**
     * This is the code passed by the caller. It selects both the title and the message and is not
     * changed after construction.
     */
    int errorCode;

    public ActionErrorDialog(Context context, RoutineException.ActionException data, int errorCode) {
        super(context, data);
        this.errorCode = errorCode;
    }

    @Override
    protected String getTitle() {
        // Codes -1150 and -1140 get a null title, so for them only the message is set. Every other
        // code, listed or not, gets the generic invalid-action title.
        if (errorCode == -1150 || errorCode == -1140) return null;
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_title);
    }

    @Override
    protected String getMessage() {
        // Unlisted codes fall to the default branch. For example, 42 gives the general error
        // message under the invalid-action title, while -1150 gives the unsupported-action message
        // with no title.
        switch (errorCode) {
            case -1000:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_during_call);
            case -1010:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_power_saving_mode);
            case -1030:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_by_airplane_mode);
            case -1050:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_cause_color_adjustment);
            case -1060:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_color_filter);
            case -1070:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_upsm);
            case -1080:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_mobile_hotspot);
            case -1090:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_device_folded);
            case -1100:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_by_low_power);
            case -1110:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_easy_mode);
            case -1120:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_no_network);
            case -1130:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_reason_not_set);
            case -1150:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_unsupport_action);
            // -1140 shares the general error message with the default branch. Together with the
            // no-title check, it shows that message alone.
            case -1140:
            default:
                return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.action_invalid_message_general_error);
        }
    }
}
