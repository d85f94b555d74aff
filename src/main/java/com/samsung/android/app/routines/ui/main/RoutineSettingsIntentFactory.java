/*
 * Builds explicit intents that open the routine screens without starting them; callers launch the
 * returned intent. Each method pairs a custom navigation action with either
 * RoutineSettingsMainTabActivity or RoutineLaunchActivity. The extras choose the focused tab, and
 * the flags decide how an activity that is already running is reused.
 */
package com.samsung.android.app.routines.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.intent.main.RoutineIntentFactory;

public class RoutineSettingsIntentFactory implements RoutineIntentFactory {

    @Override
    public Intent createRoutineListIntent(Context context) {
        Intent mainIntent = new Intent("com.samsung.android.app.routines.NAVI_MAIN");
        mainIntent.setClass(context, RoutineSettingsMainTabActivity.class);
        return mainIntent;
    }

    @Override
    public Intent createRoutineAddIntent(Context context) {
        // setFlags replaces every flag with NEW_TASK, which lets a context that is not an activity
        // start this intent.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_NEW_TASK")
                .setClass(context, RoutineSettingsMainTabActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public Intent createRoutineEditIntent(Context context) {
        // REORDER_TO_FRONT brings a running instance of the tab activity forward instead of
        // stacking a new one.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_DETAIL")
                .setClass(context, RoutineSettingsMainTabActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    @Override
    public Intent createRoutineSettingsIntent(Context context) {
        // Goes through RoutineLaunchActivity with the dashboard extra and focus tab 2. CLEAR_TOP
        // together with SINGLE_TOP removes the activities above a running instance and hands the
        // intent to that instance rather than recreating it.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_FACEWIDGET")
                .setClass(context, RoutineLaunchActivity.class)
                .putExtra("dashboard", true)
                .putExtra("extra_focus_tab", 2)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public Intent createRoutineHelpIntent(Context context) {
        // Uses the same focus tab 2 as the settings intent, but targets the tab activity directly
        // and sets no flags.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_GROUP_SUMMARY")
                .setClass(context, RoutineSettingsMainTabActivity.class)
                .putExtra("extra_focus_tab", 2);
    }

    @Override
    public Intent createRoutineHomeIntent(Context context) {
        // Same action, target, dashboard extra and flags as createRoutineSettingsIntent; the only
        // difference is focus tab 0.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_FACEWIDGET")
                .setClass(context, RoutineLaunchActivity.class)
                .putExtra("dashboard", true)
                .putExtra("extra_focus_tab", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public Intent createRoutineSearchIntent(Context context) {
        // Adds NEW_TASK to the clear-top flags, so the intent can be started from outside an
        // activity and still reuse a running instance.
        return new Intent("com.samsung.android.app.routines.NAVI_MAIN_FOR_TIPS")
                .setClass(context, RoutineSettingsMainTabActivity.class)
                .putExtra("extra_focus_tab", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public Intent createRoutineDetailIntent(Context context, boolean fromSettings, Bundle popOverBundle) {
        // Sets no action. The tab activity can tell this launch apart only by the from_settings
        // flag and the pop_over_bundle extra.
        return new Intent(context, RoutineSettingsMainTabActivity.class)
                .putExtra("from_settings", fromSettings)
                .putExtra("pop_over_bundle", popOverBundle);

    }
}
