package com.samsung.android.app.routines.resources.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors that repositories and observers hand their work to: one thread for disk IO, one
 * for other background work, and the main thread.
 */
public class AppExecutors {
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor background = Executors.newSingleThreadExecutor();
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public Executor diskIO() {
        return diskIO;
    }

    public Executor background() {
        return background;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
