/*
 * Builds the error dialog for an invalid welnetix quick command, filling the base builder with a
 * title and a body taken from string resources.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;

public class WelnetixQuickCommandInvalidDialog extends AbsExceptionDialogBuilder {
    public WelnetixQuickCommandInvalidDialog(Context context, int exception,
                                          IExceptionDialogCallback callback) {
        super(context, exception, callback);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.welnetix_quick_command_invalid_popup_title);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        // The positive button reports 1 to the callback when one was given; a null callback is
        // skipped.
        return (dialog, which) -> {
            if (mCallback != null) {
                mCallback.onClick(1);
            }
        };
    }

    @Override
    protected String makeMessage() {
        return getContext().getString(R.string.welnetix_quick_command_invalid_popup_body);
    }

    @Override
    protected String makeNegativeText() {
        return null;
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return null;
    }
}
