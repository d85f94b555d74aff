/*
 * Resolves display labels for routine actions and conditions and stores them as plain strings on
 * each item's instance. Each label comes first from the domain action or condition provider,
 * fetched with blockingGet, so the calling thread waits for it. An empty result falls back to a
 * string resource read from the item's package, formatted together with the instance's saved
 * label. Conditions whose tag is in ASYNC_TAGS must not be resolved on the main thread:
 * updateParamsAsync runs them on the RxJava io scheduler and calls the observer on the main
 * thread, and updateConditionLabel refuses them when it is called from the main looper.
 */
package com.samsung.android.app.routines.actiondisplay;

import android.content.Context;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.RoutineStringFormatter;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineItem;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances;

import java.util.Collections;
import java.util.List;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class LabelParamUpdater {
    private static final String TAG = "LabelParamUpdater";

    /**
     * Waits on the calling thread for the provider's result via blockingGet, so every caller of
     * the label getters blocks until the provider answers.
     */
    private static String queryActionLabel(Context context, RoutineAction routineAction) {
        return DomainInstances.getActionProvider().getLabel(context, routineAction).blockingGet();
    }

    private static String queryConditionLabel(Context context, RoutineCondition routineCondition) {
        return DomainInstances.getConditionProvider().getLabelByParameterValues(context, routineCondition).blockingGet();
    }

    public static Spannable getActionLabel(Context context, RoutineAction action) {
        // Hidden actions get an empty label without querying the provider at all.
        if (!RoutineItem.RoutineItemHelper.INSTANCE.isVisible(action)) {
            return new SpannableStringBuilder("");
        }

        String label = queryActionLabel(context, action);

        // A null or empty provider label falls back to the package resource. For example, a
        // provider result of "" gives the resource text formatted with the instance label, while a
        // provider result of "Silent" is wrapped unchanged.
        if (TextUtils.isEmpty(label)) {
            String targetAppLabel = PackageUtils.getStringFromAnotherPackage(context, action.getPackageName(),
                    (RoutineItem.RoutineItemHelper.INSTANCE.getEffectiveEnabledLabelResourceId(action)));
            // An action without an instance passes null as the options value to the formatter.
            String optionsValue = action.getInstance() != null ? action.getInstance().getLabel() : null;
            return RoutineStringFormatter.formatToSpannable(context, action.getPackageName(), targetAppLabel,
                    optionsValue);
        } else {
            return new SpannableStringBuilder(label);
        }
    }

    private static Spannable getConditionLabel(Context context, RoutineCondition condition) {
        String label = queryConditionLabel(context, condition);

        if (TextUtils.isEmpty(label)) {
            // For these three tags an empty provider label stays empty instead of taking the
            // resource fallback.
            if (condition.getTag().equals("runestone_time_occasion/context_work_place")
                    || condition.getTag().equals("runestone_time_occasion/context_home_place")
                    || condition.getTag().equals("runestone_time_occasion/context_school_place")) {
                return new SpannableStringBuilder("");

            }

            String targetAppLabel = PackageUtils.getStringFromAnotherPackage(context, condition.getPackageName(),
                    (condition.getEffectiveEnabledLabelResourceId()));
            String optionsValue = condition.getInstance() != null ? condition.getInstance().getLabel() : null;
            return RoutineStringFormatter.formatToSpannable(context, condition.getPackageName(), targetAppLabel,
                    optionsValue);
        } else {
            return new SpannableStringBuilder(label);
        }
    }

    // Condition tags whose labels have to be resolved off the main thread
    private static final List<String> ASYNC_TAGS = Collections.singletonList("plugin_gps_location");

    /**
     * Returns true as soon as any condition's tag is in ASYNC_TAGS, so an empty list gives false.
     */
    private static boolean hasAsyncCondition(List<RoutineCondition> conditions) {
        for (int i = 0; i < conditions.size(); i++) {
            if (ASYNC_TAGS.contains(conditions.get(i).getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no condition needs async work, so callers must check for null before
     * disposing; otherwise it returns the subscription's Disposable.
     */
    public static Disposable updateParamsAsync(Context context, List<RoutineCondition> conditions,
            Action observer) {
        if (hasAsyncCondition(conditions)) {
            Completable works = null;
            for (int i = 0; i < conditions.size(); i++) {
                RoutineCondition conditionInfo = conditions.get(i);
                if (ASYNC_TAGS.contains(conditionInfo.getTag())) {
                    // Each async condition becomes a deferred Completable, so nothing runs until
                    // subscribe. The value returned from the callable is ignored by the
                    // Completable.
                    final Completable work =
                            Completable.fromCallable(() -> {
                                updateConditionLabel(context, conditionInfo);
                                return null;
                            });

                    // The first work starts the chain and later ones are merged into it, so the
                    // observer runs once, after all of them complete.
                    if (works == null) {
                        works = work;
                    } else {
                        works = works.mergeWith(work);
                    }
                }
            }

            if (works != null) {
                // subscribeOn puts the blocking label queries on the io scheduler, and observeOn
                // delivers completion to the observer on the main thread.
                return works
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }

        } else {
            RoutineLog.info(TAG, "There is no condition that requires async update");
        }
        return null;
    }

    public static void updateActionLabel(Context context, RoutineAction action) {
        Spannable label = getActionLabel(context, action);
        // Creates an instance on first use so the label has somewhere to go; toString drops any
        // spans from the formatted label.
        if (action.getInstance() == null) {
            action.setInstance(new ActionInstance());
        }
        action.getInstance().setLabel(label.toString());
    }

    public static void updateConditionLabel(Context context, RoutineCondition condition) {
        // Only ASYNC_TAGS conditions are refused on the main looper, and a refused call leaves the
        // existing label unchanged. Other conditions still block on the provider here, on whatever
        // thread calls this method.
        if (Looper.getMainLooper() == Looper.myLooper() && ASYNC_TAGS.contains(condition.getTag())) {
            RoutineLog.error(TAG, "should not update it in the main thread");
            return;
        }
        Spannable label = getConditionLabel(context, condition);
        if (condition.getInstance() == null) {
            condition.setInstance(new ConditionInstance());
        }
        condition.getInstance().setLabel(label.toString());
    }
}
