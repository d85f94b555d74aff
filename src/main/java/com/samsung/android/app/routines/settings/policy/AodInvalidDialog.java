/*
 * Supplies the content of the dialog that ActionInvalidDialogBuilder picks for the "aod_on" action
 * tag. That content is a title and a message from string resources, plus a positive button that
 * reports to the callback given to the constructor.
 */
package com.samsung.android.app.routines.settings.policy;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;

public class AodInvalidDialog extends AbsExceptionDialogBuilder {
    public AodInvalidDialog(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.action_invalid_title_aod);
    }

    @Override
    protected String makeMessage() {
        return getContext().getString(R.string.action_invalid_message_aod);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports 1 whatever button id arrives in which, and the click is dropped when no
                // callback was given.
                if (mCallback != null) {
                    mCallback.onClick(1);
                }
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        // The negative listener and the negative text are both null, so this class supplies
        // nothing for a negative button.
        return null;
    }

    @Override
    protected String makeNegativeText() {
        return null;
    }
}
