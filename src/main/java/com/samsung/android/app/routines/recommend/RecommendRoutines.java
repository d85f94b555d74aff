/*
 * Builds the list of recommended routines that the user has not yet added. The routines are parsed
 * from the bundled recommands XML resource and cached in a static list that a shared lock guards.
 * getNotUsedRecommendRoutines drops the routines whose tags already exist in the routine provider,
 * then applies the provider's recommend rows to matching routines and moves those routines to the
 * front. fillDynamicParam is a separate static step that fills a lockscreen shortcut action with
 * two favourite apps taken from RuneStone.
 */
package com.samsung.android.app.routines.recommend;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.p_preload.recommand.RecommandXmlItem;
import com.samsung.android.app.routines.p_preload.recommand.IXmlItem;
import com.samsung.android.app.routines.p_preload.recommand.XmlParser;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

/**
 * manage recommend routines
 */
public class RecommendRoutines {
    private static final boolean DEBUG = Constants.DEBUG;
    private static String TAG = RecommendRoutines.class.getSimpleName();

    /**
     * Parsed recommend routines shared by all instances; null means the XML must be parsed again
     * on the next request.
     */
    private static ArrayList<Routine> mRawRecommendList;
    private Context mAppContext;
    /**
     * Guards mRawRecommendList; Java monitors are reentrant, so initRecommendRoutines can lock it
     * again while getNotUsedRecommendRoutines already holds it.
     */
    private static Object mLock = new Object();

    public RecommendRoutines(Context appContext) {
        mAppContext = appContext;
    }

    /**
     * Only the first action tagged lockscreen_shortcut is handled, because each path in that case
     * returns. Its intent param becomes "1;<firstApp>;1;<secondApp>". App lists with fewer than
     * two entries are treated as empty.
     */
    public static void fillDynamicParam(Context context, Routine routine) {
        for (RoutineAction action : routine.getActions()) {
            String tag = action.getTag();
            switch (tag) {
                case "lockscreen_shortcut":
                    String tpo = RuneStoneUtils.getTpoNameByRoutineTag(routine.getTag());
                    // Asks for two favourite apps for the TPO that maps to this routine's tag, and
                    // falls back to favourites across all TPOs.
                    ArrayList<String> appList = RuneStoneManager.getInstance(context).getFavoriteAppsOnTPO(
                            tpo, 2);

                    if ((appList == null) || (appList.size() < 2)) {
                        appList = RuneStoneManager.getInstance(context).getFavoriteAppsAllTPO(2);
                    }

                    if ((appList == null) || (appList.size() < 2)) {
                        RoutineLog.e(TAG, "fillDynamicParam : appList is empty. tpo=" + tpo);
                        return;
                    }

                    StringBuilder sb = new StringBuilder();
                    String firstApp = Utils.getLaunchComponent(context, appList.get(0));
                    String secondApp = Utils.getLaunchComponent(context, appList.get(1));
                    if ((firstApp == null) && (secondApp == null)) {
                        RoutineLog.e(TAG, "fillDynamicParam : app is empty. firstApp=" + firstApp + ","
                                + "secondApp=" + secondApp);
                        return;
                    }

                    // When only one app has no launch component, its slot is kept from the
                    // existing param in the same format. For "1;a/.A;1;b/.B", a null firstApp
                    // becomes "a/.A" from index 1, and a null secondApp becomes "b/.B" from index
                    // 3.
                    if ((firstApp == null) || (secondApp == null)) {
                        String[] infos = action.getInstance().getParam().split(";");
                        if (firstApp == null) {
                            firstApp = infos[1];
                        } else {
                            secondApp = infos[3];
                        }
                    }

                    sb.append("1;").append(firstApp).append(";");
                    sb.append("1;").append(secondApp);

                    action.getInstance().setIntentParam(sb.toString());
                    if (DEBUG) RoutineLog.d(TAG, "fillDynamicParam param = " + sb);
                    return;
            }
        }
    }

    /**
     * Parsing replaces the cache with the first list returned by the parser, so any routines
     * changed by apply are discarded.
     */
    public static void initRecommendRoutines(Context context) {
        if (DEBUG) {
            RoutineLog.d(TAG, "initRecommendRoutines start");
        }

        synchronized (mLock) {
            XmlParser<RecommandXmlItem, IXmlItem, ArrayList<Routine>, Object> parser = new XmlParser<>(context, context
                    .getResources().getXml(R.xml.recommands), new RecommandXmlItem());
            mRawRecommendList = parser.getItems().get(0);
        }

        if (DEBUG) {
            RoutineLog.d(TAG, "initRecommendRoutines done");
        }

    }

