package com.samsung.android.app.routines.feature;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * WorkManager as the app's start-up initializer sets it up, but on an in-memory database and with
 * the workers' background work run on the thread that hands it on (a worker starts on the main
 * looper).
 */
final class TestWork {
    private TestWork() {
    }

    static void install(Context context) {
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                // The host leaves the application's process name unset, which a device sets to
                // the package name: WorkManager would take this for a secondary process.
                .setDefaultProcessName(context.getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }
}
