/*
 * Reacts to the broadcasts that report a completed restore, from either of two sources, by
 * applying a routine-enabled flag saved before the restore. The flag is read from shared
 * preferences and removed at once, so it is applied only once. A stored "true" switches the
 * routines service on. Then the ids of the manual routines are stored for the face widget, unless
 * ids are stored already, and a refresh of all app widgets is started.
 */
package com.samsung.android.app.routines.feature.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.List;

public class RoutineRestoreEventReceiver extends BroadcastReceiver {
    public RoutineRestoreEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        RoutineLog.debug("RoutineRestoreEventReceiver", "onReceive: " + action);
        // A null or empty action is ignored.
        if (!TextUtils.isEmpty(action)) {
            int i = -1;
            int hashCode = action.hashCode();
            // Matches the action by hash code first and then by equals, so a colliding hash alone
            // never selects a branch; any other action leaves i at -1 and nothing happens.
            if (hashCode != -1484972857) {
                if (hashCode == 746706923 && action.equals("com.samsung.android.intent.action.SMART_SWITCH_RESTORE_COMPLETED")) {
                    i = 1;
                }
            } else if (action.equals("com.samsung.android.scloud.app.broadcast.ACTION_RESTORATION_COMPLETED")) {
                i = 0;
            }
            if (i == 0 || i == 1) {
                String sharedPrefsData = Pref.getSharedPrefsData(context, "episode_routine_enabled");
                // Runs only when the flag is present, so a restore that brought no flag changes
                // nothing, including the face widget and app widgets.
                if (!TextUtils.isEmpty(sharedPrefsData)) {
                    // The flag is removed before it is applied, so a second restore broadcast
                    // finds it empty and does nothing.
                    Pref.removeSharedPrefsData(context, "episode_routine_enabled");
                    // Only the exact string "true" turns the service on; any other non-empty value
                    // leaves the current running state alone.
                    if (String.valueOf(true).equals(sharedPrefsData)) {
                        ExecutionFactory.provideRunningListener(context).onRunningChanged(true);
                    }
                    saveManualRoutinesForFaceWidget(context);
                    Intent updateIntent = new Intent();
                    updateIntent.setAction("com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET");
                    RoutineAppWidgetService.startWidgetService(context, updateIntent);
                }
            }
        }
    }

    // Stores the ids of all manual routines for the face widget, unless some are stored already.
    private void saveManualRoutinesForFaceWidget(Context context) {
        if (TextUtils.isEmpty(Pref.getSharedPrefsData(context, "facewidget_routine"))) {
            List<Routine> routines = DaoProvider.getRoutineDao().getRoutines(context, true, true);
            StringBuilder sb = new StringBuilder();
            for (Routine routine : routines) {
                if (routine.isManualRoutine()) {
                    // Each id is followed by a separator, so ids 3 and 7 are stored as "3;7;".
                    sb.append(routine.getId());
                    sb.append(";");
                }
            }
            // With no manual routines nothing is stored and no face widget update is requested.
            if (sb.length() > 0) {
                Pref.putSharedPrefsData(context, "facewidget_routine", sb.toString());
                FaceWidgetUtils.requestUpdateFaceWidget(context);
            }
        }
    }
}
