/*
 * Builds the dialog asking the user to turn on the customization service. Both buttons report to
 * the callback: the positive one launches the service screen first and then sends POSITIVE_BUTTON,
 * the negative one dismisses first and then sends NEGATIVE_BUTTON.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;

public class RunestoneOnDialogBuilder extends AbsExceptionDialogBuilder {
    public RunestoneOnDialogBuilder(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);
    }

    @Override
    protected String makeMessage() {
        return mContext.getString(R.string.routine_dialog_turn_on_customization_service_message);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RuneStoneUtils.startCSActivity(mContext);
                // The callback is called without a null check, so this builder needs a non-null
                // callback.
                mCallback.onClick(POSITIVE_BUTTON);
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mCallback.onClick(NEGATIVE_BUTTON);
            }
        };
    }
}
