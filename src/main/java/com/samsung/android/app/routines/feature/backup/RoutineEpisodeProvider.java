/*
 * Backs up and restores the routine app's settings, preferences and routines as episode scenes,
 * with one scene for each key that getKeySet() lists. getValues() reads each key's current data
 * into a Scene. setValues() writes each received scene back and returns one SceneResult per key it
 * answers. For the routine item list, backup joins three JSON arrays (routines, conditions,
 * actions) with DATA_DELIMITER. Restore splits them, rebuilds Routine objects, matches each
 * condition and action to its routine by name, then deletes all stored routines and inserts the
 * rebuilt ones on a new thread. The parsing methods set needsRefresh and skippedCount, and
 * setValues() reads both once its scene loop has finished.
 */
package com.samsung.android.app.routines.feature.backup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy;
import com.samsung.android.app.routines.core.migration.RoutineDataMigrator;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.task.VersionUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.datamodel.data.RoutineItem;
import com.samsung.android.app.routines.datamodel.data.RoutineItemExtra;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore;
import com.samsung.android.app.routines.domainmodel.core.execution.RunningStateListener;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendDisplayPolicy;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.lib.episode.EpisodeProvider;
import com.samsung.android.lib.episode.Scene;
import com.samsung.android.lib.episode.SceneResult;
import com.samsung.android.lib.episode.SourceInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Single;

public class RoutineEpisodeProvider extends EpisodeProvider {

    /**
     * Set to true by restoreActionData when an action passes isDolbyAtmosItem. The shown code only
     * ever sets it to true, so once set it stays true for any later setValues() call on the same
     * provider instance.
     */
    private boolean needsRefresh;
    /**
     * The three DAOs are fetched once, when the provider is constructed. routineStore reads and
     * updates stored routines. actionFactory and conditionFactory look up the action or condition
     * registered on this device for a package and tag. A null lookup result is treated by
     * canRestoreRoutineItem as an item that cannot be restored.
     */
    private final RoutineDao routineStore = DaoProvider.getRoutineDao();
    private final RoutineActionDao actionFactory = DaoProvider.getActionDao();
    private final RoutineConditionDao conditionFactory = DaoProvider.getConditionDao();

    /**
     * Parses the backed-up action array and attaches each entry to the routine whose name equals
     * the entry's routine_name_id, so the routines must already be built. Missing optional strings
     * default to null. An entry with no matching routine is logged and dropped without being
     * counted. A JSONException, for example a missing _id, is_negative or timestamp, ends the
     * whole loop, and actions added before it stay on their routines.
     */
    private void restoreActionData(Context context, List<Routine> routines, String actionArray) {
        try {
            JSONArray jsonAry = new JSONArray(actionArray);
            List<String> unsupportedRoutineItemTags = RoutineUIPolicy.getUnsupportedActionTags(context);

            for (int i = 0; i < jsonAry.length(); i++) {
                RawActionInstance rawActionInstance = new RawActionInstance();
                JSONObject jsonObject = jsonAry.getJSONObject(i);
                String routineNameId = jsonObject.optString("routine_name_id");

                // findFirst picks the first routine with an equal name, so when two backed-up
                // routines share a name, every action for that name goes to the first one.
                Optional<Routine> routineOptional = routines.stream()
                        .filter(r -> r.getName().equals(routineNameId))
                        .findFirst();
                if (!routineOptional.isPresent()) {
                    RoutineLog.error(TAG, "restoreActionData, routine is null!! " + routineNameId);
                    continue;
                }

                Routine routine = routineOptional.get();
                // The backed-up _id becomes the instance id. The uuid is set only when the entry
                // carries _uuid and otherwise keeps the raw instance's default.
                rawActionInstance.setId(jsonObject.getInt(KEY_ROUTINE_ID));
                if (jsonObject.has(KEY_UUID)) {
                    rawActionInstance.setUuid(jsonObject.getLong(KEY_UUID));
                }
                String actionTag = jsonObject.optString("action_tag", null);
                String packageName = jsonObject.optString("package", null);
                rawActionInstance.setPackageName(packageName);
                rawActionInstance.setTag(actionTag);
                rawActionInstance.setLabelParam(jsonObject.optString("label_params", null));
                String intentParam = jsonObject.optString("intent_param", null);
                // Only the four tags listed in transformActionParam can change the param. A null
                // or empty result leaves the raw instance's intent param unset instead of storing
                // an empty value.
                intentParam = transformActionParam(packageName, actionTag, intentParam);
                if(intentParam != null && !intentParam.isEmpty()) {
                    rawActionInstance.setIntentParam(intentParam);
                }
                rawActionInstance.setNegative(jsonObject.getInt("is_negative"));
                rawActionInstance.setTimestamp(jsonObject.getLong("timestamp"));
                rawActionInstance.setPrevParam(jsonObject.optString("prev_param", null));

                // Looks up the action registered on this device for the backed-up package and tag.
                // Its instance is replaced below with the restored data.
                RoutineAction routineAction = actionFactory.getActionByTag(context,
                        rawActionInstance.getPackageName(), rawActionInstance.getTag());

                // Unsupported tags and tags with no registered action are counted in skippedCount.
                // setValues() stores a non-zero count in "notify_routine_restored".
                if (!canRestoreRoutineItem(unsupportedRoutineItemTags, rawActionInstance.getTag(), routineAction)) {
                    skippedCount++;
                    continue;
                }

                // For a trust_lock action on a non-manual routine, the routine is updated through
                // updateRoutineWithFlag with false, and the action is still added below. In this
                // branch and in the volume branch, action_instance_extra is not restored; only the
                // else branch sets the extra.
                if (NOT_SUPPORT_FIXED_LOCK_TAG.equals(rawActionInstance.getTag())) {
                    RoutineLog.info(TAG, "restoreActionData: routine is disable with " + rawActionInstance.getTag());
                    if (!routine.isManualRoutine()) {
                        routineStore.updateRoutineWithFlag(context, routine, false);
                    }
                } else if (ACTION_RINGER_MODE.equals(rawActionInstance.getTag())) {
                    // The last param is the vibrate setting; skip it on devices without a vibrator
                    String[] paramAry = rawActionInstance.getIntentParam().split(";");
                    String vibrateNo = paramAry[paramAry.length - 1];
                    // The last part must parse as an integer. Example: intent param "2;0;1" splits
                    // into three parts, the last is "1", and on a device without a vibrator the
                    // action is dropped and skippedCount goes up by one. On a device with a
                    // vibrator, or when the last part is "0", the action is kept.
                    if (!DeviceUtils.hasVibrator(context) && Integer.parseInt(vibrateNo) == 1) {
                        skippedCount++;
                        continue;
                    }
                } else {
                    rawActionInstance.setExtra(jsonObject.optString("action_instance_extra", null));
                }

                // This only sets a flag. setValues() applies the service filter once, after every scene is
                // processed.
                if (isDolbyAtmosItem(context, rawActionInstance.getTag(), rawActionInstance.getPackageName())) {
                    needsRefresh = true;
                }

                // Attaching the instance, then adding the action, gives the routine the action
                // that getRestoreRoutineData later checks for, since a routine needs at least one
                // action to be inserted.
                routineAction.setInstance(ActionInstance.fromRaw(rawActionInstance));
                routine.addAction(routineAction);
            }
        } catch (JSONException e) {
            RoutineLog.info(TAG, "restoreActionData() JSONException : " + e);
        }
    }

