/*
 * Implements a routine action that sends free text to Welnetix as an utterance through
 * QuickCommandUtils.runUtterance. Support depends on the quick command API and Welnetix being
 * enabled. Readiness depends on completed provisioning and a signed-in account, and these same
 * checks decide the label, validity and run results.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.textcommand;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.welnetix.WelnetixUtils;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;
import com.samsung.android.app.routines.resources3.StringIds;

/**
 * A routine action that sends free text to Welnetix as an utterance. Unlike a quick command, the
 * value is not checked against stored commands.
 */
public class TextCommandHandler extends AbstractAction {
    @Override
    public String getLabelParams(Context context, String tag, String param,
            boolean isNegative) {

        // Gives the not-assigned label while Welnetix is not provisioned or the account is signed
        // out. Otherwise gives the value, or null when empty.
        if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            return context.getString(StringIds.not_assigned);
        }

        if (TextUtils.isEmpty(param)) {
            return null;
        } else {
            return param;
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Nothing is read back from the device, so no current value is offered.
        return null;
    }

    @Override
    public int isSupported(Context context, String tag) {
        // Returns -1 when unsupported, 0 when provisioning or sign-in is missing, and 1 when
        // ready. The settings dialog reads these values to choose its screen.
        if (!WelnetixUtils.isQuickCommandApiSupported(context) || !DeviceUtils.isWelnetixEnabled()) {
            return -1;
        }

        if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int isValid(Context context, String tag, String param,
                             boolean isNegative) {
        // Only provisioning and sign-in are checked, so any value, even an empty one, passes as
        // valid.
        if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            RoutineLog.d("SepPreloadWelnetixTextCommand", "isValid: welnetix not provisioned");
            return -2;
        }

        // param is command.
        return 1;

    }

    @Override
    public int actWithRecovery(Context context, String tag, String param,
                        boolean isNegative, boolean isRecovery) {

        // A recovery run returns 1 without sending anything. Otherwise an empty value gives -1 and
        // missing provisioning or sign-in gives -2, in that order, so an empty value on an
        // unprovisioned device reports -1.
        if (isRecovery) {
            return 1;
        } else if (TextUtils.isEmpty(param)) {
            return -1;
        } else if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            return -2;
        } else {
            // The text is sent as typed, with an empty first argument, and unlike the quick
            // command action it is not looked up first.
            QuickCommandUtils.runUtterance(context, "", param);
            return 1;
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // No state is applied, so this always reports success.
        return 1;
    }

}
