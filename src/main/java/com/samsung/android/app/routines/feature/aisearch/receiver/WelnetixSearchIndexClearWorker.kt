/*
 * Runs as a WorkManager job that resets AI search state, choosing its path from the action string
 * in the worker's input data. A locale change calls deleteAll on the search manager and, if that
 * returns true, resets state through SearchResetManager. Any other action sets the index state to
 * "0" and asks the manager to schedule schema initialization.
 */
package com.samsung.android.app.routines.feature.aisearch.receiver

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper
import com.samsung.android.app.routines.feature.aisearch.SearchResetManager

class WelnetixSearchIndexClearWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    private val appContext: Context = context

    private fun clearSearchIndex(context: Context) {
        // The state is written before the manager lookup, so it becomes "0" even when the manager
        // is null and only the log line follows.
        Pref.putSharedPrefsData(context, SEARCH_INDEX_STATE, "0")
        val welnetixSearchManager= AiSearchHelper.getSearchManager(context)
        welnetixSearchManager?.scheduleSchemaInitialization()
                ?: RoutineLog.info(TAG,"onReceive - welnetixSearchManager is null")
    }

    private fun handleLocaleChanged(context: Context) {
        val welnetixSearchManager= AiSearchHelper.getSearchManager(context)
        if (welnetixSearchManager!= null) {
            // When deleteAll returns false, nothing is reset and the stored state is left as it
            // was.
            val isSuccessDeleteAll= welnetixSearchManager.deleteAll()
            if (isSuccessDeleteAll) {
                SearchResetManager.resetAll(context)
            }
        }
        else {
            Pref.putSharedPrefsData(context, SEARCH_INDEX_STATE, "0")
        }
    }

    /**
     * Returns success for every non-null action, whatever deleteAll returned; a missing action
     * string gives failure, which WorkManager does not retry.
     */
    override fun doWork(): Result {
        val action= inputData.getString(DESTRUCTIVE_SEARCH_INDEX_INTENT)
        if (action!= null) {
            RoutineLog.info(TAG,"doWork - action($action)")
            when (action) {
                Intent.ACTION_LOCALE_CHANGED -> handleLocaleChanged(appContext)
                else -> clearSearchIndex(appContext)
            }
            return Result.success()
        }
        else {
            RoutineLog.error(TAG, "doWork - action is null!!!")
            return Result.failure()
        }
    }

    companion object {
        private const val SEARCH_INDEX_STATE= "SEARCH_INDEX_STATE"
        /**
         * Key in the input data under which the action string is read.
         */
        private const val DESTRUCTIVE_SEARCH_INDEX_INTENT= "INTENT_ACTION"
        private val TAG= "AiSearch@${WelnetixSearchIndexClearWorker::class.java.simpleName}"
    }
}