    /**
     * Same matching and skip rules as restoreActionData, but missing strings default to "" rather
     * than null.
     */
    private void restoreConditionData(Context context, List<Routine> routines, String conditionArray) {
        try {
            // The whole array is parsed before any of its entries is used. A malformed array
            // throws right away, and the catch below leaves every routine without conditions.
            JSONArray jsonAry = new JSONArray(conditionArray);
            List<String> unsupportedRoutineItemTags = RoutineUIPolicy.getUnsupportedConditionTags(context);

            for (int i = 0; i < jsonAry.length(); i++) {
                RawConditionInstance rawConditionInstance = new RawConditionInstance();
                JSONObject jsonObject = jsonAry.getJSONObject(i);
                String routineNameId = jsonObject.optString("routine_name_id");

                Optional<Routine> routineOptional = routines.stream()
                        .filter(r -> r.getName().equals(routineNameId))
                        .findFirst();
                if (!routineOptional.isPresent()) {
                    RoutineLog.error(TAG, "restoreConditionData, routine is null " + routineNameId);
                    continue;
                }

                Routine routine = routineOptional.get();
                // The backed-up _id and optional _uuid are copied to the raw instance. Below, they
                // are copied again onto the ConditionInstance that is actually stored.
                rawConditionInstance.setId(jsonObject.getInt(KEY_ROUTINE_ID));
                if (jsonObject.has(KEY_UUID)) {
                    rawConditionInstance.setUuid(jsonObject.getLong(KEY_UUID));
                }
                String conditionTag = jsonObject.optString("condition_tag", "");
                String packageName =  jsonObject.optString("package", "");
                rawConditionInstance.setPackageName(packageName);
                rawConditionInstance.setTag(conditionTag);
                rawConditionInstance.setLabelParam(jsonObject.optString("label_params", ""));
                String intentParam = jsonObject.optString("intent_param", "");
                // Only the launch_app condition tag is normalized, through the PreloadQuery for
                // that tag. Any other tag keeps its param unchanged.
                intentParam = transformConditionParam(packageName, conditionTag, intentParam);
                if(intentParam != null && !intentParam.isEmpty()) {
                    rawConditionInstance.setIntentParam(intentParam);
                }
                // Unlike actions, every restored condition starts with trigger status OFF and
                // timestamp 0, whatever the backup held. So no condition comes back already
                // triggered.
                rawConditionInstance.setTriggerStatus(ConditionTriggerStatus.OFF);
                rawConditionInstance.setNegative(jsonObject.getInt("is_negative"));
                rawConditionInstance.setTimestamp(0L);
                rawConditionInstance.setPrevParam(jsonObject.optString("prev_param", ""));
                rawConditionInstance.setBundleData(jsonObject.optString("bundle_data", ""));

                RoutineCondition routineCondition = conditionFactory.getConditionByTag(context,
                        rawConditionInstance.getPackageName(), rawConditionInstance.getTag());

                // A condition rejected here is counted in skippedCount like a rejected action, and
                // the total reaches "notify_routine_restored" through setValues().
                if (!canRestoreRoutineItem(unsupportedRoutineItemTags, rawConditionInstance.getTag(), routineCondition)) {
                    skippedCount++;
                    continue;
                }

                // Condition extras are restored for every accepted tag, unlike actions, where two
                // tags skip their extra.
                rawConditionInstance.setExtra(jsonObject.optString("condition_instance_extra", ""));

                // The instance takes the raw instance's extra, then its label and intent params,
                // id, uuid, negative flag and timestamp.
                ConditionInstance conditionInstance = new ConditionInstance(0, 0L, 0, null, null, 0, 0L, 1,
                        new RoutineItemExtra(rawConditionInstance.getExtra()), ConditionTriggerStatus.OFF.getValue());
                conditionInstance.updateParams(rawConditionInstance.getLabelParam(), rawConditionInstance.getIntentParam());
                conditionInstance.setId(rawConditionInstance.getId());
                conditionInstance.setUuid(rawConditionInstance.getUuid());
                conditionInstance.setNegative(rawConditionInstance.getNegative());
                conditionInstance.setTimestamp(rawConditionInstance.getTimestamp());
                // The built instance replaces the one on the looked-up RoutineCondition before it
                // joins the routine. A routine left with no condition is not inserted later.
                routineCondition.setInstance(conditionInstance);
                routine.addCondition(routineCondition);
            }
        } catch (JSONException e) {
            RoutineLog.info(TAG, "restoreConditionData() JSONException : " + e);
        }
    }

