/*
 * Contract for building routine screen Intents: seven methods need only a Context, while the
 * detail builder also takes a boolean and a Bundle supplied by the caller.
 */
package com.samsung.android.app.routines.intent.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface RoutineIntentFactory {
    Intent createRoutineListIntent(Context context);

    Intent createRoutineAddIntent(Context context);

    Intent createRoutineEditIntent(Context context);

    Intent createRoutineSettingsIntent(Context context);

    Intent createRoutineHelpIntent(Context context);

    Intent createRoutineHomeIntent(Context context);

    Intent createRoutineSearchIntent(Context context);

    Intent createRoutineDetailIntent(Context context, boolean flag, Bundle bundle);
}
