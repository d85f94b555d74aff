/*
 * Home screen button condition for preloaded routines. It is never reported as satisfied. When
 * enabled while this app is in front, it looks up the routine that owns the condition instance and
 * makes and saves a widget for it, unless widgets for that routine are already stored in
 * preferences.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutinePreference;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class PreloadHomeScreenButtonCondition extends SepPreloadCondition {
    private static final String TAG = PreloadHomeScreenButtonCondition.class.getSimpleName();

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNot) {
        // Always false; the condition only acts through onEnabled.
        return false;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle extra) {
        // Enabling only creates a widget when this app's own package is the top activity.
        // Otherwise it logs and returns.
        if (context != null && !Utils.getTopActivityPackageName(context).equals(context.getPackageName())) {
            RoutineLog.d(TAG, "onEnabled: top activity is " + Utils.getTopActivityPackageName(context));
            return;
        }
        // The instance id comes from the extra bundle, so the bundle must not be null.
        int instanceId = extra.getInt("condition_instance_id");
        if (instanceId < 0){
            RoutineLog.d(TAG, "onEnabled: invalid instanceId " + tag + instanceId);
        }
        RoutineManager routineManager = RoutineManager.getInstance(context);
        int routineId = routineManager.getRoutineIdFromConditionInstanceId(instanceId);
        ArrayList<Integer> subWidgetId = RoutinePreference.getWidgetIdByRoutineId(context, routineId);
        // An existing widget id list for the routine means a widget was already made; this keeps
        // the condition from adding a duplicate.
        if (subWidgetId != null && !subWidgetId.isEmpty()) {
            RoutineLog.d(TAG, "onEnabled: already widget exist " + subWidgetId);
        } else {
            Routine routine = routineManager.getRoutineById(routineId);
            routineManager.makeWidget(routine);
            // update is called after makeWidget, so the routine is saved with the widget change.
            routineManager.update(routine);
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle extra) {

    }

}