    /**
     * Reads consecutive JSON values with JSONTokener and adds each value's text form, then skips
     * past the next DATA_DELIMITER. nextValue consumes a whole array, so a delimiter inside JSON
     * text does not split a part. Empty input gives zero parts. On a parse error the parts read so
     * far are returned, so truncated input yields fewer than three parts and setValues() answers
     * INVALID_DATA.
     */
    private String[] splitItemList(String data) {
        List<String> parts = new ArrayList<>();
        try {
            JSONTokener tokener = new JSONTokener(data);
            while (tokener.more()) {
                parts.add(String.valueOf(tokener.nextValue()));
                tokener.skipPast(DATA_DELIMITER);
            }
        } catch (JSONException e) {
            RoutineLog.info(TAG, "splitItemList: " + e.getMessage());
        }
        return parts.toArray(new String[0]);
    }

    /**
     * ary holds the routine, condition and action JSON texts in that order; setValues() only calls
     * this when there are exactly three. RoutineDataMigrator runs only after the deletes and the
     * insert chain have both completed, so an error in either step skips the migration.
     */
    private void restoreRoutine(Context context, String[] ary) {
        // getRestoreRoutineData and deleteAllRoutines run here, on the calling thread, because
        // Java evaluates the receiver and the call arguments before the chain is built. The
        // parsing in restoreConditionData and restoreActionData has therefore already updated
        // skippedCount and needsRefresh when setValues() reads them after its scene loop. Errors inside
        // the chain are only logged and do not change the scene result.
        deleteAllRoutines(context)
                .andThen(Completable.fromSingle(getRestoreRoutineData(context, ary)))
                .doOnComplete(() -> new RoutineDataMigrator().migrate(context))
                .subscribeOn(Schedulers.newThread())
                .subscribe(() -> RoutineLog.info(TAG, "restoreRoutine, onComplete"),
                        error -> RoutineLog.info(TAG, "restoreRoutine, onError : " + error.getMessage()));
    }

    /**
     * Action tags outside the four listed cases return the param unchanged. For those four, the
     * PreloadStore that PreloadFactoryHolder returns for the tag converts the param. If no store
     * exists for the tag, the param is returned as it came.
     */
    private String transformActionParam(String pkg, String tag, String intentParam) {
        switch (tag) {
            case ACTION_NOTIFICATION_TTS:
            case ACTION_CLOSE_APP_SHORTCUT:
            case ACTION_PRELOAD_LAUNCH_APP:
            case ACTION_LOCK_SCREEN_SHORTCUT:
                break;
            default:
                return intentParam;
        }

        PreloadStore store = PreloadFactoryHolder.getFactory().getStore(tag);
        if (store != null) {
            return store.convertIntentParam(intentParam);
        }
        return intentParam;
    }

    /**
     * Only CONDITION_LAUNCH_APP reaches the query lookup, where PreloadQuery.normalize rewrites
     * the param. With no query for the tag, or any other tag, the param is returned as it came.
     */
    private String transformConditionParam(String pkg, String tag, String intentParam) {
        switch (tag) {
            case CONDITION_LAUNCH_APP:
                break;
            default:
                return intentParam;
        }

        PreloadQuery query = PreloadFactoryHolder.getFactory().getQuery(tag);
        if (query != null) {
            return query.normalize(intentParam);
        }
        return intentParam;
    }

