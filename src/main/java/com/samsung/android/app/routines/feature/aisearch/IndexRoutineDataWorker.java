/*
 * Background job that loads one routine by the id in its input data, converts it to search data
 * and upserts it into the search index through the shared manager from AiSearchHelper.
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.feature.aisearch.indexing.SearchDataMapper;

public class IndexRoutineDataWorker extends Worker {

    private static final String TAG = "IndexRoutineDataWorker";
    Context context;
    String routineId;

    public IndexRoutineDataWorker(Context context, WorkerParameters workerParam) {
        super(context, workerParam);
        this.context = context;
        // This is null when the input lacks routine_id; parseInt then throws, and doWork reports
        // failure.
        routineId = workerParam.getInputData().getString("routine_id");
    }

    @Override
    public Result doWork() {
        try {
            RoutineLog.debug(TAG, "doWork: Indexing routine Data");
            WelnetixSearchManager welnetixSearchManager = AiSearchHelper.getSearchManager(context);

            // Null here covers emergency mode, pending schema setup and a version reset, and the
            // job ends as failure rather than retry.
            if (welnetixSearchManager == null) {
                RoutineLog.error(TAG, "doWork: Fail to update welnetixSearchManager is null");
                return Result.failure();
            }

            RawRoutine rawRoutine = DaoProvider.getRoutineDao().getRawRoutine(context, Integer.parseInt(routineId));
            // A routine that is no longer stored yields success without touching the index.
            if (rawRoutine != null) {
                welnetixSearchManager.upsertRoutine(SearchDataMapper.toRoutineData(context, Routine.fromRawRoutine(rawRoutine)));
            }
            return Result.success();
        } catch (Exception e) {
            // Any error, including a non-numeric id such as "abc", ends as failure.
            RoutineLog.error(TAG, "doWork: error during updateRoutine - " + e.getMessage());
            return Result.failure();
        }
    }
}
