/*
 * Builds the lists of recommended routines the app shows. Presets are loaded into one static
 * cache, tied to the default locale and guarded by the class lock. getAllRoutines copies that list
 * and overlays actions stored in the recommendation content provider. getNotUsedRecommendRoutines
 * removes routines already in use, by tag or by saved place type. getAvailableRoutines and
 * prepareRoutines drop routines that fail RecommendRequirementChecker or that are left with no
 * actions or no conditions. Every overlay goes through applyAction. fillDynamicParam separately
 * rewrites the lockscreen shortcut parameter from the two favorite apps.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendRoutineManager {
    private static final boolean DEBUG = DebugFlags.DEBUG;

    /**
     * Default locale at the last load, null before the first load. A different locale makes
     * getAllRoutines reload the presets.
     */
    private static Locale cachedLocale;
    /**
     * Shared by all instances. loadRecommendRoutines sets it, and applyStoredActions clears it
     * after changing cached Routine objects.
     */
    private static List<Routine> routineCache;

    private Context context;

    public RecommendRoutineManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps routines that pass the requirement check and still have at least one action and one
     * condition after policy pruning. Stored actions are then overlaid by occasion tag. The
     * Routine objects passed in are changed in place, and the returned list is new.
     */
    public static List<Routine> prepareRoutines(Context context, List<Routine> routines) {
        List<Routine> availableRoutines = new ArrayList<>();
        for (Routine routine : routines) {
            if (!RecommendRequirementChecker.isUnavailable(context, routine.getTag())) {
                List<RoutineAction> actions = routine.getActions();
                // Pruning runs before the size check, so a routine whose every action or condition
                // is removed by the policy is dropped.
                RoutineUIPolicy.replaceUnavailableActions(context, actions, routine);
                RoutineUIPolicy.removeUnsupportedConditions(context, routine.getConditions());
                if ((actions.size() > 0) && (routine.getConditions().size() > 0)) {
                    // applyRecommendedActions is an instance method that needs a context, so a
                    // manager is built for each kept routine.
                    RecommendRoutineManager recommendRoutineManager = new RecommendRoutineManager(context);
                    recommendRoutineManager.applyRecommendedActions(routine);
                    availableRoutines.add(routine);
                }
            }
        }
        return availableRoutines;
    }

    /**
     * The tag is mapped to a condition tag and then to an occasion path. An empty path returns the
     * routine unchanged. Otherwise the provider rows for that path are applied in query order.
     * Because applyAction replaces the instance of an existing action, a later row with the same
     * action tag overwrites an earlier one. The same Routine object is returned.
     */
    public Routine applyRecommendedActions(Routine routine) {

        String conditionTag = RecommendTagMap.getRecommendTagByName(routine.getTag());
        String pathFullConditionTag = RunestoneKeys.getOccasionPath(conditionTag);
        if (TextUtils.isEmpty(pathFullConditionTag)) {
            return routine;
        }

        ArrayList<RecommendItem2> actionItems = queryByConditionTag(pathFullConditionTag);
        // Null means the provider gave no cursor, and the routine is returned untouched.
        if (actionItems != null) {
            for (RecommendItem2 item : actionItems) {
                applyAction(routine, item.getActionTag(), item.getActionIntentParam(), item.getActionIsNegative());
            }
        }
        return routine;
    }

    /**
     * Gives the first action with a matching tag a new instance built from param and isNegative.
     * If no action matches, it loads the action definition by tag and appends it. Returns false
     * only when that definition can't be found.
     */
    private boolean applyAction(Routine routine, String actionTag, String param, int isNegative) {
        RoutineLog.info("RecommendRoutines", "apply routine=" + routine.getTag() +
                ",action=" + actionTag + ",param=" + param + ",ne=" + isNegative);

        List<RoutineAction> actions = routine.getActions();
        // Only the first action whose tag matches gets the new instance. Later duplicates keep
        // their old one.
        for (RoutineAction action : actions) {
            if (action.getTag().equals(actionTag)) {
                ActionInstance instance = new ActionInstance();
                instance.setNegative(isNegative);
                instance.updateParams(null, param);
                action.setInstance(instance);
                return true;
            }
        }

        // No action in the routine matched, so the definition is loaded by tag and appended at the
        // end of the action list.
        RoutineAction action = DaoProvider.getActionDao().getActionByTag(context, null, actionTag);
        if (action == null) {
            RoutineLog.info("RecommendRoutines", "apply: not available action " + actionTag);
            return false;
        }

        ActionInstance instance = new ActionInstance();
        instance.setNegative(isNegative);
        instance.updateParams(null, param);
        action.setInstance(instance);

        routine.addAction(action);

        return true;
    }

    /**
     * Only the first lockscreen_shortcut action is handled, because the loop returns after it,
     * whether it succeeded or failed. The new param has four ';'-separated fields, with "1" before
     * each app, for example "1;pkgA/ActA;1;pkgB/ActB".
     */
    public static void fillDynamicParam(Context context, List<RoutineAction> actions, String recommendTag) {
        for (RoutineAction action : actions) {
            String tag = action.getTag();

            if (!"lockscreen_shortcut".equals(tag)) {
                continue;
            }

            String recommendTpo = RecommendTagMap.getRecommendTagByName(recommendTag);
            // Asks for two favorites for the routine's occasion first. If that gives fewer than
            // two, it falls back to two favorites overall.
            ArrayList<String> appList = RuneStoneManager.getInstance(context).getFavoriteAppsOnTpo(recommendTpo,2);
            if (appList == null || appList.size() < 2) {
                appList = RuneStoneManager.getInstance(context).getFavoriteApps(2);
            }

            // Fewer than two apps leaves the existing param unchanged.
            if (appList == null || appList.size() < 2) {
                RoutineLog.error("RecommendRoutines", "fillDynamicParam : appList is empty. tpo=" + recommendTpo);
                return;
            }

            StringBuilder param = new StringBuilder();

            String firstApp = RecommendRoutineManager.resolveLauncherActivity(context, appList.get(0));
            String secondApp = RecommendRoutineManager.resolveLauncherActivity(context, appList.get(1));

            // When neither app has a launcher activity, the param is left unchanged.
            if (firstApp == null && secondApp == null) {
                RoutineLog.error("RecommendRoutines", "fillDynamicParam : app is empty. "
                        + "firstApp=" + firstApp + ",secondApp=" + secondApp);
                return;
            } else if (firstApp == null || secondApp == null) {
                // Keep the app from the current param where no launcher activity was found
                String[] paramArr = action.getInstance().getParam().split(";");
                if (firstApp == null) {
                    firstApp = paramArr[1];
                } else {
                    secondApp = paramArr[3];
                }
            }

            param.append("1" + ";");
            param.append(firstApp + ";");
            param.append("1" + ";");
            param.append(secondApp);

            action.getInstance().setParam(param.toString());
            if (DEBUG) {
                RoutineLog.info("RecommendRoutines", "fillDynamicParam param = "
                        + param);
            }
            return;
        }
    }

    /**
     * Every provider row's condition tag is mapped to a context value, then to a recommend tag,
     * then to a routine in the list. Rows with no matching routine are ignored. The list holds the
     * cached objects, so each change also alters the cache. Clearing routineCache makes the next
     * read reload clean presets.
     */
    private void applyStoredActions(ArrayList<Routine> routines) {
        ArrayList<RecommendItem2> conditionItems = loadAllConditions();
        if (conditionItems != null) {
            for (RecommendItem2 item : conditionItems) {
                String tpoTag = RunestoneKeys.getContextValue(item.getConditionTag());
                String reCommendTag = RecommendTagMap.getRecommendTag(tpoTag);
                Routine routine = findRoutineByTag(routines, reCommendTag);
                if (routine != null) {
                    applyAction(routine, item.getActionTag(),
                            item.getActionIntentParam(),
                            item.getActionIsNegative());
                    routineCache = null;
                }
            }
        }
    }

    /**
     * Linear scan that returns the first routine whose tag equals recommendTag, or null when none
     * does. A null recommendTag never matches.
     */
    private Routine findRoutineByTag(ArrayList<Routine> routines, String recommendTag) {
        int size = routines.size();
        for (int i = 0; i < size; i++) {
            Routine routine = routines.get(i);
            if (routine.getTag().equals(recommendTag)) {
                return routine;
            }
        }
        return null;
    }

    /**
     * Reloads the cache when it is empty, when forced, or when the default locale has changed
     * since the last load. The returned list is new, but it holds the cached Routine objects, so
     * once stored actions are applied to them the cache is dropped and the next call reloads it.
     */
    private ArrayList<Routine> getAllRoutines(boolean forceReload) {
        if (DEBUG) {
            RoutineLog.info("RecommendRoutines", "getAllRoutines start");
        }
        boolean isLocaleChanged = false;
        synchronized (RecommendRoutineManager.class) {
            // Before the first load cachedLocale is null, so equals returns false and the locale
            // counts as changed.
            if (!Locale.getDefault().equals(cachedLocale)) {
                isLocaleChanged = true;
            }
            if (DEBUG) {
                RoutineLog.debug("RecommendRoutines", "getAllRoutines(), isLocaleChanged=" + isLocaleChanged);
            }

            if (routineCache == null || forceReload || isLocaleChanged) {
                loadRecommendRoutines(context);
            }
            // A copy, so callers can remove entries without shrinking the cached list. The Routine
            // objects themselves are still shared.
            ArrayList<Routine> routines = new ArrayList<>(routineCache);
            // Runs while holding the lock because it may clear routineCache.
            applyStoredActions(routines);
            if (DEBUG) {
                for (Routine routine : routines) {
                    RoutineLog.info("RecommendRoutines", "getAllRoutines: routineId=" +
                            routine.toDisplayString() + ", tag=" + routine.getTag());
                }
            }
            RoutineLog.info("RecommendRoutines", "getAllRoutines: routines.size=" +
                    routines.size() + describeRoutines(routines));
            return routines;
        }
    }

    /**
     * Returns "package/activityClass" for the first launcher activity the package manager reports,
     * for example "com.example/com.example.Main". Returns null when the package has none or is not
     * installed.
     */
    static String resolveLauncherActivity(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        Intent intentToResolve = new Intent(Intent.ACTION_MAIN, null);
        intentToResolve.setPackage(packageName);
        intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> ris = pm.queryIntentActivities(intentToResolve, 0);

        String launchActivity = null;
        if (ris != null && ris.size() > 0) {
            launchActivity = packageName + "/" + ris.get(0).activityInfo.name;
        }

        return launchActivity;
    }

    /**
     * Reads every recommendation row. Returns null when the query yields no cursor and an empty
     * list when there are no rows. The try-with-resources block closes the cursor.
     */
    private ArrayList<RecommendItem2> loadAllConditions() {
        ArrayList<RecommendItem2> ret = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(RecommendItem2.CONTENT_URI,
                null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try (Cursor c = cursor) {
            if (c.moveToFirst()) {
                do {
                    RecommendItem2 item = RecommendItem2.fromCursor(cursor);
                    ret.add(item);
                } while (c.moveToNext());
            }
        }
        return ret;
    }

    /**
     * Same as loadAllConditions, but limited to rows whose condition_tag equals the given tag,
     * passed as a bound argument.
     */
    private ArrayList<RecommendItem2> queryByConditionTag(String conditionTag) {
        String whereClause = "condition_tag=? ";
        String[] whereArgs = {conditionTag};
        ArrayList<RecommendItem2> ret = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(RecommendItem2.CONTENT_URI,
                null, whereClause, whereArgs, null);
        if (cursor == null) {
            return null;
        }
        try (Cursor c = cursor) {
            if (c.moveToFirst()) {
                do {
                    RecommendItem2 item = RecommendItem2.fromCursor(cursor);
                    ret.add(item);
                } while (c.moveToNext());
            }
        }
        return ret;
    }

    /**
     * A used tag can imply other recommendation tags that also count as used. The one mapping is
     * preset_meeting_at_work, which adds recommend_work_school;preset_meeting. Any other tag
     * yields an empty list.
     */
    private List<String> getExtraTags(String tag) {
        List<String> extraTags = new ArrayList<>();
        switch (tag) {
            case "preset_meeting_at_work":
                extraTags.add("recommend_work_school;preset_meeting");
                break;
            default:
                break;
        }
        return extraTags;
    }

    /**
     * Formats the tags for logging, as in "[tagA, tagB]". An empty list gives "[]" and a null list
     * gives null.
     */
    private String describeRoutines(ArrayList<Routine> toAddRoutines) {
        String routineInfo = null;
        if (toAddRoutines != null) {
            StringBuilder tags = new StringBuilder("[");
            int routineCount = toAddRoutines.size();
            for (int i = 0; i < routineCount; i++) {
                if (i > 0) {
                    tags.append(", ");
                }
                tags.append(toAddRoutines.get(i).getTag());
            }
            tags.append("]");
            routineInfo = tags.toString();
        }
        return routineInfo;
    }

    /**
     * Parses the intent param JSON of each saved location condition. Each place_type of 1 or 2 is
     * collected as a string, with duplicates kept. A missing key defaults to 0 and, like other
     * values, is ignored. Malformed JSON is logged and skipped, so one bad row does not stop the
     * scan.
     */
    private ArrayList<String> getUsedLocationPlaceTypes() {
        ArrayList<String> placeTypes = new ArrayList<>();
        List<RawConditionView> rawConditionList = DaoProvider.getConditionDao()
                .getRawConditionViewsByTag(context, "plugin_gps_location");
        for (RawConditionView rawCondition : rawConditionList) {
            String json = rawCondition.getIntentParam();
            try {
                JSONObject object = new JSONObject(json);
                int placeType = object.optInt("place_type", 0);
                if (placeType == 1 ||
                    placeType == 2) {
                    placeTypes.add(Integer.toString(placeType));
                }
            } catch (JSONException e) {
                RoutineLog.error("RecommendRoutines", "getUsedLocationConditionIntentParam: " + e.getMessage());
            }
        }
        return placeTypes;
    }

    /**
     * Returns the tags of existing routines, each followed by the extra tags it implies.
     */
    private ArrayList<String> getUsedTags() {
        List<String> usedTagList = DaoProvider.getRoutineDao().getRoutineTags(context);
        ArrayList<String> usedTags = new ArrayList<>();
        for (String tag : usedTagList) {
            usedTags.add(tag);
            usedTags.addAll(getExtraTags(tag));
        }
        return usedTags;
    }

    // Place type 1 is matched with the home routine, 2 with the work routine
    private boolean isPlaceConditionMatched(String tag, List<String> placeTypes) {
        if (tag.equals("recommend_before_bed;preset_at_home")) {
            return placeTypes.contains(Integer.toString(1));
        } else if (tag.equals("recommend_work_school;preset_at_work")) {
            return placeTypes.contains(Integer.toString(2));
        }
        return false;
    }


    private boolean containsTag(String tag, List<String> usedTags) {
        return usedTags.contains(tag);
    }

    /**
     * Replaces the cache and records the locale it was built under. The callers in this class hold
     * the class lock while calling it.
     */
    private void loadRecommendRoutines(Context context) {
        if (DEBUG) {
            RoutineLog.info("RecommendRoutines", "loadRecommendRoutines start");
        }
        routineCache = PresetRepository.getFilteredRecommendRoutines(context);
        cachedLocale = Locale.getDefault();

        if (DEBUG) {
            RoutineLog.info("RecommendRoutines", "loadRecommendRoutines done");
        }
    }

    /**
     * Reloads when forced or when the cache is empty. Routines are then removed from the copy by
     * saved place type or by used tag. The loop runs backwards so a removal never shifts an index
     * still to be visited. Example: with routines [A, B, C] and B used, i goes 2, 1, 0, and
     * removing index 1 leaves index 0 untouched.
     */
    public ArrayList<Routine> getNotUsedRecommendRoutines(boolean forceReload) {
        if (DEBUG) {
            RoutineLog.info("RecommendRoutines", "getNotUsedRecommendRoutines start");
        }
        boolean doLoad = (routineCache == null) || forceReload;
        ArrayList<Routine> routines = getAllRoutines(doLoad);

        List<String> usedTags = getUsedTags();
        List<String> usedPlaceTypes = getUsedLocationPlaceTypes();
        // When nothing is in use, the filter is skipped and the whole list is returned.
        if (!usedTags.isEmpty() || !usedPlaceTypes.isEmpty()) {
            int size = routines.size();
            for (int i = size - 1; i >= 0; i--) {
                // A saved home or work location hides the matching place preset even when no
                // routine uses its tag.
                if (isPlaceConditionMatched(routines.get(i).getTag(), usedPlaceTypes)) {
                    routines.remove(i);
                } else if (containsTag(routines.get(i).getTag(), usedTags)) {
                    routines.remove(i);
                }
            }
        }
        RoutineLog.info("RecommendRoutines", "getNotUsedRecommendRoutines usedTags="
                + usedTags + ",routines=" + routines.size() + describeRoutines(routines));
        return routines;
    }

    /**
     * Returns the cached Routine object itself rather than a copy. Returns null for an empty tag
     * or when no cached routine matches. The cache is loaded first if it is empty.
     */
    public Routine getRoutine(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Routine r = null;
        synchronized (RecommendRoutineManager.class) {
            if (routineCache == null) {
                loadRecommendRoutines(context);
            }
            for (Routine routine : routineCache) {
                if (routine != null && tag.equals(routine.getTag())) {
                    r = routine;
                    break;
                }
            }
        }

        return r;
    }

    /**
     * Starts from getAllRoutines and prunes under the class lock. The policy calls edit the
     * Routine objects, which may be the cached ones. Pruning runs before the emptiness checks, so
     * a routine that loses all its actions or conditions is removed.
     */
    public List<Routine> getAvailableRoutines(boolean doLoad) {
        List<Routine> routines = getAllRoutines(doLoad);
        synchronized (RecommendRoutineManager.class) {
            for (Iterator<Routine> iterator = routines.iterator(); iterator.hasNext(); ) {
                Routine routine = iterator.next();
                List<RoutineAction> actions = routine.getActions();
                RoutineUIPolicy.replaceUnavailableActions(context, actions,
                        routine);
                RoutineUIPolicy.removeUnsupportedConditions(context, routine.getConditions());
                if (RecommendRequirementChecker.isUnavailable(context, routine.getTag())
                        || actions.isEmpty() || routine.getConditions().isEmpty()) {
                    // Removing through the iterator keeps the loop valid while the list shrinks.
                    iterator.remove();
                }
            }
        }

        return routines;
    }
}
