/*
 * Picks one not-yet-used recommend routine to surface for a tpo key, records its tag under the
 * SHOW_BADGE preference and writes a "[RECOMMEND]" history entry. Each of the three show methods
 * maps its input to a routine tag, then takes the list from
 * RecommendRoutineManager.getNotUsedRecommendRoutines and moves the matching routine to the front.
 * The stored tag is always that front element's. showRecommendRoutine uses its argument as a
 * preset tag and runs no display policy. showPresetRoutine and showSuggestedNotiForAuto map the
 * tpo through RecommendTagMap and then ask RecommendDisplayPolicy.canShow. clearBadge sets
 * SHOW_BADGE back to null.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.ArrayList;

public class RecommendDisplay {
    private static final String TAG = "RecommendDisplay";
    private static final String RECOMMEND_BUDS_LIVE_COMMUTE = "recommend_buds_live_commute";
    private static final String RECOMMEND_BUDS_LIVE_ENJOY_MEDIA = "recommend_buds_live_enjoy_media";
    private static final String PRESET_AIRCOMMAND = "preset_aircommand";
    private static final String RECOMMEND_TAG_MOVE = "recommend_move";
    private static final String RECOMMEND_TAG_HOME = "recommend_home";

    /**
     * Created lazily by the first getInstance call; the context passed to later calls is ignored.
     */
    private static RecommendDisplay instance = null;
    private RecommendRoutineManager repository;
    Context context;

    private RecommendDisplay(Context context) {
        // The application context is kept because the singleton outlives whichever caller created
        // it.
        this.context = context.getApplicationContext();
        repository = new RecommendRoutineManager(this.context);
    }

    public static RecommendDisplay getInstance(Context context) {
        if (instance == null) {
            instance = new RecommendDisplay(context);
        }
        return instance;
    }

    /**
     * Returns null when the provider cursor is null, when conditionTag is not among the provider's
     * condition_tag values (unless in test mode), or when no routine has routineTag. Otherwise it
     * returns the whole list reordered, e.g. [A, B, C] with C matching becomes [C, A, B].
     */
    private ArrayList<Routine> getPrioritizedRoutines(String conditionTag, String routineTag) {
        ArrayList<String> recommendedSituation = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(RecommendItem2.CONTENT_URI, new String[]{"condition_tag"}, null, null);
        try {
            if (cursor == null) {
                RoutineLog.info(TAG, "queryConditionTags cursor is null");
                // The finally block still runs on this return, but it does nothing because the
                // cursor is null.
                return null;
            }
            while (cursor.moveToNext()) {
                recommendedSituation.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Test mode skips the check that the condition tag is a known recommend situation
        if (RecommendDisplayPolicy.isRecommendTestMode(context) || recommendedSituation.contains(conditionTag)) {
            ArrayList<Routine> routines = repository.getNotUsedRecommendRoutines(false);
            Routine routine = null;
            for (Routine r : routines) {
                if (routineTag.equals(r.getTag())) {
                    routine = r;
                    break;
                }
            }
            // Returning null rather than the unordered list lets callers treat "no matching
            // routine" the same as "nothing to recommend".
            if (routine == null) return null;
            // Removing before inserting keeps the list length unchanged, so the match appears only
            // once, at index 0.
            routines.remove(routine);
            routines.add(0, routine);
            return routines;
        } else {
            RoutineLog.info(TAG, "queryConditionTags : there is no item for " + conditionTag);
        }
        return null;
    }

    public void clearBadge() {
        Pref.putSharedPrefsData(context, "SHOW_BADGE", null);
    }

    /**
     * Unlike the other show methods, this one never consults RecommendDisplayPolicy, so the day
     * limits and per-tpo counters do not apply here.
     */
    public boolean showRecommendRoutine(String tpo) {
        if (TextUtils.isEmpty(tpo)) {
            return false;
        }
        ArrayList<Routine> prioritized = getRoutinesForPreset(tpo);
        if (prioritized == null || prioritized.isEmpty()) {
            RoutineLog.info(TAG, "showRecommendRoutine : empty");
            return false;
        }
        RoutineLog.info(TAG, "showRecommendRoutine" + prioritized.get(0).getTag());
        // Overwrites any tag already stored for the badge.
        Pref.putSharedPrefsData(context, "SHOW_BADGE", prioritized.get(0).getTag());
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[RECOMMEND]", prioritized.get(0).getTag());
        return true;
    }

    /**
     * Moves the not-used recommend routine matching the given preset tag to the front of the list.
     * @param tagString preset tag
     * @return the reordered routines, or null if no routine matches
     */
    ArrayList<Routine> getRoutinesForPreset(String tagString) {
        ArrayList<Routine> prioritized = repository.getNotUsedRecommendRoutines(false);
        // Some preset tags are stored with their situation prefix
        switch (tagString) {
            case RECOMMEND_BUDS_LIVE_COMMUTE :
                tagString = RECOMMEND_TAG_MOVE + ";" + RECOMMEND_BUDS_LIVE_COMMUTE;
                break;
            case RECOMMEND_BUDS_LIVE_ENJOY_MEDIA :
                tagString = RECOMMEND_TAG_HOME + ";" + RECOMMEND_BUDS_LIVE_ENJOY_MEDIA;
                break;
            case PRESET_AIRCOMMAND :
                tagString = RECOMMEND_TAG_HOME + ";" + PRESET_AIRCOMMAND;
                break;
        }
        Routine selectedRoutine = null;
        for (Routine r : prioritized) {
            if (tagString.equals(r.getTag())) {
                selectedRoutine = r;
                break;
            }
        }
        if (selectedRoutine == null) return null;
        prioritized.remove(selectedRoutine);
        prioritized.add(0, selectedRoutine);
        return prioritized;
    }

    public boolean showSuggestedNotiForAuto(String tpo) {
        RoutineLog.info(TAG, "showSuggestedNotiForAuto: TPO=" + tpo);
        if (TextUtils.isEmpty(tpo)) {
            RoutineLog.error(TAG, "showSuggestedNotiForAuto : tpo is null.");
            return false;
        }
        // The tpo needs both a condition path and a recommend tag; if either is empty it is not
        // treated as a preset.
        String conditionTag = RunestoneKeys.getOccasionPath(tpo);
        String routineTag = RecommendTagMap.getRecommendTag(tpo);

        if (TextUtils.isEmpty(conditionTag) || TextUtils.isEmpty(routineTag)) {
            RoutineLog.info(TAG, "showSuggestedNotiForAuto : not preset");
            return false;
        }
        ArrayList<Routine> prioritized = getPrioritizedRoutines(conditionTag, routineTag);
        if (prioritized == null || prioritized.isEmpty()) {
            RoutineLog.info(TAG, "showSuggestedNotiForAuto : empty");
            return false;
        }

        // canShow is called only after a routine has been found, because a true result permanently
        // sets this tpo's counter and the shared latest time. Calling it earlier would use up the
        // one-time slot even when nothing is shown.
        if (!RecommendDisplayPolicy.canShow(context, RecommendDisplayPolicy.RecommendType.RECOMMEND_ROUTINE, tpo)) {
            return false;
        }

        // After reordering, index 0 is the routine whose tag matched routineTag.
        Routine selectedRoutine = prioritized.get(0);
        RoutineLog.info(TAG, "showSuggestedNotiForAuto: routineTag=" + selectedRoutine.getTag());
        Pref.putSharedPrefsData(context, "SHOW_BADGE", selectedRoutine.getTag());
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[RECOMMEND]", selectedRoutine.getTag());
        return true;
    }

    public boolean showPresetRoutine(String tpo) {
        if (TextUtils.isEmpty(tpo)) {
            return false;
        }
        // A tpo with no preset mapping is rejected before any routines are read.
        String presetTag = RecommendTagMap.getPresetTag(tpo);
        if (TextUtils.isEmpty(presetTag)) return false;
        ArrayList<Routine> prioritized = getRoutinesForPreset(presetTag);
        if (prioritized == null || prioritized.isEmpty()) {
            RoutineLog.info(TAG, "showRecommendRoutine : empty");
            return false;
        }

        // Uses the PRESET_ROUTINE counter family. The check again comes after the lookup so a
        // failed lookup does not consume the slot.
        if (!RecommendDisplayPolicy.canShow(context, RecommendDisplayPolicy.RecommendType.PRESET_ROUTINE, tpo)) {
            RoutineLog.info(TAG, "showRecommendRoutine : limited");
            return false;
        }
        RoutineLog.info(TAG, "showRecommendRoutine" + prioritized.get(0).getTag());
        Pref.putSharedPrefsData(context, "SHOW_BADGE", prioritized.get(0).getTag());
        HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[RECOMMEND]", prioritized.get(0).getTag());
        return true;
    }
}
