/*
 * Turns a JSON description of a routine into a Routine by reading its name and then resolving each
 * entry of the "conditions" and "actions" arrays through the condition and action DAOs by package
 * and tag. Each resolved condition or action gets a new instance holding the entry's intent
 * parameter and negative flag before it is added to the routine. Entries with an empty package or
 * tag, or that the DAO cannot find, are logged and skipped, while any JSON error makes the whole
 * parse return null.
 */
package com.samsung.android.app.routines.ui.main.details.parse;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsJsonParser {

    public DetailsJsonParser() {
    }

    /**
     * Returns null for null or empty input, an empty name, a missing "name", "conditions" or
     * "actions" key, or any malformed entry; otherwise it returns the routine, which may hold no
     * conditions or actions if none resolved.
     */
    public Routine parse(Context context, String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
           return null;
        }

        Routine routine;
        try {
            JSONObject routineJson = new JSONObject(jsonString);

            String name = routineJson.getString("name");
            if (name == null || name.isEmpty()) {
                RoutineLog.error("DetailsJsonParser", "parseJson : name is empty. jsonString=" + jsonString);
                return null;
            }

            routine = new Routine();
            routine.setName(name);

            JSONArray conditionArray = routineJson.getJSONArray("conditions");
            RoutineConditionDao conditionDao = DaoProvider.getConditionDao();
            RoutineActionDao actionDao = DaoProvider.getActionDao();

            for (int i = 0; i < conditionArray.length(); i++) {
                JSONObject condition = conditionArray.getJSONObject(i);

                // 'package' and 'tag' identify the condition to look up.
                String condition_pkg = condition.getString("package");
                String condition_tag = condition.getString("tag");

                // optString gives an empty string and optInt gives 0 when the key is missing, so
                // both fields are optional for conditions and actions alike.
                String param = condition.optString("intent_param");
                int isNegative = condition.optInt("is_negative");

               if (!TextUtils.isEmpty(condition_pkg) && !TextUtils.isEmpty(condition_tag)) {
                   // A null result means nothing is registered under this package and tag; the
                   // entry is logged and skipped with continue rather than failing the parse.
                   RoutineCondition conditionData = conditionDao.getConditionByTag(context, condition_pkg, condition_tag);
                    if (conditionData == null) {
                        RoutineLog.error("DetailsJsonParser", "condition is null :" + condition_pkg + " " + condition_tag);
                        continue;
                    }
                    final ConditionInstance conditionInstance = new ConditionInstance();
                    conditionInstance.setParam(param);
                    conditionInstance.setNegative(isNegative);

                    conditionData.setInstance(conditionInstance);
                    routine.addCondition(conditionData);
                } else {
                    RoutineLog.error("DetailsJsonParser", "parseJson : condition pkg or tag is empty. jsonString=" + jsonString);
                }

            }

            // The actions array is read only after every condition is processed, so a missing
            // "actions" key throws and discards the conditions already added, returning null.
            JSONArray actionArray = routineJson.getJSONArray("actions");

            for (int i = 0; i < actionArray.length(); i++) {
                JSONObject action = actionArray.getJSONObject(i);
                // 'package' and 'tag' identify the action to look up.
                String action_pkg = action.getString("package");
                String action_tag = action.getString("tag");

                String param = action.optString("intent_param");
                int isNegative = action.optInt("is_negative");

                if (!TextUtils.isEmpty(action_pkg) && !TextUtils.isEmpty(action_tag)) {
                    RoutineAction actionData = actionDao.getActionByTag(context, action_pkg, action_tag);
                    if (actionData == null) {
                        RoutineLog.error("DetailsJsonParser", "action is null :" + action_pkg + " " + action_tag);
                        continue;
                    }

                    final ActionInstance actionInstance = new ActionInstance();
                    actionInstance.setParam(param);
                    actionInstance.setNegative(isNegative);

                    actionData.setInstance(actionInstance);

                    routine.addAction(actionData);
                } else {
                    RoutineLog.error("DetailsJsonParser", "parseJson : action pkg or tag is empty. jsonString=" + jsonString);
                }

            }

        } catch (JSONException e) {
            // The exception is printed rather than sent to RoutineLog, and the partly built
            // routine is dropped.
            e.printStackTrace();
            return null;
        }

        RoutineLog.debug("DetailsJsonParser", "parseJson :" + routine);
        return routine;
    }
}
