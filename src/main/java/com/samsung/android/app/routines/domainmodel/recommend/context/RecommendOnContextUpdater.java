/*
 * Reacts to each emitted pair of context strings and an "updated" flag by trying recommendations
 * in order. When the flag is set, it first moves the leading context's category to the front and
 * asks for an auto recommendation. If none is taken, or the flag is clear, it falls back to a
 * preset recommendation. Each attempt stops early when the list is empty or the routine service is
 * off, and walks the contexts in list order until the display accepts one.
 */
package com.samsung.android.app.routines.domainmodel.recommend.context;

import android.content.Context;
import android.util.Pair;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendCategoryOrder;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendDisplay;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RecommendOnContextUpdater implements Consumer<Pair<List<String>, Boolean>> {
    private static final String TAG = "RecommendOnContextUpdater";
    private final Context context;

    public RecommendOnContextUpdater(Context context) {
        this.context = context;
    }

    /**
     * Returns true at the first context, in list order, for which showSuggestedNotiForAuto answers
     * true, and later contexts are not tried; e.g. for ["a","b"] with "a" refused and "b"
     * accepted, two calls are made and the result is true.
     */
    private boolean isAutoRecommendAvailable(List<String> tpoContext) {
        if (tpoContext.isEmpty()) {
            return false;
        }

        if (!ServiceStatus.isRoutineEnabled(context)) {
            RoutineLog.info(TAG, "showAutoRecommend: Routine service is off.");
            return false;
        }

        RecommendDisplay recommendDisplay = RecommendDisplay.getInstance(context);

        for (String context : tpoContext) {
            if (recommendDisplay.showSuggestedNotiForAuto(context)) {
                RoutineLog.info(TAG, "showAutoRecommend return true");
                return true;
            }
        }

        return false;
    }

    @Override
    public void accept(Pair<List<String>, Boolean> tpoContextData) {
        // An empty list skips everything, including the category reorder, which reads element 0.
        if (tpoContextData.first.isEmpty()) {
            RoutineLog.info(TAG, "accept: tpoContext is empty, updated = " + tpoContextData.second);
            return;
        }

        // if tpo context is updated, call moveCategoryToFront and showAutoRecommend
        if (tpoContextData.second) {
            RecommendCategoryOrder.getInstance(context).moveCategoryToFront(
                    tpoContextData.first.get(0));
            // A true result means an auto recommendation was taken, so the preset fallback is
            // skipped.
            if (isAutoRecommendAvailable(tpoContextData.first)) {
                return;
            }
        }

        // if tpo context is not updated or not have to show auto recommendation, call
        // showPresetRecommend below
        isPresetRecommendAvailable(tpoContextData.first);
    }

    /**
     * Same walk as the auto check but through showPresetRoutine; it is public, so it repeats the
     * empty and service checks for callers other than accept.
     */
    public boolean isPresetRecommendAvailable(List<String> tpoContext) {
        if (tpoContext.isEmpty()) {
            return false;
        }

        if (!ServiceStatus.isRoutineEnabled(context)) {
            RoutineLog.info(TAG, "showPresetRecommend: Routine service is off.");
            return false;
        }

        RecommendDisplay recommendDisplay = RecommendDisplay.getInstance(context);

        for (String context : tpoContext) {
            if (recommendDisplay.showPresetRoutine(context)) {
                RoutineLog.info(TAG, "showPresetRecommend: return true");
                return true;
            }
        }

        return false;
    }
}
