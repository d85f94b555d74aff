package com.samsung.android.app.routines.summary;

import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for converting {@link Routine} to JSON
 */
public class RoutineJsonSerializer {

    public RoutineJsonSerializer() {
    }

    /**
     * Convert a {@link Routine} to JSON representation
     *
     * @param routine The routine to convert
     * @return The JSON representation of the provided {@code routine}
     * @throws JSONException If there is an error converting {@code routine} to JSON
     */
    public JSONObject toJson(Routine routine) throws JSONException {
        // A null name or param leaves its key out, since JSONObject.put with a null value removes
        // the mapping instead of storing JSON null.
        JSONObject output = new JSONObject();
        output.put("name", routine.getName());

        // Conditions keep the order of getConditions, and each entry holds package, tag and the
        // instance param under "intent_param".
        JSONArray conditions = new JSONArray();
        for (RoutineCondition condition : routine.getConditions()) {
            JSONObject jsonCondition = new JSONObject();
            jsonCondition.put("package", condition.getPackageName());
            jsonCondition.put("tag", condition.getTag());
            jsonCondition.put("intent_param", condition.getInstance().getParam());
            conditions.put(jsonCondition);
        }
        output.put("conditions", conditions);

        // Actions use the same three keys as conditions, so one reader can handle both arrays.
        JSONArray actions = new JSONArray();
        for (RoutineAction action : routine.getActions()) {
            JSONObject jsonAction = new JSONObject();
            jsonAction.put("package", action.getPackageName());
            jsonAction.put("tag", action.getTag());
            jsonAction.put("intent_param", action.getInstance().getParam());
            actions.put(jsonAction);
        }
        output.put("actions", actions);

        return output;
    }
}
