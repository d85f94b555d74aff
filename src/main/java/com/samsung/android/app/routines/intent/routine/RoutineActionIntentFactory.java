/*
 * Contract for building per-routine Intents. Eight methods take the full Routine, while delete,
 * status and history take only its integer id, so callers holding just an id can use those three;
 * save, toggle and named also take extra caller-supplied values.
 */
package com.samsung.android.app.routines.intent.routine;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.datamodel.data.Routine;

public interface RoutineActionIntentFactory {
    Intent createOpenIntent(Context context, Routine routine);

    Intent createDeleteIntent(Context context, int routineId);

    Intent createCopyIntent(Context context, Routine routine);

    Intent createSaveIntent(Context context, Routine routine, boolean flag, String extra);

    Intent createShareIntent(Context context, Routine routine);

    Intent createToggleIntent(Context context, Routine routine, boolean enable);

    Intent createEditIntent(Context context, Routine routine);

    Intent createNamedIntent(Context context, Routine routine, String name);

    Intent createDetailIntent(Context context, Routine routine);

    Intent createStatusIntent(Context context, int routineId);

    Intent createHistoryIntent(Context context, int routineId);
}
