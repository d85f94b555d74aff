/*
 * Builds plain-text lines for routine notifications. buildNotificationText joins an optional
 * running-time line with a summary of the first action, using a plural resource to count the
 * remaining actions. The condition and activated-routine builders each return one formatted
 * string. Labels come from LabelProvider, PackageUtils and each item's instance label, and
 * RoutineStringFormatter's spannable output is flattened to a String.
 */
package com.samsung.android.app.routines.notification.text;

import android.content.Context;
import android.text.format.DateFormat;

import com.samsung.android.app.routines.resources3.StringResources;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.summary.RoutineStringFormatter;
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater;
import com.samsung.android.app.routines.actiondisplay.LabelProvider;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.datamodel.data.RoutineItem;

import java.util.List;

public class RoutineNotificationTextProvider {
    public String buildNotificationText(Context context, Routine routine,
            List<RoutineAction> list) {
        // An empty list yields null rather than an empty string, so callers must handle null.
        if (list.isEmpty()) {
            return null;
        }
        String runningTimeText = buildRunningTimeText(context, routine);
        String actionText = buildActionText(context, list.get(0));
        // With three actions, the plural is chosen for 2 and the string gets the first action's
        // text and 2 as arguments.
        if (list.size() > 1) {
            actionText = context.getResources().getQuantityString(
                    StringResources.routine_face_widget_running_name_text, list.size() - 1,
                    actionText, Integer.valueOf(list.size() - 1));
        }
        // Non-manual routines give an empty running time, so only manual ones get the extra line
        // above the actions.
        if (!runningTimeText.isEmpty()) {
            actionText =
                    runningTimeText + "\n" + actionText;
        }
        return actionText;
    }

    String buildActionText(Context context, RoutineAction routineAction) {
        String actionText = LabelProvider.getActionText(context, routineAction);
        // The label is refreshed before getLabel is read, so the suffix reflects the current
        // parameter.
        LabelParamUpdater.updateActionLabel(context, routineAction);
        // A missing instance gives an empty label, which then matches only an empty action text.
        String labelParam = routineAction.getInstance() != null
                ? routineAction.getInstance().getLabel() : "";
        // The label is appended as "text: label" only for visible actions whose label differs from
        // the action text.
        if (!RoutineItem.RoutineItemHelper.INSTANCE.isVisible(routineAction) || actionText.contentEquals(labelParam)) {
            return actionText;
        }
        return actionText + ": " + labelParam;
    }

    public String buildConditionText(Context context, RoutineCondition routineCondition) {
        String labelParam;
        String stringFromAnotherPackage = PackageUtils.getStringFromAnotherPackage(context,
                routineCondition.getPackageName(),
                RoutineItem.RoutineItemHelper.INSTANCE.getEffectiveEnabledLabelResourceId(routineCondition));
        if (routineCondition.getInstance() != null) {
            labelParam = routineCondition.getInstance().getLabel();
        } else {
            labelParam = null;
        }
        // labelParam is null when the condition has no instance; toString drops any spans the
        // formatter added.
        return RoutineStringFormatter.formatToSpannable(context, routineCondition.getPackageName(),
                stringFromAnotherPackage, labelParam).toString();
    }

    String buildRunningTimeText(Context context, Routine routine) {
        if (!routine.isManualRoutine()) {
            return "";
        }
        ManualRoutineRunningTime runningTime = routine.getManualRoutineRunningTime();
        if (runningTime == null) {
            return context.getString(StringRes.until_i_turn_it_off);
        }
        // A null running time, the manual-stop type or a non-positive timeout all fall back to the
        // until-turned-off text.
        if (runningTime.getType()
                == ManualRoutineRunningTime.RunningTimeType.UNTIL_STOP_MANUALLY) {
            return context.getString(StringRes.until_i_turn_it_off);
        }
        // DateFormat reads the Long below as epoch milliseconds, so a timeout of 3600000 shows the
        // clock time one hour after getToggleTime, in the device's 12- or 24-hour format.
        if (runningTime.getTimeout() <= 0) {
            return context.getString(StringRes.until_i_turn_it_off);
        }
        // End time = start time + timeout
        return context.getString(StringRes.until_PS, DateFormat.getTimeFormat(context).format(Long.valueOf(routine.getToggleTime() + runningTime.getTimeout())));
    }

    /**
     * The list must be non-empty, since list.get(0) throws otherwise; one name uses the activated
     * string, two or more show the first name with a count of the rest.
     */
    public String buildActivatedRoutinesText(Context context, List<String> list) {
        if (list.size() > 1) {
            return context.getResources().getQuantityString(
                    StringResources.plurals_more_than_one_running, list.size() - 1, list.get(0),
                    Integer.valueOf(list.size() - 1));
        }
        return context.getString(StringRes.facewidget_a_routine_activated, list.get(0));
    }

    /**
     * Uses the same resource as the single-name case of buildActivatedRoutinesText.
     */
    public String buildActivatedRoutineText(Context context, String routineName) {
        return context.getString(StringRes.facewidget_a_routine_activated, routineName);
    }
}
