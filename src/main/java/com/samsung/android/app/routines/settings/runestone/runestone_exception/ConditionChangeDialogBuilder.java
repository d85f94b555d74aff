/*
 * Builds the dialog shown when a condition changes, with its own title, message and positive label
 * while keeping the default Cancel label. Each button reports its code to the callback, and the
 * dialog closes on either press.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;

public class ConditionChangeDialogBuilder extends AbsExceptionDialogBuilder {
    /**
     * Own copy of the callback, set after the base constructor returns; the listeners read it only
     * when clicked, by which time it holds the passed value.
     */
    IExceptionDialogCallback mCallback;

    public ConditionChangeDialogBuilder(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);
        mCallback = callback;
    }

    @Override
    protected String makeMessage() {
        return mContext.getString(R.string.routine_dialog_condition_change_message_runstone_false_description);
    }

    protected String getTitle() {
        return mContext.getString(R.string.routine_dialog_condition_change_message_runstone_false_title);
    }

    protected String makePositiveText() {
        return mContext.getString(R
                .string.routine_dialog_condition_change_message_runstone_false_negative_button);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Null-checked so a dialog built without a callback still closes on either button
                // without reporting.
                if (mCallback != null) {
                    mCallback.onClick(POSITIVE_BUTTON);
                }
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mCallback != null) {
                    mCallback.onClick(NEGATIVE_BUTTON);
                }
            }
        };
    }

}
