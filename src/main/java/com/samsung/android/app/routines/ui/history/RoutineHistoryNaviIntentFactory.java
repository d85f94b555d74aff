/*
 * Builds explicit intents that open RoutineHistoryActivity, each with its own action string, for a
 * main entry and a dashboard entry.
 */
package com.samsung.android.app.routines.ui.history;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.intent.launcher.LauncherIntentFactory;

public class RoutineHistoryNaviIntentFactory implements LauncherIntentFactory {
    @Override
    public Intent createMainIntent(Context context) {
        Intent historyIntent = new Intent("com.samsung.android.app.routines.NAVI_HISTORY");
        historyIntent.setClass(context, RoutineHistoryActivity.class);
        return historyIntent;
    }

    @Override
    public Intent createDetailIntent(Context context) {
        Intent historyDashboardIntent = new Intent("com.samsung.android.app.routines.NAVI_HISTORY_FOR_FACEWIDGET");
        historyDashboardIntent.setClass(context, RoutineHistoryActivity.class);
        historyDashboardIntent.putExtra("dashboard", true);
        // If RoutineHistoryActivity is already in the task, CLEAR_TOP with SINGLE_TOP removes the
        // activities above it and delivers this intent to that instance instead of creating a new
        // one.
        historyDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return historyDashboardIntent;
    }
}