    /**
     * Checks the unsupported-tag list first, then whether the device has a registered item for the
     * tag. The boxed Boolean result is unboxed where the callers test it. Both rejection cases are
     * counted by the callers in skippedCount.
     */
    private Boolean canRestoreRoutineItem(List<String> unsupportedRoutineItemTags, String tag, RoutineItem routineItem) {
        if (unsupportedRoutineItemTags.contains(tag)) {
            RoutineLog.info(TAG, "canRestoreRoutineItem, can not restore by contains unsupportedRoutineItemTags , tag : " + tag);
            return false;
        } else if (routineItem == null) {
            RoutineLog.info(TAG, "canRestoreRoutineItem, can not restore by routineItem is null, tag : " + tag);
            return false;
        } else {
            RoutineLog.info(TAG, "canRestoreRoutineItem, can restore routine item, tag : " + tag);
            return true;
        }
    }

    /**
     * Chains one deleteRoutine step per stored routine, starting from Completable.complete(). With no
     * routines, the starting value is returned.
     */
    private Completable deleteAllRoutines(Context context) {
        RoutineLog.info(TAG, "restoreRoutine, getDeleteAllRoutineCompletable");
        // The routine list is read when this method is called, which is before the restore chain
        // is subscribed. The deletes themselves run only on subscription.
        List<Routine> routines =  routineStore.getRoutines(context, false, true);

        Completable completable = Completable.complete();
        RoutineRunStore runStore = ExecutionFactory.provideRunStore(context);
        for (Routine routine : routines) {
            // mergeWith places no order among the deletions. The merged Completable completes only
            // after every delete completes and fails on the first error, which then stops the
            // restore chain before any insert.
            completable = completable.mergeWith(runStore.deleteRoutine(routine.getId()));
        }
        return completable;
    }

    /**
     * Builds Routine objects from ary[0], attaches conditions from ary[1] and actions from ary[2],
     * and returns a Single that inserts each complete routine in turn. All parsing happens during
     * this call; only the inserts wait for subscription. If the routine array fails to parse, the
     * returned Single is still just(0), so nothing is inserted while the deletes in restoreRoutine
     * still run.
     */
    private Single<Integer> getRestoreRoutineData(Context context, String[] ary) {
        RoutineLog.info(TAG, "restoreRoutine, getRestoreRoutineDataSingle");

        // Starts from 0. Each routine that ends up with at least one condition and one action adds
        // an insertRoutine step.
        Single<Integer> completable = Single.just(0);
        // ary must hold at least three elements. The caller passes exactly three, in the order
        // getValues() joined them.
        String rcvRoutineData = ary[0];
        String rcvConditionArray = ary[1];
        String rcvActionArray = ary[2];

        try {
            JSONArray jsonAry = new JSONArray(rcvRoutineData);

            List<Routine> routines = new ArrayList<>();
            RoutineRunStore runStore = ExecutionFactory.provideRunStore(context);

            for (int i = 0; i < jsonAry.length(); i++) {
                JSONObject jsonObject = jsonAry.getJSONObject(i);

                RawRoutine rawRoutine = new RawRoutine();
                if (jsonObject.has(KEY_UUID)) {
                    rawRoutine.setUuid(jsonObject.getLong(KEY_UUID));
                }
                // is_running, name, toggle_time, icon, color, preset_image, both preset colors,
                // is_show_notification and is_manual_routine are read with getX methods. A routine
                // entry missing any of them throws, and that ends parsing for every routine.
                rawRoutine.setEnabled(jsonObject.getBoolean(KEY_APP_LAUNCHER_YN));
                rawRoutine.setName(jsonObject.getString(KEY_TITLE));
                rawRoutine.setExtra(jsonObject.optString(KEY_DATE));
                // setExtra is called twice when manual_routine_running_time is present, so that
                // value replaces routine_extra. Example: an entry with both keys keeps only the
                // manual running time as its extra.
                if (jsonObject.has(KEY_MANUAL_ROUTINE_DATE)) {
                    rawRoutine.setExtra(jsonObject.optString(KEY_MANUAL_ROUTINE_DATE));
                }
                rawRoutine.setToggleTime(jsonObject.getLong(KEY_TIME));
                rawRoutine.setIconResourceId(jsonObject.getInt(KEY_ICON));
                rawRoutine.setIconBgColorResourceId(jsonObject.getInt(KEY_COLOR));
                rawRoutine.setPlusWidgetIds(jsonObject.optString(KEY_PLUS_WIDGET_IDS));
                rawRoutine.setAttributes(jsonObject.optString(KEY_ATTRIBUTES));
                rawRoutine.setPresetImageResourceId(jsonObject.getInt(KEY_PRESET_IMAGE));
                rawRoutine.setPresetBgStartColorResourceId(jsonObject.getInt(KEY_PRESET_BG_START_COLOR));
                rawRoutine.setPresetBgEndColorResourceId(jsonObject.getInt(KEY_PRESET_BG_END_COLOR));
                rawRoutine.setTag(jsonObject.optString(KEY_TAG));
                rawRoutine.setShowNotification(jsonObject.getInt(KEY_SHOW_NOTIFICATION));
                rawRoutine.setManualRoutine(jsonObject.getBoolean(KEY_IS_MANUAL_ROUTINE));
                if (jsonObject.has(KEY_IS_FAVORITE_ROUTINE)) {
                    rawRoutine.setFavoriteRoutine(jsonObject.getBoolean(KEY_IS_FAVORITE_ROUTINE));
                }
                // Every restored routine gets an empty icon image path, whatever the backed-up
                // routine used.
                rawRoutine.setIconImagePath("");

                routines.add(Routine.fromRawRoutine(rawRoutine));
            }

            // Conditions are attached before actions. Both steps need the routines list filled
            // first, because they find each routine by its name.
            restoreConditionData(context, routines, rcvConditionArray);
            restoreActionData(context, routines, rcvActionArray);

            for (final Routine routine : routines) {
                // A routine left without conditions or without actions after skipped items gets no
                // insertRoutine step.
                if (!routine.getConditions().isEmpty() && !routine.getActions().isEmpty()) {
                    // flatMap runs each insert only after the previous Single succeeds and ignores
                    // the value passed along. Example: three complete routines A, B and C give
                    // just(0), then insert A, then insert B, then insert C, and an error in B
                    // stops C from being inserted.
                    completable = completable.flatMap(i -> runStore.insertRoutine(routine));
                }
            }

            return completable;
        } catch (JSONException e) {
            RoutineLog.info(TAG, "restoreRoutineData() JSONException : " + e);
            return completable;
        }
    }

