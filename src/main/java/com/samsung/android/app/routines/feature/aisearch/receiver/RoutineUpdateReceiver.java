/*
 * Listens for the update_routine broadcast, reads the routine id from the intent and hands the
 * index update for that routine to a background executor, so the update work runs off the thread
 * that calls onReceive.
 */
package com.samsung.android.app.routines.feature.aisearch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.feature.aisearch.SearchRoutineDataObserver;
import com.samsung.android.app.routines.resources.executor.AppExecutors;

/**
 * Receives routine update broadcasts and refreshes the search data of the updated routine.
 */
public class RoutineUpdateReceiver extends BroadcastReceiver {

    /**
     * Updates the search data of the given routine on a background executor.
     */
    private void scheduleRoutineIndexUpdate(Context context, int mRoutineId) {
        // A new AppExecutors instance is created on each call, and the id is passed on as its
        // decimal string.
        new AppExecutors().background()
                .execute(() ->
                        SearchRoutineDataObserver
                                .updateRoutine(Integer.toString(mRoutineId), context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.samsung.android.app.routines.search.update_routine"
                .equals(intent.getAction())) {
            // An intent without the "routineId" extra yields -1, which is still logged and
            // scheduled.
            int mRoutineId = intent.getIntExtra("routineId", -1);

            RoutineLog.debug("AiSearch@RoutineUpdateReceiver",
                    "onReceive: updated routineId: " + mRoutineId);

            scheduleRoutineIndexUpdate(context, mRoutineId);
        }
    }
}
