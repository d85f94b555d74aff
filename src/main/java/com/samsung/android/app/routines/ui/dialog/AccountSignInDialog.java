/*
 * Builds the prompt shown when a routine needs the user signed in to an account. It picks one of
 * two message strings by a brand check and offers Cancel and a sign-in button. It overrides both
 * listeners, so neither click reports to the exception's callback.
 */
package com.samsung.android.app.routines.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.ui.action.RoutineException;

public class AccountSignInDialog extends BaseDialogBuilder {

    public AccountSignInDialog(Context context, RoutineException.ConditionException.SamsungAccountRequired data) {
        super(context, data);
    }

    @Override
    protected String getMessage() {
        // When FeatureUtils reports the brand is not replaced, the first account message is used;
        // otherwise the alternate one is used. The buttons are the same in both cases.
        if (!FeatureUtils.isGalaxyBrandReplaced())
            return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_samsung_account_message);
        else
            return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.routine_dialog_galaxy_account_message);
    }

    @Override
    protected String getNegativeButtonText() {
        return getContext().getString(com.samsung.android.app.routines.ui.StringResourceIds.cancel);
    }

    @Override
    protected String getPositiveButtonText() {
        return context.getString(com.samsung.android.app.routines.ui.StringResourceIds.tip_sign_in);
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This only dismisses the dialog. Unlike the base negative listener, it reports
                // nothing to the callback.
                dialog.dismiss();
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the sign-in flow with the stored context. The callback is not notified
                // here either.
                SamsungAccount.startSignIn(context);
            }
        };
    }
}
