/*
 * Converts the app's routine, action and condition models into the search data objects. Action and
 * condition texts come from LabelProvider. For a whole routine, the id becomes a string that keys
 * DAO queries through DaoProvider, and each raw view's label text, plus any label parameter,
 * becomes one string in the RoutineData lists. Hint, tags and group are not set here.
 */
package com.samsung.android.app.routines.feature.aisearch.indexing;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.actiondisplay.LabelProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.feature.aisearch.data.ActionData;
import com.samsung.android.app.routines.feature.aisearch.data.ConditionData;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;

import java.util.ArrayList;
import java.util.List;

public class SearchDataMapper {

    public static ActionData toActionData(Context context, RoutineAction routineAction) {
        String actionText = LabelProvider.getActionText(context, routineAction);
        // The numeric id becomes its decimal string, for example 12 becomes "12", since ActionData
        // keeps ids as text.
        return new ActionData(Integer.toString(routineAction.getId()), actionText);
    }

    public static ConditionData toConditionData(Context context, RoutineCondition routineCondition) {
        String conditionText = LabelProvider.getConditionText(context, routineCondition);
        return new ConditionData(Integer.toString(routineCondition.getId()), conditionText);
    }

    public static RoutineData toRoutineData(Context context, Routine routine) {
        String id = Integer.toString(routine.getId());
        // The same string id keys both DAO queries, so the action and condition lists describe one
        // routine.
        List<String> actionList = getRoutineActionTexts(id, context);
        List<String> conditionList = getRoutineConditionTexts(id, context);
        return new RoutineData(id, routine.getName(), actionList, conditionList);
    }

    private static List<String> getRoutineActionTexts(String routineId, Context context) {
        List<RawActionView> rawActionViewList = DaoProvider.getActionDao().getRawActionViews(context, routineId);
        List<String> pairs = new ArrayList<>();
        for (RawActionView rawActionView : rawActionViewList) {
            // A fresh RoutineAction carrying only the label resource id, tag and package name is
            // built so LabelProvider can resolve the label from the raw view; its other fields
            // stay at their defaults.
            RoutineAction action = new RoutineAction();
            action.setLabelResourceId(rawActionView.getLabelResourceId());
            action.setTag(rawActionView.getTag());
            action.setPackageName(rawActionView.getPackageName());
            String actionText = LabelProvider.getActionText(context, action);
            String param = rawActionView.getLabelParam();
            // A non-empty parameter is appended after a space, so a label "Volume" with parameter
            // "50" becomes "Volume 50"; a null or empty parameter leaves the label unchanged.
            if (!TextUtils.isEmpty(param)) {
                actionText += " " + param;
            }
            pairs.add(actionText);
        }
        return pairs;
    }

    /**
     * The first argument receives the routine id from toRoutineData and keys the condition DAO
     * query.
     */
    private static List<String> getRoutineConditionTexts(String params, Context context) {
        List<RawConditionView> rawActionViewList = DaoProvider.getConditionDao().getRawConditionViews(context, params);
        List<String> pairs = new ArrayList<>();
        for (RawConditionView rawConditionView : rawActionViewList) {
            RoutineCondition routineCondition = new RoutineCondition();
            routineCondition.setTag(rawConditionView.getTag());
            routineCondition.setPackageName(rawConditionView.getPackageName());
            routineCondition.setLabelResourceId(rawConditionView.getLabelResourceId());
            String conditionText = LabelProvider.getConditionText(context, routineCondition);
            String param = rawConditionView.getLabelParam();
            if (!TextUtils.isEmpty(param)) {
                conditionText += " " + param;
            }
            pairs.add(conditionText);
        }
        return pairs;
    }
}