    /**
     * Reads the used tags, then loads the cache if it is empty or reload is set. It filters a copy
     * of the list and returns that copy, so callers never hold the cached list itself.
     */
    public ArrayList<Routine> getNotUsedRecommendRoutines(boolean reload) {
        if (DEBUG) {
            RoutineLog.d(TAG, "getNotUsedRecommendRoutines start");
        }

        synchronized (mLock) {
            ArrayList<String> usedTags = getUsedTag();

            if ((mRawRecommendList == null) || reload) {
                initRecommendRoutines(mAppContext);
            }
            if (DEBUG) {
                for (Routine routine : mRawRecommendList) {
                    RoutineLog.d(TAG, "getNotUsedRecommendRoutines : routines=" + routine.getName());
                }
            }

            // Copies only the list, so the Routine objects stay shared with the cache and later
            // edits from apply also reach the cached routines.
            final ArrayList<Routine> filterd = new ArrayList<>(mRawRecommendList);

            if (!usedTags.isEmpty()) {
                // Walks backward so that removing at index i does not shift the indexes still to
                // be visited.
                for (int i = filterd.size() - 1; i >= 0; i -= 1) {
                    if (usedTags.contains(filterd.get(i).getTag())) {
                        filterd.remove(i);
                    }
                }
            }

            ArrayList<RawRecommendItem> items = getRecommendItems();
            if (items != null) {
                for (RawRecommendItem item : items) {
                    // Only routines still present after the used-tag filter can be matched, so a
                    // recommend row for a routine the user already added is skipped.
                    Routine routine = findRoutine(filterd, item.getConditionTag());
                    if (routine != null) {
                        apply(routine, item.getActionTag(), item.getActionIntentParam(),
                                item.getActionIsNegative());
                        // Drops the cache because apply has just changed a routine the cache
                        // shares, so the next call parses fresh XML.
                        mRawRecommendList = null;
                        filterd.remove(routine);
                        // Each matched routine is moved to the front in cursor order. With rows
                        // matching A and then B, the result starts [B, A, ...].
                        filterd.add(0, routine);
                    }
                }
            }

            RoutineLog.d(TAG, "getNotUsedRecommendRoutines usedTags=" + usedTags + ","
                    + "routines=" + filterd.size() + getTagLogString(filterd));
            return filterd;
        }
    }

    /**
     * Formats the tags as "[t1, t2]" for the log line; an empty list gives "[]".
     */
    private String getTagLogString(ArrayList<Routine> routines) {
        if (routines == null) return null;

        StringBuilder log = new StringBuilder("[");
        int size = routines.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) log.append(", ");
            log.append(routines.get(i).getTag());
        }
        log.append("]");
        return log.toString();
    }

    /**
     * Returns null when the provider query returns no cursor, and an empty list when the cursor
     * has no rows. The caller treats both as "nothing to apply".
     */
    private ArrayList<RawRecommendItem> getRecommendItems() {
        final Uri uri = RoutineContentProvider.RECOMMEND_URI;

        Cursor cursor = mAppContext.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;

        ArrayList<RawRecommendItem> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    RawRecommendItem item = RawRecommendItem.create(cursor);
                    items.add(item);
                } while (cursor.moveToNext());
            }

        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Matches only a routine with exactly one condition whose tag equals conditionTag, and returns
     * the first such routine in list order.
     */
    private Routine findRoutine(ArrayList<Routine> rawRoutines, String conditionTag) {
        for (Routine routine : rawRoutines) {
            ArrayList<RoutineCondition> conditions = routine.getConditions();
            if ((conditions.size() == 1) && conditionTag.equals(conditions.get(0)
                    .getTag())) {
                return routine;
            }
        }
        return null;
    }

    /**
     * An existing action with the same tag gets a fresh instance carrying the given negation flag
     * and params. Otherwise a new action is built from the provider and appended. Returns false
     * only when the provider has no action with that tag.
     */
    private boolean apply(Routine routine, String actionTag, String actionParam, int isNegative) {
        RoutineLog.d(TAG, "apply routine=" + routine.getTag() + "," +
                "action=" + actionTag +","+ "param=" + actionParam + "," + "ne="+ isNegative);

        for (RoutineAction action : routine.getActions()) {
            if (action.getTag().equals(actionTag)) {
                RoutineAction.ActionInstance instance = new RoutineAction.ActionInstance();
                instance.setIsNegative(isNegative);
                instance.setParams(null, actionParam);

                action.setActionInstance(instance);
                return true;
            }
        }

        RoutineAction action = createAction(actionTag);
        if (action == null) {
            RoutineLog.w(TAG, "apply: not available action " + actionTag);
            return false;
        }

        RoutineAction.ActionInstance instance = new RoutineAction.ActionInstance();
        instance.setIsNegative(isNegative);
        instance.setParams(null, actionParam);

        action.setActionInstance(instance);
        routine.addAction(action);
        return true;
    }

    /**
     * Uses only the first provider row whose tag matches. A null cursor throws
     * IllegalStateException, while no matching row returns null.
     */
    private RoutineAction createAction(String actionTag) {

        Uri uri = RoutineContentProvider.ACTION_URI;
        StringBuilder selection = new StringBuilder();
        selection.append("tag");
        selection.append(" = ");
        selection.append("? ");

        Cursor cursor = mAppContext.getContentResolver()
                .query(uri, null, selection.toString(), new String[]{actionTag}, null);
        if (cursor == null) {
            throw new IllegalStateException("The tag is not found. actionTag =" + actionTag);
        }

        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            RawAction rawAction = RawAction.create(cursor);
            return RoutineAction.create(rawAction);

        } finally {
            cursor.close();
        }
    }

    /**
     * Collects every non-null routine tag from the provider, keeping duplicates. When the query
     * returns no cursor, it returns an empty list, so no routine is filtered out.
     */
    private ArrayList<String> getUsedTag() {
        ArrayList<String> tags = new ArrayList<>();

        final Uri uri = RoutineContentProvider.ROUTINE_URI;
        String[] projection = new String[]{
                "tag"
        };
        String selection = "tag" + " IS NOT NULL";
        Cursor cursor = mAppContext.getContentResolver().query(uri, projection, selection, null,
                null);
        if (cursor == null) return tags;

        try {
            if (cursor.moveToFirst()) {
                do {
                    String value = cursor.getString(cursor.getColumnIndex("tag"));
                    tags.add(value);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return tags;
    }
}