    /**
     * Builds a "package/tag" id and recognizes one id only. For that id, the result is whether
     * actionFactory reports the action it checks. A null context or an empty tag or package gives
     * false.
     */
    private boolean isDolbyAtmosItem(Context context, String tag, String packageName) {
        if (context == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        String id = packageName + "/" + tag;
        switch (id) {
            case "com.samsung.android.app.routines/dolby_atmos":
                return (actionFactory.hasAction(context, "com.sec.android.app.soundalive", "dolby"));
            default:
                // no - op
        }

        return false;
    }

    private boolean isSupportRestoreEventBR() {
        // Both installed packages must be at or above their minimum versions for the result to be
        // true. A package that is not installed counts as unsupported. Each call queries the
        // package manager again, once per RoutineServiceEnable scene and once per RoutineItemList
        // scene.
        boolean isSupportedScloudBR = isSupportedVersion(getContext(), PKG_SCLOUD, VER_RESTORE_EVENT_SCLOUD);
        boolean isSupportedEasySwitchBR= isSupportedVersion(getContext(), PKG_EASY_MOVER, VER_RESTORE_EVENT_EASY_MOVER);

        // The two booleans are written with nothing between them, for example "truefalse" when
        // only the first package is new enough.
        RoutineLog.info(TAG, "isSupportRestoreEventBR: " + isSupportedScloudBR + isSupportedEasySwitchBR);
        return (isSupportedScloudBR && isSupportedEasySwitchBR);
    }

    /**
     * Counts as supported when VersionUtils.compareVersions, given the required version first and
     * the installed versionName second, returns zero or less. A null context, or a package that is
     * not found, gives false.
     */
    private boolean isSupportedVersion(Context context, String pkgName, String compareVer) {
        if (context == null) {
            return false;
        }

        try {
            return VersionUtils.compareVersions(compareVer, context.getPackageManager().getPackageInfo(pkgName, 0).versionName) <= 0;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.error(TAG, "isSupportedVersion: " + e.toString());
        }
        return false;
    }

    private static final String TAG = "RoutineEpisodeProvider";

    @Override
    protected String getUID() {
        return "Routine";
    }

    /**
     * VER_BACKUP_DATA is the backup format version. It is separate from the app versionName that
     * getValues() stores under RoutineBackupVersion.
     */
    @Override
    protected String getVersion() {
        return VER_BACKUP_DATA;
    }

    /**
     * Every key here needs a matching case in getValues() and setValues(). A key with no case backs up null data,
     * or restores a result with no status set.
     */
    @Override
    protected List<String> getKeySet() {
        RoutineLog.info(TAG, "getKeySet()");

        List<String> keySet = new ArrayList<>();

        keySet.add("/Routine/Common/RoutineBackupVersion");
        keySet.add("/Routine/Setting/RoutineServiceEnable");
        keySet.add("/Routine/Preference/ShowRoutineIcon");
        keySet.add("/Routine/Preference/RoutineDeclineMsg");
        keySet.add("/Routine/Preference/IconColorOrder");
        keySet.add("/Routine/Preference/IsPreaddedItem");
        keySet.add("/Routine/Preference/MainTapIndex");
        keySet.add("/Routine/Item/RoutineItemList");
        keySet.add("/Routine/Item/FaceWidgetRoutineList");
        keySet.add("/Routine/Item/RecommendTagList");
        keySet.add("/Routine/Item/AppWidgets");

        return keySet;
    }

    @Override
    protected boolean isValid(Scene scene, Scene scene1) {
        // Returns false for every pair of scenes, whatever their contents.
        return false;
    }

    @Override
    protected void open(String s) {

    }

    /**
     * Builds one Scene per requested key. Its value is the key's current data, or null when the
     * key has no case or the read fails. A null context returns an empty list. A
     * NameNotFoundException, which only the version lookup can throw, leaves that single key's
     * data null while the loop goes on.
     */
    @Override
    protected List<Scene> getValues(List<String> keySet) {
        RoutineLog.info(TAG, "getValues() : " + keySet);

        final List<Scene> scenes = new ArrayList<>();

        final Context context = getContext();
        if(context == null) {
            RoutineLog.error(TAG, "getValues, context is null");
            return scenes;
        }
        for(String key : keySet) {
            Scene.Builder builder = new Scene.Builder(key);

            String data = null;
            try {
                switch (key) {
                    case "/Routine/Common/RoutineBackupVersion":
                        // Stores this app's own versionName. On restore, setValues() only answers
                        // this key with RESULT_OK.
                        data = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        break;
                    case "/Routine/Setting/RoutineServiceEnable":
                        data = String.valueOf(ServiceStatus.isRoutineEnabled(context));
                        break;
                    case "/Routine/Preference/ShowRoutineIcon":
                        data = Pref.getSharedPrefsData(getContext(), "add_icon_app_screen");
                        break;
                    case "/Routine/Preference/RoutineDeclineMsg":
                        data = Pref.getSharedPrefsData(getContext(), "routine_decline_messages");
                        break;
                    case "/Routine/Preference/IconColorOrder":
                        data = Pref.getSharedPrefsData(getContext(), "icon_tray_color_order");
                        break;
                    // No data is backed up for this key. setValues() answers it with RESULT_OK and
                    // restores nothing.
                    case "/Routine/Preference/IsPreaddedItem":
                        break;
                    case "/Routine/Preference/MainTapIndex":
                        data = Pref.getSharedPrefsData(getContext(), "main_tab_index");
                        break;
                    case "/Routine/Item/RoutineItemList":
                        // clearCallingIdentity makes the three JSON queries run with this app's
                        // own identity instead of the caller's. restoreCallingIdentity then puts
                        // the caller's identity back before the data is joined.
                        long identity = Binder.clearCallingIdentity();

                        String routineList = CoreRoutineUtils.getRoutinesJson(getContext(), null).toString();
                        String conditionList = CoreRoutineUtils.getConditionInstancesJson(getContext(), null).toString();
                        String actionList = CoreRoutineUtils.getActionInstancesJson(getContext(), null).toString();

                        Binder.restoreCallingIdentity(identity);
                        // Joined with DATA_DELIMITER in the order routines, conditions, actions.
                        // setValues() splits on the same delimiter and expects exactly three parts.
                        data = routineList + DATA_DELIMITER + conditionList + DATA_DELIMITER + actionList;
                        break;
                    case "/Routine/Item/FaceWidgetRoutineList":
                        // The stored preference is a COMMA-separated list of routine row ids, and
                        // backup replaces each id with that routine's name. Example: "3;7" where
                        // row 7 no longer exists becomes the name of routine 3 followed by ";". A
                        // missing or empty preference backs up null, EMPTY is backed up unchanged,
                        // and non-numeric ids are logged and dropped.
                        data = Pref.getSharedPrefsData(getContext(), "facewidget_routine");
                        if (TextUtils.isEmpty(data)) {
                            data = null;
                            break;
                        }
                        if (EMPTY.equals(data)) {
                            break;
                        }
                        StringBuilder s = new StringBuilder();
                        for (String id : data.split(COMMA)) {
                            try {
                                int routineId = Integer.parseInt(id);
                                Routine routineItem = routineStore.getRoutineByRowId(context, routineId);
                                if (routineItem == null) {
                                    RoutineLog.info(TAG, "getValues() routine is null. id=" + routineId);
                                    continue;
                                }
                                s.append(routineItem.getName()).append(COMMA);
                            } catch (NumberFormatException e) {
                                RoutineLog.info(TAG, "getValues() NumberFormatException= " + e);
                            }
                        }
                        data = s.toString();
                        break;
                    case "/Routine/Item/RecommendTagList":
                        data = RecommendDisplayPolicy.getRecommendTagCounts(getContext());
                        break;
                    case "/Routine/Item/AppWidgets":
                        data = AppWidgetStore.backupRoutines(context);
                        RoutineLog.info(TAG, "Backup widget :" + data);
                        break;
                }
            } catch (PackageManager.NameNotFoundException e) {
                RoutineLog.info(TAG, "getValues() NameNotFoundException :" + e);
            }
            // A null data value is still passed to the builder. The scene is added only when
            // build() returns non-null.
            builder.setValue(data);
            RoutineLog.info(TAG, "Backup [key=" + key + "][data=" + data + "]");
            Scene scene = builder.build();

            if(scene != null) {
                scenes.add(scene);
            }
        }

        return scenes;
    }

    @Override
    protected SceneResult isOpenable(String key) {
        // Returns a result built with only the key, with no result type or error type set.
        return new SceneResult.Builder(key).build();
    }

    @Override
    protected List<SceneResult> setValues(SourceInfo info, List<Scene> sceneList) {
        final List<SceneResult> results = new ArrayList<>();
        if(sceneList == null) {
            RoutineLog.error(TAG, "sceneList is null");
            return results;
        }

        RoutineLog.info(TAG, "setValues() : " + sceneList.size());

        // The user check runs before the context check. A user that is not the primary user gets
        // RESULT_FAIL with NOT_SUPPORTED for every scene, and nothing is written.
        if (!ServiceStatus.isPrimaryUser()) {
            RoutineLog.info(TAG, "setValues - current user is not owner. not supported routine");
            for (Scene s : sceneList) {
                SceneResult.Builder builder = new SceneResult.Builder(s.getKey());
                builder.setResult(SceneResult.ResultType.RESULT_FAIL);
                builder.setErrorType(SceneResult.ErrorType.NOT_SUPPORTED);
                results.add(builder.build());
            }
            return results;
        }
        final Context context = getContext();
        if(context == null) {
            RoutineLog.error(TAG, "setValues, context is null");
            return results;
        }

        if(!sceneList.isEmpty()) {
            // One running-state listener serves the RoutineServiceEnable and RoutineItemList
            // cases.
            final RunningStateListener runningListener = ExecutionFactory.provideRunningListener(context);
            for(Scene scene : sceneList) {
                SceneResult.Builder builder = new SceneResult.Builder(scene.getKey());
                String arg = scene.getValue();

                switch (scene.getKey()) {
                    case "/Routine/Common/RoutineBackupVersion":
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Setting/RoutineServiceEnable":
                        // parseBoolean gives true only for "true", ignoring case, so null or other
                        // text gives false. When isSupportRestoreEventBR holds, the backed-up
                        // value goes to "episode_routine_enabled" and onRunningChanged gets false.
                        // Example: arg "true" with both packages new enough saves "true" and calls
                        // onRunningChanged(false); otherwise onRunningChanged(true) is called
                        // directly.
                        boolean needToDisable = Boolean.parseBoolean(arg);
                        if (isSupportRestoreEventBR()) {
                            Pref.putSharedPrefsData(getContext(), "episode_routine_enabled", String.valueOf(needToDisable));
                            needToDisable = false;
                        }
                        runningListener.onRunningChanged(needToDisable);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Preference/ShowRoutineIcon":
                        // The icon preference is normalized to "true" or "false" before it is
                        // stored. The same value is then applied through setAppLaunchEnabled.
                        boolean enable = Boolean.parseBoolean(arg);
                        Pref.putSharedPrefsData(getContext(), "add_icon_app_screen", Boolean.toString(enable));
                        CoreRoutineUtils.setAppLaunchEnabled(context, enable);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Preference/RoutineDeclineMsg":
                        // The backed-up text is stored unchanged, including a null value.
                        Pref.putSharedPrefsData(getContext(), "routine_decline_messages", arg);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Preference/IconColorOrder":
                        Pref.putSharedPrefsData(getContext(), "icon_tray_color_order", arg);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Preference/IsPreaddedItem":
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Preference/MainTapIndex":
                        Pref.putSharedPrefsData(getContext(), "main_tab_index", arg);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Item/RoutineItemList":
                        // The three parts must come in the order getValues() joins them: routines,
                        // conditions, actions. Example: "[r]&&[c]&&[a]" gives three parts; a "&&"
                        // inside the JSON text does not split it. Any other count fails with
                        // INVALID_DATA.
                        String[] ary = splitItemList(arg);
                        // Running is set to false before the part count is checked, so it happens
                        // even when the data is then rejected as invalid.
                        if (isSupportRestoreEventBR()) {
                            runningListener.onRunningChanged(false);
                        }
                        if (ary.length == 3) {
                            // RESULT_OK is reported as soon as the chain has been started, before
                            // the deletes and inserts run on their thread.
                            restoreRoutine(context, ary);
                            builder.setResult(SceneResult.ResultType.RESULT_OK);
                        } else {
                            builder.setResult(SceneResult.ResultType.RESULT_FAIL);
                            builder.setErrorType(SceneResult.ErrorType.INVALID_DATA);
                            RoutineLog.info(TAG, "Backup data error");
                        }
                        break;
                    case "/Routine/Item/FaceWidgetRoutineList":
                        // Stores the backed-up text unchanged. After a restore, the preference
                        // holds the routine names that getValues() wrote in place of row ids.
                        Pref.putSharedPrefsData(getContext(), "facewidget_routine", arg);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Item/RecommendTagList":
                        RecommendDisplayPolicy.putRecommendTagCounts(getContext(), arg);
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                    case "/Routine/Item/AppWidgets":
                        RoutineLog.info(TAG, "Restore widget :" + arg);
                        // The widget restore runs on a new thread and the scene is answered with
                        // RESULT_OK at once, so the result does not show whether restoreBackup
                        // succeeded.
                        Completable
                                .fromCallable(() -> {
                                    AppWidgetStore.restoreBackup(context, arg);
                                    return null;
                                })
                                .subscribeOn(Schedulers.newThread())
                                .subscribe();
                        builder.setResult(SceneResult.ResultType.RESULT_OK);
                        break;
                }
                RoutineLog.info(TAG, "Restore [key=" + scene.getKey() + "][data=" + arg + "]");
                SceneResult data = builder.build();

                // A result is added only when build() returns non-null.
                if (data != null) {
                    results.add(data);
                }
            }
            if (needsRefresh) {
                // Runs once per setValues() call, however many actions set the flag, using this
                // app's package name as the tag.
                FilterFactory.createServiceFilter().prepareWithTag(context, "com.samsung.android.app.routines");
            }
            if (skippedCount > 0) {
                // Example: two unsupported actions and one unregistered condition give
                // skippedCount 3. It is stored as "3", and the counter restarts at 0 for the next
                // restore.
                Pref.putSharedPrefsData(getContext(), "notify_routine_restored", String.valueOf(skippedCount));
                skippedCount = 0;
            }
        }

        return results;
    }

    @Override
    protected List<Scene> getTestScenes(String key) {
        // Returns an empty list for any key.
        return new ArrayList<>();
    }

    /**
     * Counted during a restore and reset once setValues() has stored a non-zero count.
     */
    private int skippedCount = 0;

    /**
     * JSON field names read from each backed-up routine entry, except KEY_UUID, which is also read
     * from condition and action entries, and KEY_ROUTINE_ID, which is read only from condition and
     * action entries.
     */
    private static final String KEY_MANUAL_ROUTINE_DATE = "manual_routine_running_time";
    private static final String KEY_IS_MANUAL_ROUTINE = "is_manual_routine";
    private static final String KEY_IS_FAVORITE_ROUTINE = "is_favorite_routine";

    private static final String KEY_UUID = "_uuid";
    private static final String KEY_ROUTINE_ID = "_id";
    private static final String KEY_APP_LAUNCHER_YN = "is_running";
    private static final String KEY_TITLE = "name";
    private static final String KEY_DATE = "routine_extra";
    private static final String KEY_TIME = "toggle_time";
    private static final String KEY_ICON = "icon";
    private static final String KEY_COLOR = "color";
    private static final String KEY_PLUS_WIDGET_IDS = "plus_widget_ids";
    private static final String KEY_ATTRIBUTES = "attributes";
    private static final String KEY_PRESET_IMAGE = "preset_image";
    private static final String KEY_PRESET_BG_START_COLOR = "preset_bg_start_color";
    private static final String KEY_PRESET_BG_END_COLOR = "preset_bg_end_color";
    private static final String KEY_TAG = "tag";
    private static final String KEY_SHOW_NOTIFICATION = "is_show_notification";

    /**
     * The two packages whose installed versions isSupportRestoreEventBR checks.
     */
    private static final String PKG_SCLOUD = "com.samsung.android.scloud";
    private static final String PKG_EASY_MOVER = "com.sec.android.easyMover";

    /**
     * VER_BACKUP_DATA is what getVersion() reports. The other two are the minimum versions for
     * PKG_SCLOUD and PKG_EASY_MOVER in isSupportRestoreEventBR.
     */
    private static final String VER_BACKUP_DATA = "2.00";
    private static final String VER_RESTORE_EVENT_SCLOUD = "4.1.0";
    private static final String VER_RESTORE_EVENT_EASY_MOVER = "3.7.01.12";

    /**
     * Separates the three JSON parts of the routine item list in both backup and restore; getValues() and
     * setValues() must agree on it.
     */
    private static final String DATA_DELIMITER = "&&";
    /**
     * COMMA holds ";", the separator of the face widget routine list. EMPTY is a marker value of
     * that list that getValues() backs up unchanged without looking up any routine.
     */
    private static final String COMMA = ";";
    private static final String EMPTY = "-1";

    /**
     * Action and condition tags that restoreActionData and the transform methods match.
     * ACTION_PRELOAD_LAUNCH_APP and CONDITION_LAUNCH_APP hold the same text but are checked in
     * separate switches, one for actions and one for conditions.
     */
    private static final String ACTION_RINGER_MODE = "volume";
    private static final String NOT_SUPPORT_FIXED_LOCK_TAG = "trust_lock";
    private static final String ACTION_NOTIFICATION_TTS = "notification_tts";
    private static final String ACTION_PRELOAD_LAUNCH_APP = "launch_app";
    private static final String ACTION_CLOSE_APP_SHORTCUT = "preload_close_app";
    private static final String ACTION_LOCK_SCREEN_SHORTCUT = "lockscreen_shortcut";
    private static final String CONDITION_LAUNCH_APP = "launch_app";
}
