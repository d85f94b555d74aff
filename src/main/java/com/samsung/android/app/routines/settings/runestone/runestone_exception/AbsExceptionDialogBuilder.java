/*
 * Base builder for alert dialogs whose constructor fills title, message and both buttons by
 * calling overridable hooks; subclasses supply the message and listeners. Defaults give no title
 * and localized OK and Cancel labels.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;

public abstract class AbsExceptionDialogBuilder extends AlertDialog.Builder {
    /**
     * Codes sent to IExceptionDialogCallback to say which button was pressed.
     */
    public static final int POSITIVE_BUTTON = 1;
    public static final int NEGATIVE_BUTTON = 2;
    protected Context mContext;
    protected IExceptionDialogCallback mCallback;

    public AbsExceptionDialogBuilder(Context context, int
            themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId);
        // Assigned before the hook calls because subclass overrides read it to load strings.
        mContext = context;
        mCallback = callback;
        setTitle(getTitle());
        setMessage(makeMessage());
        setPositiveButton(makePositiveText(), getPositiveClickListener());
        setNegativeButton(makeNegativeText(), getNegativeClickListener());
    }

    @SuppressWarnings("SameReturnValue")
    protected String getTitle() {
        return null;
    }

    protected abstract String makeMessage();

    protected String makePositiveText() {
        return mContext.getString(R.string.ok);
    }

    protected String makeNegativeText() {
        return mContext.getString(R.string.cancel);
    }

    protected abstract DialogInterface.OnClickListener getPositiveClickListener();

    protected abstract DialogInterface.OnClickListener getNegativeClickListener();

    /**
     * Forwards a button code to the callback; with no callback it does nothing.
     */
    protected void onClick(int WHICH) {
        if (mCallback != null) {
            mCallback.onClick(WHICH);
        }
    }
}
