/*
 * Acts as a home-screen button condition that never reports satisfied and does nothing when
 * disabled; enabling it binds a routine to an app widget. onEnabled takes the condition instance
 * id from the Bundle and looks up a row through RoutineDao. It then asks AppWidgetStore whether
 * that row already has a widget and binds only when it does not.
 */
package com.samsung.android.app.routines.preload.condition.homescreen;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.task.RunningTaskKt;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore;
import com.samsung.android.app.routines.action.BaseTrigger;

public class HomeScreenButtonCondition extends BaseTrigger {

    private static final String TAG = "PreloadHomeScreenButtonCondition";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        return false;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        // Proceeds only while this app's own process is in the foreground; otherwise it logs the
        // foreground process name and returns.
        if (context != null && !RunningTaskKt.getForegroundProcessName(context).equals(context.getPackageName())) {
            RoutineLog.info(TAG, "onEnabled: top activity is " + RunningTaskKt.getForegroundProcessName(context));
            return;
        }
        // Bundle.getInt yields 0 when the key is missing.
        int id = data.getInt("condition_instance_id");

        if (id < 0) {
            RoutineLog.info(TAG, "onEnabled: invalid instanceId " + tag + id);
        }
        RoutineDao condAction = DaoProvider.getRoutineDao();
        // The returned value serves as the row key for both the widget-store check and the routine
        // lookup.
        int row = condAction.getRoutineStatus(context, id);
        if (!AppWidgetStore.containsRoutine(context, row)) {
            Routine routine = condAction.getRoutineByRowId(context, row);
            if (routine != null) {
                AppWidgetBridge.bindRoutine(context, routine);
            }
        } else {
            RoutineLog.info(TAG, "onEnabled: already widget exist");
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {

    }
}
