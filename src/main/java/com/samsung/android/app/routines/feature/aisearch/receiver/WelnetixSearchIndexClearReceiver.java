/*
 * Each broadcast with an action becomes a one-time WorkManager job that runs after onReceive
 * returns, and only one job under the shared unique name is kept.
 */
package com.samsung.android.app.routines.feature.aisearch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

/**
 * Broadcast receiver that enqueues {@link WelnetixSearchIndexClearWorker} as unique work,
 * passing the received intent action to it.
 */

public class WelnetixSearchIndexClearReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RoutineLog.info("AiSearch@WelnetixSearchIndexClearReceiver", "onReceive: " + intent.getAction());

        // An intent without an action enqueues nothing and only produces the two log lines.
        if (null != intent.getAction()) {
            String action = intent.getAction();
            Data data = new Data.Builder()
                    .putString("INTENT_ACTION", action)
                    .build();
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WelnetixSearchIndexClearWorker.class)
                    .setInputData(data);

            // The cast is needed because builder is typed as WorkRequest.Builder, whose build() is
            // not declared to return OneTimeWorkRequest.
            OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder) builder).build();
            // REPLACE cancels any pending or running work under this name before enqueueing, so
            // two quick broadcasts leave only the second request.
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueueUniqueWork("WelnetixSearchIndexClearWorker",
                            ExistingWorkPolicy.REPLACE,
                            request);
        }

        RoutineLog.info("AiSearch@WelnetixSearchIndexClearReceiver",
                "onReceive finished : " + intent.getAction());
    }
}
