/*
 * Backs up and restores routine settings and routine data through the episode backup framework.
 * getKeySet names eight keys. getValues reads each key from app preferences, package info or
 * routine data into a Scene, and setValues writes each restored Scene back. The item-list key
 * carries routines, conditions and actions as three JSON texts joined by "&&". On restore they are
 * split apart again and replayed in that order, because conditions and actions find their routine
 * by name. Two instance flags carry state from the restore helpers back to setValues, where they
 * decide the scene result and whether a restored notification is sent.
 */
package com.samsung.android.app.routines.backup;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.lib.episode.EpisodeProvider;
import com.samsung.android.lib.episode.Scene;
import com.samsung.android.lib.episode.SceneResult;
import com.samsung.android.lib.episode.SourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RoutineEpisodeProvider extends EpisodeProvider {
    private static final String TAG = RoutineEpisodeProvider.class.getSimpleName();
    /**
     * Returned by getVersion; it is separate from the app version name that getValues stores under
     * the backup-version key.
     */
    private final String EPISODE_VERSION = "2.00";
    public static final String EPISODE_UNIQUE_ID = "Routine";
    /**
     * Joins the three item-list JSON texts in getValues; splitItemData skips past it when
     * restoring.
     */
    private static final String SEPARATOR = "&&";
    /**
     * Set by the condition and action restore helpers when an item is marked unsupported, and
     * checked at the end of setValues. Nothing shown here clears it.
     */
    private boolean mIsNeedToNotifyRestored;
    /**
     * Cleared at the start of each item-list restore and set by any restore helper that hits a
     * JSONException, so one bad section fails the whole item-list scene.
     */
    private boolean mIsRestoreFailed;

    public static class Common {
        public static final String KEY_ROUTINE_BACKUP_VERSION = "/" + EPISODE_UNIQUE_ID + "/Common/RoutineBackupVersion";
    }

    public static class Preference {
        public static final String KEY_ROUTINE_SERVICE_ENABLE = "/" + EPISODE_UNIQUE_ID + "/Setting/RoutineServiceEnable";
        public static final String KEY_SHOW_ROUTINE_ICON = "/" + EPISODE_UNIQUE_ID + "/Preference/ShowRoutineIcon";
        public static final String KEY_ROUTINE_DECLINE_MSG = "/" + EPISODE_UNIQUE_ID + "/Preference/RoutineDeclineMsg";
        public static final String KEY_ICON_COLOR_ORDER = "/" + EPISODE_UNIQUE_ID + "/Preference/IconColorOrder";
        public static final String KEY_IS_PREADDED_ITEM = "/" + EPISODE_UNIQUE_ID + "/Preference/IsPreaddedItem";
        public static final String KEY_MAIN_TAB_INDEX = "/" + EPISODE_UNIQUE_ID + "/Preference/MainTapIndex";
    }

    public static class Item {
        public static final String KEY_ROUTINE_ITEM_LIST = "/" + EPISODE_UNIQUE_ID + "/Item/RoutineItemList";
        public static final String ROUTINE_NAME = "routine_name_id";
    }

    public RoutineEpisodeProvider() {
        super();
    }

    /**
     * Lists the keys in a fixed order. getValues handles exactly these eight keys, and setValues
     * handles the same set on restore.
     */
    @Override
    protected List<String> getKeySet() {
        RoutineLog.d(TAG, "getKeySet()");
        List<String> keySet = new ArrayList<String>();
        keySet.add(Common.KEY_ROUTINE_BACKUP_VERSION);
        keySet.add(Preference.KEY_ROUTINE_SERVICE_ENABLE);
        keySet.add(Preference.KEY_SHOW_ROUTINE_ICON);
        keySet.add(Preference.KEY_ROUTINE_DECLINE_MSG);
        keySet.add(Preference.KEY_ICON_COLOR_ORDER);
        keySet.add(Preference.KEY_IS_PREADDED_ITEM);
        keySet.add(Preference.KEY_MAIN_TAB_INDEX);
        keySet.add(Item.KEY_ROUTINE_ITEM_LIST);

        return keySet;
    }

    /**
     * Builds one Scene per requested key. A key that no case matches, or a lookup that fails, is
     * stored with a null value rather than skipped.
     */
    @Override
    protected List<Scene> getValues(List<String> keySet) {
        RoutineLog.d(TAG, "getValues()");
        List<Scene> scenes = new ArrayList<>();

        for(String key : keySet) {
            Scene.Builder builder = new Scene.Builder(key);
            String data = null;
            switch(key) {
                case Common.KEY_ROUTINE_BACKUP_VERSION:
                    // Stores the installed app's versionName, not EPISODE_VERSION. setValues
                    // accepts this key without acting on it.
                    PackageManager pm = getContext().getPackageManager();
                    try {
                        data = pm.getPackageInfo(getContext().getPackageName(), 0).versionName;
                    } catch(PackageManager.NameNotFoundException e) {
                        RoutineLog.d(TAG, "getValues() NameNotFoundException :" + e);
                    }
                    break;
                case Preference.KEY_ROUTINE_SERVICE_ENABLE:
                    data = String.valueOf(Utils.isRoutineServiceEnable(getContext()));
                    break;
                case Preference.KEY_SHOW_ROUTINE_ICON:
                    data = Utils.getSharedPrefsData(getContext(), "add_icon_app_screen");
                    break;
                case Preference.KEY_ROUTINE_DECLINE_MSG:
                    data = Utils.getSharedPrefsData(getContext(), "routine_decline_messages");
                    break;
                case Preference.KEY_ICON_COLOR_ORDER:
                    data = Utils.getSharedPrefsData(getContext(), "icon_tray_color_order");
                    break;
                case Preference.KEY_IS_PREADDED_ITEM:
                    data = Utils.getSharedPrefsData(getContext(), "is_preadded_item");
                    break;
                case Preference.KEY_MAIN_TAB_INDEX:
                    data = Utils.getSharedPrefsData(getContext(), "main_tab_index");
                    break;
                case Item.KEY_ROUTINE_ITEM_LIST:
                    // Each maker is called with null, and its toString output is joined, giving
                    // for example "[r...]&&[c...]&&[a...]". setValues expects exactly three parts
                    // back from splitItemData.
                    data = Utils.makeRoutineData(getContext(), null).toString() + SEPARATOR +
                           Utils.makeConditionData(getContext(), null).toString() + SEPARATOR +
                           Utils.makeActionData(getContext(), null).toString();
                    break;
            }
            builder.setValue(data);

            RoutineLog.d(TAG, "Backup [key=" + key + "][data=" + data + "]");
            Scene scene = builder.build();
            // Null scenes from the builder are dropped rather than added to the list.
            if (scene != null) {
                scenes.add(scene);
            }
        }
        return scenes;
    }

    /**
     * Applies restored scenes in the order given. A null or empty list returns an empty result
     * list without touching state. Keys that match no case still produce a SceneResult, but with
     * no result type set.
     */
    @Override
    protected List<SceneResult> setValues(SourceInfo sourceInfo, List<Scene> scenes) {
        RoutineLog.d(TAG, "setValues()");
        List<SceneResult> sceneResult = new ArrayList<>();

        if(scenes == null || scenes.isEmpty()) {
            return sceneResult;
        }

        for(Scene s : scenes) {
            SceneResult.Builder builder = new SceneResult.Builder(s.getKey());
            String data = s.getValue();

            switch (s.getKey()) {
                // The saved version is only acknowledged; no compatibility check is made against
                // it.
                case Common.KEY_ROUTINE_BACKUP_VERSION:
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_ROUTINE_SERVICE_ENABLE:
                    // Boolean.parseBoolean gives false for null or any text other than "true"
                    // (case ignored), so a missing value turns the service off.
                    boolean isEnabled = Boolean.parseBoolean(data);
                    Utils.setRoutineEnable(getContext(), isEnabled);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_SHOW_ROUTINE_ICON:
                    // The preference is rewritten from the parsed boolean, so a null or odd value
                    // is stored as "false" and the home icon is disabled to match.
                    isEnabled = Boolean.parseBoolean(data);
                    Utils.putSharedPrefsData(getContext(), "add_icon_app_screen", Boolean.toString(isEnabled));
                    Utils.setEnableRoutineHomeIcon(getContext(), isEnabled);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_ROUTINE_DECLINE_MSG:
                    Utils.putSharedPrefsData(getContext(), "routine_decline_messages", data);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_ICON_COLOR_ORDER:
                    Utils.putSharedPrefsData(getContext(), "icon_tray_color_order", data);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_IS_PREADDED_ITEM:
                    Utils.putSharedPrefsData(getContext(), "is_preadded_item", data);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Preference.KEY_MAIN_TAB_INDEX:
                    Utils.putSharedPrefsData(getContext(), "main_tab_index", data);
                    builder.setResult(SceneResult.ResultType.RESULT_OK);
                    break;
                case Item.KEY_ROUTINE_ITEM_LIST:
                    // Fewer than three parts means a section failed to parse or was missing, which
                    // leads to the failure branch. Nothing is deleted in that case.
                    String[] splitData = splitItemData(data);
                    if( splitData.length == 3 ) {
                        mIsRestoreFailed = false;
                        // Existing routines are removed before any insert, so a failure partway
                        // through a helper leaves only whatever was written up to that point.
                        RoutineManager.getInstance(getContext()).deleteRoutineListForRestore();
                        // Routines must be committed first, because restoreConditionData and
                        // restoreActionData look each routine up by name to get its id.
                        restoreRoutineData(splitData[0]);
                        restoreConditionData(splitData[1]);
                        restoreActionData(splitData[2]);

                        // Every routine read back after the restore is announced as updated,
                        // including any committed before a parse failure.
                        List<Routine> routineList = RoutineManager.getRoutineList(getContext(), true, true);
                        for (Routine r : routineList) {
                            RoutineManager.getInstance(getContext()).notifyRoutineUpdated(this.getContext().getContentResolver(), r.getId(), true, true);
                        }
                        if (mIsRestoreFailed) {
                            builder.setResult(SceneResult.ResultType.RESULT_FAIL).setErrorType(SceneResult.ErrorType.INVALID_DATA);
                        } else {
                            builder.setResult(SceneResult.ResultType.RESULT_OK);
                        }
                    } else {
                        builder.setResult(SceneResult.ResultType.RESULT_FAIL).setErrorType(SceneResult.ErrorType.INVALID_DATA);
                        RoutineLog.d(TAG, "Backup data error");
                    }
                    break;
                default:
                    break;
            }
            RoutineLog.d(TAG, "Restore [key=" + s.getKey() + "][data=" + data + "]");
            SceneResult result = builder.build();
            if(result != null) {
                sceneResult.add(result);
            }
        }
        // Sent once after all scenes are handled, if any unsupported condition or action was seen
        // during a restore.
        if (mIsNeedToNotifyRestored) {
            NotificationUpdateServiceUtils.notifyRoutinesRestored(getContext());
        }
        return sceneResult;
    }

    /**
     * Returns a SceneResult built from the key alone, with no result type set.
     */
    @Override
    protected SceneResult isOpenable(String s) {
        return new SceneResult.Builder(s).build();
    }

    @Override
    protected void open(String scene) {
    }

    @Override
    protected List<Scene> getTestScenes(String s) {
        return new ArrayList<>();
    }

    protected Bundle convertData(Bundle data) {
        return null;
    }


    @Override
    protected String getUID() {
        return EPISODE_UNIQUE_ID;
    }

    @Override
    protected String getVersion() {
        return EPISODE_VERSION;
    }

    /**
     * Always reports false for any pair of scenes.
     */
    @Override
    protected boolean isValid(Scene old, Scene newer) {
        return false;
    }

    /**
     * Splits "A&&B&&C" into its JSON values. nextValue parses one whole value, so an "&&" inside a
     * quoted string stays part of that value, and skipPast then moves to just after the next
     * separator. For "[1]&&[2]&&[3]", the loop reads "[1]", skips the separator, reads "[2]", and
     * so on, giving three parts. On a JSONException, the parts read so far are returned, so the
     * caller sees fewer than three.
     */
    private String[] splitItemData(String data) {
        List<String> parts = new ArrayList<>();
        try {
            JSONTokener tokener = new JSONTokener(data);
            while (tokener.more()) {
                parts.add(String.valueOf(tokener.nextValue()));
                tokener.skipPast(SEPARATOR);
            }
        } catch(JSONException e) {
            RoutineLog.d(TAG, "splitItemData() JSONException : " + e);
        }
        return parts.toArray(new String[0]);
    }

    /**
     * Commits one Routine per array entry. The same RawRoutine is reused, but every field is set
     * again on each pass, so no values carry over between entries.
     */
    private void restoreRoutineData(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            RawRoutine routine = new RawRoutine();
            Routine r;
            for (int i =0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                // getBoolean, getLong and getInt throw when a key is missing or of the wrong type.
                // That stops the rest of the array, but routines already committed stay in place.
                // optString fields fall back to an empty string instead.
                routine.setRunning(entry.getBoolean("is_running"));
                routine.setName(entry.getString("name"));
                routine.setRoutineExtra(entry.optString("routine_extra"));
                routine.setToggleTime(entry.getLong("toggle_time"));
                routine.setIcon(entry.getInt("icon"));
                routine.setIconBgColor(entry.getInt("color"));
                routine.setPlusWidgetIds(entry.optString("plus_widget_ids"));
                routine.setAttributes(entry.optString("attributes"));
                routine.setPresetImage(entry.getInt("preset_image"));
                routine.setPresetBgStartColor(entry.getInt("preset_bg_start_color"));
                routine.setPresetBgEndColor(entry.getInt("preset_bg_end_color"));
                routine.setTag(entry.optString("tag"));
                routine.setIsShowNotification(entry.getInt("is_show_notification"));
                routine.setIsManualRoutine(entry.getBoolean("is_manual_routine"));
                r = Routine.create(routine);
                RoutineManager.getInstance(getContext()).commit(r);
            }
        } catch(JSONException e) {
            RoutineLog.d(TAG, "restoreRoutineData() JSONException : "+e);
            mIsRestoreFailed = true;
        }
    }

    /**
     * Inserts one condition row per entry through the content resolver. Each row is tied to the id
     * of the routine whose name is in ROUTINE_NAME, so restoreRoutineData must have run first.
     */
    private void restoreConditionData(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            RawConditionInstance conditionInstance = new RawConditionInstance();
            ContentValues values;
            for(int i =0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                Routine routine = RoutineManager.getInstance(getContext()).getRoutineByName(entry.optString(Item.ROUTINE_NAME));
                conditionInstance.setRoutineId(routine.getId());
                // The condition keeps the row id from the backup rather than taking a new one.
                conditionInstance.setId(entry.getInt("_id"));
                // optString with a null fallback stores null for a missing field, unlike the
                // routine helper, which stores an empty string.
                conditionInstance.setPackage(entry.optString("package", null));
                conditionInstance.setConditionTag(entry.optString("condition_tag", null));
                conditionInstance.setLabelParams(entry.optString("label_params", null));
                conditionInstance.setIntentParam(entry.optString("intent_param", null));
                conditionInstance.setIsEnabled(entry.getInt("is_enabled"));
                conditionInstance.setIsNegative(entry.getInt("is_negative"));
                conditionInstance.setTimestamp(entry.getLong("timestamp"));
                conditionInstance.setPrevParam(entry.optString("prev_param", null));
                conditionInstance.setBundleData(entry.optString("bundle_data", null));
                // A condition this model does not support is still inserted, but its extra is
                // replaced with a marker, and the flag is set so that setValues sends the restored
                // notification.
                if (Utils.isUnsupportConditionByModel(getContext(), conditionInstance.getConditionTag())) {
                    conditionInstance.setConditioninstanceExtra("unsupport_condition");
                    mIsNeedToNotifyRestored = true;
                } else {
                    conditionInstance.setConditioninstanceExtra(entry.optString("condition_instance_extra", null));
                }
                values = conditionInstance.makeContentValue();
                this.getContext().getContentResolver().insert(RawConditionInstance.CONTENT_URI, values);
            }
        } catch(JSONException e) {
            RoutineLog.d(TAG, "restoreConditionData() JSONException : "+e);
            mIsRestoreFailed = true;
        }
    }

    /**
     * Works like restoreConditionData, but inserts action rows through RawActionInstance. It runs
     * last, so every routine it looks up by name has already been committed.
     */
    private void restoreActionData(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            ContentValues values;
            RawActionInstance actionInstance = new RawActionInstance();
            Routine routine;
            for(int i =0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                routine = RoutineManager.getInstance(getContext()).getRoutineByName(entry.optString(Item.ROUTINE_NAME));
                actionInstance.setRoutineId(routine.getId());
                actionInstance.setId(entry.getInt("_id"));
                actionInstance.setPackage(entry.optString("package", null));
                actionInstance.setActionTag(entry.optString("action_tag", null));
                actionInstance.setLabelParams(entry.optString("label_params", null));
                actionInstance.setIntentParam(entry.optString("intent_param", null));
                actionInstance.setIsNegative(entry.getInt("is_negative"));
                actionInstance.setTimestamp(entry.getLong("timestamp"));
                actionInstance.setPrevParam(entry.optString("prev_param", null));
                if (Utils.isUnsupportActionByModel(getContext(), actionInstance.getActionTag())) {
                    actionInstance.setActionInstanceExtra("unsupport_action");
                    mIsNeedToNotifyRestored = true;
                } else if ("trust_lock".equals(actionInstance.getActionTag())) {
                    RoutineLog.d(TAG, "restoreActionData: routine is disable with " + actionInstance.getActionTag());
                    if (!routine.isManualRoutine()) {
                        RoutineManager.getInstance(getContext()).setEnableRoutine(routine, false);
                    }
                    actionInstance.setActionInstanceExtra("unsupport_action");
                    mIsNeedToNotifyRestored = true;
                } else {
                    actionInstance.setActionInstanceExtra(entry.optString("action_instance_extra", null));
                }
                values = actionInstance.makeContentValue();
                this.getContext().getContentResolver().insert(RawActionInstance.CONTENT_URI, values);
            }
        } catch(JSONException e) {
            RoutineLog.d(TAG, "restoreActionData() JSONException : "+e);
            mIsRestoreFailed = true;
        }
    }
}
