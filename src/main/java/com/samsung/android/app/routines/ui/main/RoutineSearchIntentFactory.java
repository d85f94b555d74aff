/*
 * Builds the launch intent for the main search screen as an explicit component pointing at
 * RoutineMainSearchActivity.
 */
package com.samsung.android.app.routines.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.intent.main.MainIntentFactory;
import com.samsung.android.app.routines.ui.main.search.RoutineMainSearchActivity;

public class RoutineSearchIntentFactory implements MainIntentFactory {

    @Override
    public Intent createIntent(Context context) {
        ComponentName componentName = new ComponentName(context, RoutineMainSearchActivity.class);
        // makeMainActivity adds ACTION_MAIN and the launcher category, so the screen opens the way
        // a launcher entry would.
        return Intent.makeMainActivity(componentName);
    }
}
