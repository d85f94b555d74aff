/*
 * Static helpers built on the DAOs from DaoProvider. They check whether routines carry a
 * "trust_lock" action, export action instances, condition instances and routines as JSON arrays
 * for a selection string, and switch two activity components through PackageManager. Each export
 * method queries a DAO, builds one JSONObject per row, and drops the row if building it fails. The
 * two component switches always move in opposite directions: setAppLaunchEnabled sets one and its
 * inverse, and refreshAddIconAppScreen reads that flag from a shared preference.
 */
package com.samsung.android.app.routines.domainmodel.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreRoutineUtils {
    /**
     * These accessors ask DaoProvider on every call instead of holding a reference, so each query
     * uses whatever DAO DaoProvider returns at that moment.
     */
    private static RoutineActionDao getActionDao() {
        return DaoProvider.getActionDao();
    }

    private static RoutineConditionDao getConditionDao() {
        return DaoProvider.getConditionDao();
    }

    private static RoutineDao getRoutineDao() {
        return DaoProvider.getRoutineDao();
    }

    /**
     * Loads routines with both flags true and returns true once any enabled routine has an action
     * tagged "trust_lock". The break leaves only the inner loop, but the flag cannot go back to
     * false.
     */
    public static boolean hasActiveTrustLock(Context context) {
        boolean trustLockExist = false;
        List<Routine> routines = getRoutineDao().getRoutines(context, true, true);
        for (Routine r : routines) {
            ArrayList<RoutineAction> actions = r.getActions();
            for (RoutineAction action : actions) {
                // The enabled check is on the routine, not the action, so a disabled routine's
                // trust_lock action does not count.
                if ("trust_lock".equals(action.getTag()) && r.isEnabled()) {
                    trustLockExist = true;
                    break;
                }
            }
        }
        return trustLockExist;
    }

    /**
     * A null routine gives false, and unlike hasActiveTrustLock the routine's enabled state is not
     * checked.
     */
    public static boolean hasTrustLockAction(Routine routine) {
        if (routine != null) {
            ArrayList<RoutineAction> actions = routine.getActions();
            for (RoutineAction action : actions) {
                if ("trust_lock".equals(action.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The selection string goes straight to the DAO, with null as the third argument. Each output
     * object uses column-style keys, and "routine_name_id" holds the owning routine's name.
     */
    public static JSONArray getActionInstancesJson(Context context, String selection) {
        JSONArray retData = new JSONArray();
        List<RawActionInstance> rawActionList =
                getActionDao().getRawActionInstancesWithSelection(context, selection, null);

        for (RawActionInstance action : rawActionList) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("_id", action.getId());
                jsonObject.put("_uuid", action.getUuid());
                jsonObject.put("package", action.getPackageName());
                jsonObject.put("action_tag", action.getTag());
                jsonObject.put("label_params", action.getLabelParam());
                jsonObject.put("intent_param", action.getIntentParam());
                jsonObject.put("is_negative", action.getNegative());
                jsonObject.put("timestamp", action.getTimestamp());
                jsonObject.put("prev_param", action.getPrevParam());
                jsonObject.put("action_instance_extra", action.getExtra());

                // This runs one routine lookup per action row, so the cost grows with the number
                // of rows.
                Routine routine = getRoutineDao().getRoutineByRowId(context, action.getRoutineId());
                // If the row id does not resolve to a routine, the filled object is thrown away,
                // so the result can be shorter than rawActionList.
                if (routine == null) {
                    continue;
                }
                jsonObject.put("routine_name_id", routine.getName());
                retData.put(jsonObject);
            } catch (JSONException e) {
                RoutineLog.error("CoreUtil", "makeActionData: " + e.getMessage());
            }
        }
        return retData;
    }

    /**
     * Same shape as getActionInstancesJson, for condition instances.
     */
    public static JSONArray getConditionInstancesJson(Context context, String selection) {
        // This works like the action export, but the DAO call takes only the selection, and each
        // object also carries "is_enabled" and "bundle_data".
        JSONArray retData = new JSONArray();
        List<RawConditionInstance> rawConditionList =
                getConditionDao().getRawConditionInstancesWithSelection(context, selection);
        for (RawConditionInstance condition : rawConditionList) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("_id", condition.getId());
                jsonObject.put("_uuid", condition.getUuid());
                jsonObject.put("package", condition.getPackageName());
                jsonObject.put("condition_tag", condition.getTag());
                jsonObject.put("label_params", condition.getLabelParam());
                jsonObject.put("intent_param", condition.getIntentParam());
                // "is_enabled" comes from the condition's trigger status value, not from the
                // routine's enabled flag.
                jsonObject.put("is_enabled", condition.getTriggerStatus().getValue());
                jsonObject.put("is_negative", condition.getNegative());
                jsonObject.put("timestamp", condition.getTimestamp());
                jsonObject.put("prev_param", condition.getPrevParam());
                jsonObject.put("bundle_data", condition.getBundleData());
                jsonObject.put("condition_instance_extra", condition.getExtra());
                Routine routine =
                        getRoutineDao().getRoutineByRowId(context, condition.getRoutineId());
                if (routine == null) {
                    continue;
                }
                jsonObject.put("routine_name_id", routine.getName());
                retData.put(jsonObject);
            } catch (JSONException e) {
                RoutineLog.error("CoreUtil", "makeConditionData: " + e.getMessage());
            }
        }
        return retData;
    }

    /**
     * Exports routines for the selection, leaving out "system" ones. "is_running" is taken from
     * isEnabled.
     */
    public static JSONArray getRoutinesJson(Context context, String selection) {
        JSONArray retData = new JSONArray();
        List<RawRoutine> rawRoutines =
                getRoutineDao().getRawRoutines(context, selection);

        for (RawRoutine routine : rawRoutines) {
            try {
                // contains is a substring test, so an attributes string with "system" anywhere
                // inside it skips the routine. A null attributes value keeps it.
                if (routine.getAttributes() != null && routine.getAttributes().contains("system")) {
                    continue;
                }

                JSONObject routineJSONObject = new JSONObject();
                routineJSONObject.put("_uuid", routine.getUuid());
                routineJSONObject.put("is_running", routine.isEnabled());
                routineJSONObject.put("name", routine.getName());
                routineJSONObject.put("routine_extra", routine.getExtra());

                // The running-time key is written only for a non-empty value, so readers must
                // treat it as optional.
                if (!TextUtils.isEmpty(routine.getManualRoutineRunningTime())) {
                    routineJSONObject.put("manual_routine_running_time", routine.getManualRoutineRunningTime());
                }
                routineJSONObject.put("toggle_time", routine.getToggleTime());
                routineJSONObject.put("plus_widget_ids", routine.getPlusWidgetIds());
                routineJSONObject.put("attributes", routine.getAttributes());
                routineJSONObject.put("preset_image", routine.getPresetImageResourceId());
                routineJSONObject.put("preset_bg_start_color", routine.getPresetBgStartColorResourceId());
                routineJSONObject.put("preset_bg_end_color", routine.getPresetBgEndColorResourceId());
                routineJSONObject.put("tag", routine.getTag());
                routineJSONObject.put("is_show_notification", routine.getShowNotification());
                routineJSONObject.put("is_manual_routine", routine.isManualRoutine());
                routineJSONObject.put("is_favorite_routine", routine.isFavoriteRoutine());

                // When a custom image path exists, "icon" becomes the default id from
                // RoutineIconMap and "color" becomes 0. The path itself is not exported.
                if (!TextUtils.isEmpty(routine.getIconImagePath())) {
                    // Image Path exists
                    routineJSONObject.put("icon", RoutineIconMap.getDefaultId());
                    routineJSONObject.put("color", 0);
                } else {
                    // Color icon
                    routineJSONObject.put("icon", routine.getIconResourceId());
                    routineJSONObject.put("color", routine.getIconBgColorResourceId());
                }
                retData.put(routineJSONObject);
            } catch (JSONException e) {
                RoutineLog.error("CoreUtil", "makeRoutineData: " + e.getMessage());
            }
        }
        return retData;
    }

    /**
     * Passing true enables the launch dummy component and disables the finder component. Passing
     * false does the reverse, so only one of the two is enabled after the call.
     */
    public static void setAppLaunchEnabled(Context context, boolean enabled) {
        setRoutineLaunchActivityEnabled(context, enabled);
        setRoutineFinderActivityEnabled(context, !enabled);
    }

    /**
     * Only the exact stored string "true" enables launching. A missing value or any other string
     * disables the launch dummy and enables the finder.
     */
    public static void refreshAddIconAppScreen(Context context) {
        setAppLaunchEnabled(context, "true".equals(Pref.getSharedPrefsData(context, "add_icon_app_screen")));
    }

    public static void setRoutineFinderActivityEnabled(Context context, boolean enabled) {
        // Only ENABLED or DISABLED is ever requested, never DEFAULT. A component that was never
        // set reports DEFAULT, which differs from both, so the first call always writes.
        final int desiredState = enabled ?
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        // Reading the current setting first skips redundant writes. DONT_KILL_APP keeps the app's
        // process alive while the component state changes.
        if (desiredState != context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.samsung.android.app.routines.ui.main.RoutineFinderActivity"))) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, "com.samsung.android.app.routines.ui.main.RoutineFinderActivity"),
                    desiredState,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Same read-compare-write pattern as the finder switch, applied to the launch dummy component.
     */
    public static void setRoutineLaunchActivityEnabled(Context context, boolean enabled) {
        final int desiredState = enabled ?
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        if (desiredState != context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.samsung.android.app.routines.ui.main.RoutineLaunchActivityDummy"))) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, "com.samsung.android.app.routines.ui.main.RoutineLaunchActivityDummy"),
                    desiredState,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
