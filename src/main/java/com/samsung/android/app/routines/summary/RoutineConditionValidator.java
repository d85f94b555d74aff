/*
 * Checks a routine condition the same way the action validator checks an action. It holds one
 * condition for the instance check isParamFilled, and also offers static checks that take the
 * condition as an argument. isParamFilled applies the same ordered checks as for actions, but
 * reads visibility and the label resource id from the condition itself.
 */
package com.samsung.android.app.routines.summary;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

public class RoutineConditionValidator {
    private static final String TAG = "RoutineConditionDecorator";

    /**
     * The condition that isParamFilled reads. It is set once, in the constructor.
     */
    private RoutineCondition condition;

    public RoutineConditionValidator(RoutineCondition condition) {
        this.condition = condition;
    }

    /**
     * A null condition returns false. Otherwise the result is true only when the package equals
     * the literal checked below and the tag is "manual_execute".
     */
    public static boolean isAppManualExecute(RoutineCondition condition) {
        if (condition == null) {
            return false;
        }

        final boolean isRoutinePackage =
                "com.samsung.android.app.routines".equals(condition.getPackageName());
        final boolean isAppManualExecute =
                "manual_execute".equals(condition.getTag());

        return isRoutinePackage && isAppManualExecute;
    }

    /**
     * Same test as in the action validator: an empty label, or one containing either placeholder
     * text, means nothing has been chosen.
     */
    private boolean isLabelUnassigned(Context context, String label) {
        return TextUtils.isEmpty(label) || label
                .contains(context.getString(StringRes.not_assigned)) || label
                .contains(context.getString(StringRes.none_selected));
    }

    /**
     * Returns true when the support state is exactly 0. The condition must not be null.
     */
    public static boolean isUnavailable(RoutineCondition condition) {
        return condition.getSupportState() == 0;
    }

    /**
     * Returns false for a missing instance, an unset label, or too few ';'-separated values.
     * Returns true for a hidden condition, a missing format, or a matching count.
     */
    public boolean isParamFilled(Context context) {
        if (condition.getInstance() == null) {
            RoutineLog.debug(TAG, "isParamFilled: condition instance null. tag=" + condition
                    .getTag());
            return false;
        }

        if (!condition.isVisible()) {
            RoutineLog.debug(TAG, "isParamFilled: param is not visible. conditionId=" + condition
                    .getTagWithInstanceId());
            return true;
        }

        String label = condition.getInstance().getLabel();

        // check label
        if (isLabelUnassigned(context, label)) {
            RoutineLog.debug(TAG, "isParamFilled: label is not assigned. conditionId=" + condition
                    .getTagWithInstanceId());
            return false;
        }

        // If no format string can be found in the condition's package, there is no placeholder
        // count to compare against, and the label is accepted as it is.
        String format = PackageUtils
                .getStringFromAnotherPackage(context, condition.getPackageName(),
                        condition.getEffectiveEnabledLabelResourceId());

        // no format to compare against
        if (TextUtils.isEmpty(format)) {
            return true;
        }

        // A format "%rs at %s" counts 2 placeholders, so a label needs at least two values, such
        // as "Gym;7:00".
        if (RoutineStringFormatter.hasMatchingParamCount(context, condition.getPackageName(), format, label)) {
            return true;
        }

        RoutineLog.debug(TAG,  "isParamFilled: condition not set. conditionId="
                        + condition.getTagWithInstanceId());

        return false;
    }
}
