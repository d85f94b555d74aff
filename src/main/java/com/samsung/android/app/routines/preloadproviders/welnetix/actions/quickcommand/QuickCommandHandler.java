/*
 * Implements a routine action that runs a stored quick command, whose text is the action's value.
 * Two checks gate it. The quick command API and Welnetix being enabled decide support. Completed
 * provisioning and a signed-in account decide whether the command can be checked and run. The
 * command text is looked up through QuickCommandUtils before it is labelled, validated or run, so
 * a command deleted after the routine was saved shows as not assigned and fails. Running hands the
 * text to runUtterance.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.welnetix.WelnetixUtils;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;
import com.samsung.android.app.routines.resources3.StringIds;

/**
 * A routine action that runs a Welnetix quick command. The value is the quick command text.
 */
public class QuickCommandHandler extends AbstractAction {

    @Override
    public String getLabelParams(Context context, String tag, String param,
            boolean isNegative) {

        // Before adding the quick command action, check whether the command exists
        if (!TextUtils.isEmpty(param) && QuickCommandUtils.querySpecificCommandData(context, param) == null) {
            RoutineLog.info("SepPreloadWelnetixQuickCommand", "isValid: no quick command " + param);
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
        // No current value is read back from the device, so this always returns null.
        return null;
    }

    @Override
    public int isSupported(Context context, String tag) {
        // -1 means unsupported API or Welnetix disabled. 0 means available but provisioning or
        // sign-in is needed. 1 means ready.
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
        // Provisioning and sign-in are checked before the lookup, so an unprovisioned device
        // reports -2 even when the command is also missing. -1 comes back only once a lookup has
        // been made.
        if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            RoutineLog.info("SepPreloadWelnetixQuickCommand", "isValid: welnetix not provisioned");
            return -2;
        }

        // Before adding the quick command action, check whether the command exists
        if (QuickCommandUtils.querySpecificCommandData(context, param) == null) {
            RoutineLog.info("SepPreloadWelnetixQuickCommand", "isValid: no quick command " + param);
            return -1;
        }

        // param is command.
        return 1;
    }

    @Override
    public int actWithRecovery(Context context, String tag, String param,
                        boolean isNegative, boolean isRecovery) {

        // The checks run in order. A recovery run returns 1 without running anything, an empty
        // value gives -1, missing provisioning or sign-in gives -2, and a command that is not
        // found gives -1. For example, a saved value of "Good night" whose command was deleted
        // returns -1 and sends nothing.
        if (isRecovery) {
            return 1;
        } else if (TextUtils.isEmpty(param)) {
            return -1;
        } else if (!QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            return -2;
        } else if (QuickCommandUtils.querySpecificCommandData(context, param) == null) {
            RoutineLog.info("SepPreloadWelnetixQuickCommand", "isValid: no quick command " + param);
            return -1;
        } else {
            // The first argument is passed empty and the command text goes as the utterance.
            QuickCommandUtils.runUtterance(context, "", param);
            RoutineLog.d("SepPreloadWelnetixQuickCommand", "timer_runUtterance: " + param);
            return 1;
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // There is no state to apply, so this reports success.
        return 1;
    }

}
