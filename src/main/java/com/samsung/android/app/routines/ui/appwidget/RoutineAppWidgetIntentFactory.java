package com.samsung.android.app.routines.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.intent.settings.SettingsIntentFactory;

public class RoutineAppWidgetIntentFactory implements SettingsIntentFactory {
    @Override
    public Intent createFirstIntent(Context context, int widgetId, int routineId) {
        // Adds FLAG_ACTIVITY_NEW_TASK so the intent can be started from a non-activity context.
        Intent secondIntent = createSecondIntent(context, widgetId, routineId);
        secondIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return secondIntent;
    }

    @Override
    public Intent createSecondIntent(Context context, int widgetId, int routineId) {
        Intent intent = new Intent("com.samsung.android.app.routines.NAVI_WIDGET_CONFIG");
        intent.setClass(context, RoutineAppWidgetConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("appWidgetId", widgetId);
        bundle.putInt("routine_id", routineId);
        intent.putExtras(bundle);
        // setFlags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TASK. CLEAR_TASK
        // takes effect only together with NEW_TASK, which the first intent adds.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
