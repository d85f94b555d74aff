/*
 * Builds the dialog asking the user to sign in to an account: a feature flag picks the message,
 * the positive button, labelled sign in, starts the login flow through TipCardUtils, and the
 * negative button dismisses. No listener reports to the callback.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.util.TipCardUtils;

public class SamsungAccountDialogBuilder extends AbsExceptionDialogBuilder {

    public SamsungAccountDialogBuilder(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);
    }

    @Override
    protected String makeMessage() {
        // The check runs once, when the base constructor asks for the message, choosing between
        // the two account message resources.
        return Feature.isNeedToReplaceBrandAsGalaxy()
                ? mContext.getString(R.string.routine_dialog_galaxy_account_message)
                : mContext.getString(R.string.routine_dialog_samsung_account_message);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TipCardUtils.startSamsungAccountLogin(mContext);
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }
    @Override
    protected String makePositiveText() {
        // Replaces the default OK label.
        return mContext.getString(R.string.tip_sign_in);
    }

}
