/*
 * Decides whether a recommendation may be shown, using values kept in shared preferences. canShow
 * passes everything in test mode. Otherwise it requires more than three days since the stored init
 * time, at least one day since the last shown recommendation, no saved condition for the tpo, and
 * an unset counter for the tpo and type. A successful check writes the counter and the latest
 * time, so each tpo/type pair can pass only once. getRecommendTagCounts and putRecommendTagCounts
 * move those counters out as a JSON string map and back in.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RecommendDisplayPolicy {
    private static final String TAG = "RecommendDisplayPolicy";
    private static final String PREF_RECOMMEND_COUNT_RECOMMEND = "recommend_count_recommend_";
    private static final String PREF_RECOMMEND_COUNT_PRESET = "recommend_count_preset_";
    private static final String PREF_LATEST_TIME = "latest_time";
    private static final String PREF_INIT_TIME = "init_time";

    /**
     * Only changes the canShow log line: the tpo is logged in debug builds and the type otherwise.
     */
    private static final boolean debugMode = DebugFlags.DEBUG;

    /**
     * Selects which counter-key prefix canShow reads and writes.
     */
    enum RecommendType {
        PRESET_ROUTINE, RECOMMEND_ROUTINE
    }

    public static boolean isRecommendTestMode(Context context) {
        // Both conditions must hold: a development build as reported by SemApiWrapper and the
        // global setting "routine_test" equal to 1 (read as 0 when unset).
        if (SemApiWrapper.isProductDev() && Settings.Global.getInt(context.getContentResolver(), "routine_test", 0) == 1) {
            RoutineLog.info(TAG, "isRecommendTestMode");
            return true;
        } else {
            return false;
        }
    }

    public static boolean canShow(Context context, RecommendType recommendType, String tpo) {
        if (isRecommendTestMode(context)) {
            RoutineLog.info(TAG, "canShow : for test mode");
            return true;
        }

        // The first call ever creates the init time through getInitTime, so it starts the
        // three-day window and fails here.
        if (!isPassedMinDays(context)) {
            RoutineLog.info(TAG, "canShow : false - min day");
            return false;
        }
        if (!isPassedIntervalDay(context)) {
            RoutineLog.info(TAG, "canShow : false - lastest recommend ");
            return false;
        }

        if (isAlreadySaved(context, tpo)) {
            RoutineLog.info(TAG, "canShow : false - recommend is already saved, tpo:" + tpo);
            return false;
        }

        String keyPrefix;
        if (recommendType ==  RecommendType.RECOMMEND_ROUTINE) {
            keyPrefix = PREF_RECOMMEND_COUNT_RECOMMEND;
        } else {
            keyPrefix = PREF_RECOMMEND_COUNT_PRESET;
        }

        // For example, RECOMMEND_ROUTINE with tpo "x" gives the key "recommend_count_recommend_x".
        String key = keyPrefix + tpo;
        String strCount = Pref.getSharedPrefsData(context, key);

        if (debugMode) {
            RoutineLog.info(TAG, "canShow=" + tpo + ",strCount=" + strCount);
        } else {
            RoutineLog.info(TAG, "type=" + recommendType + ",strCount=" + strCount);
        }

        // Each tpo is recommended only once; showing it also records the latest recommend time
        if (TextUtils.isEmpty(strCount)) {
            Pref.putSharedPrefsData(context, key, "1");
            // The latest time is a single key shared by both types and all tpos, so the one-day
            // interval applies across all recommendations.
            Pref.putSharedPrefsData(context, PREF_LATEST_TIME, Long.toString(System.currentTimeMillis()));
            return true;
        }
        return false;
    }

    /**
     * True when the condition DAO returns at least one condition for this package and the tpo's
     * occasion path.
     */
    static private boolean isAlreadySaved(Context context, String tpo) {
        String conditionTag = RunestoneKeys.getOccasionPath(tpo);
        return !DaoProvider.getConditionDao().getConditions(context,
                "com.samsung.android.app.routines", conditionTag).isEmpty();
    }

    /**
     * Only non-empty counters are included, keyed by their full preference key, e.g.
     * {"recommend_count_preset_x":"1"}. putRecommendTagCounts can therefore write the keys back as
     * they are.
     */
    static public String getRecommendTagCounts(Context context) {
        Map<String, String> countMap = new HashMap<>();
        for (String tag : RecommendTagMap.getPresetTagKeys()) {
            String key = PREF_RECOMMEND_COUNT_PRESET + tag;
            String count = Pref.getSharedPrefsData(context, key);
            if (!TextUtils.isEmpty(count)) {
                countMap.put(key, count);
            }
        }

        for (String tag : RecommendTagMap.getRecommendTagKeys()) {
            String key = PREF_RECOMMEND_COUNT_RECOMMEND + tag;
            String count = Pref.getSharedPrefsData(context, key);
            if (!TextUtils.isEmpty(count)) {
                countMap.put(key, count);
            }
        }
        RoutineLog.info(TAG, "getRecommendTagCountList: size=" + countMap.size());
        return new Gson().toJson(countMap);
    }

    static public void putRecommendTagCounts(Context context, String serialization) {
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> countMap = new Gson().fromJson(serialization, type);
        RoutineLog.info(TAG, "putRecommendTagCountList: size=" + countMap.size());
        // Keys are stored exactly as given. Empty values are skipped, so an import never clears an
        // existing counter.
        countMap.forEach((k, v) -> {
            if (!TextUtils.isEmpty(v)) {
                Pref.putSharedPrefsData(context, k, v);
            }
        });
    }

    // At least one day must pass between recommendations
    static private boolean isPassedIntervalDay(Context context) {
        long curTime = System.currentTimeMillis();
        String latestTime = Pref.getSharedPrefsData(context, PREF_LATEST_TIME);
        RoutineLog.info(TAG, "isPassedIntervalDay : latestTime=" + latestTime + ",curTime=" + curTime);
        // An empty latest time means nothing has been shown yet. Otherwise 86400000 ms is 24 h: a
        // last show at 1,000,000 passes once curTime reaches 87,400,000.
        if (TextUtils.isEmpty(latestTime)
                || Long.parseLong(latestTime) + 86400000L <= curTime) {
            RoutineLog.info(TAG, "isPassedIntervalDay set CurTime");
            return true;
        }
        return false;
    }

    // Nothing is recommended within three days of the init time
    static private boolean isPassedMinDays(Context context) {
        long curTime = System.currentTimeMillis();
        long initTime = Long.parseLong(getInitTime(context));
        // 259200000 ms is 72 h. The comparison is strict, so at exactly three days the check still
        // fails.
        if (initTime + 259200000L < curTime) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored init time or, when none exists, the current time after trying to store
     * it. If the write throws IllegalArgumentException, the current time is still returned and a
     * later call will store a newer one.
     */
    public static String getInitTime(Context context) {
        RoutineLog.info(TAG, "setInitTime");
        String strInitTime = Pref.getSharedPrefsData(context, PREF_INIT_TIME);
        if (!TextUtils.isEmpty(strInitTime)) {
            return strInitTime;
        }
        long curTime = System.currentTimeMillis();
        strInitTime = Long.toString(curTime);
        try {
            Pref.putSharedPrefsData(context, PREF_INIT_TIME, strInitTime);
        } catch (IllegalArgumentException e) {
            RoutineLog.info(TAG, "setInitTime: " + curTime);
        }
        return strInitTime;
    }
}
