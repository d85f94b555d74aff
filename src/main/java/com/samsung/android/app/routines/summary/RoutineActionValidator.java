/*
 * Checks whether a routine action is supported and whether the user has filled in its parameters.
 * Support means a state value of 0: for the tags in isWelnetixActionTag it comes from PolicyUtils,
 * and for every other tag from the action itself. isParamFilled runs its checks in order and
 * returns at the first one that decides: the instance, then visibility, then the label, then the
 * format string, then the parameter count.
 */
package com.samsung.android.app.routines.summary;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineItem;
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils;

public class RoutineActionValidator {
    private static final String TAG = "RoutineActionDecorator";

    /**
     * True for an empty label, or for one that contains either localized placeholder text
     * anywhere, so a summary such as "Volume: <not assigned>" counts as unset.
     */
    private static boolean isLabelUnassigned(Context context, String label) {
        return TextUtils.isEmpty(label) || label
                .contains(context.getString(StringRes.not_assigned)) || label
                .contains(context.getString(StringRes.none_selected));
    }

    /**
     * Returns true only when the support state is 0; isValidAction returns the opposite of this
     * result.
     */
    public static boolean isActionValid(Context context, RoutineAction action) {
        if (isWelnetixActionTag(action.getTag())) {
            return (PolicyUtils.updateActionSupportState(context, action) == 0);
        } else {
            return action.getSupportState() == 0;
        }
    }

    /**
     * Whether a new routine keeps the action: it is set up (isActionValid, which the save and the
     * tutorial read as "not provisioned", is false).
     */
    public static boolean isValidAction(Context context, RoutineAction action) {
        return !isActionValid(context, action);
    }

    public static boolean isParamFilled(Context context, RoutineAction action) {
        // Without an instance there is no label to inspect, so the action is reported as not
        // filled.
        if (action.getInstance() == null) {
            RoutineLog.error(TAG, "isParamFilled: action instance null. tag=" + action.getTag());
            return false;
        }

        // A hidden action has no parameters for the user to set, so it passes without further
        // checks.
        if (!RoutineItem.RoutineItemHelper.INSTANCE.isVisible(action)) {
            RoutineLog.debug(TAG, "isParamFilled: param is not visible. actionId="
                    + action.getTagWithInstanceId());
            return true;
        }

        String label = action.getInstance().getLabel();

        // check label
        if (isLabelUnassigned(context, label)) {
            RoutineLog.debug(TAG, "isParamFilled: label is not assigned. actionId=" + action
                    .getTagWithInstanceId());
            return false;
        }

        // The format is read from the action's own package through the effective enabled-label
        // resource id, so it matches the string that package uses to build the label.
        String format = PackageUtils
                .getStringFromAnotherPackage(context, action.getPackageName(),
                        RoutineItem.RoutineItemHelper.INSTANCE.getEffectiveEnabledLabelResourceId(action));
        // no format to compare the label against
        if (TextUtils.isEmpty(format)) {
            return true;
        }

        // Example: format "%s to %s" expects 2 parameters; label "Home;Work" gives 2 and passes,
        // while "Home" gives 1 and fails.
        if (RoutineStringFormatter.hasMatchingParamCount(context, action.getPackageName(), format, label)) {
            return true;
        }

        RoutineLog.info(TAG,
                "isParamFilled: action not set. actionId=" + action.getTagWithInstanceId());

        return false;
    }

    /**
     * The tag must not be null, because switching on a null String throws NullPointerException.
     */
    public static boolean isWelnetixActionTag(String routineActionTag) {
        switch (routineActionTag) {
            case "welnetix_quick_command":
            case "welnetix_text_command":
            case "welnetix_voice_wake_up_on":
            case "device_control":
            case "run_a_scene":
                return true;
        }
        return false;
    }
}
