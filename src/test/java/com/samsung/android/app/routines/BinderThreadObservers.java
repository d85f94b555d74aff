package com.samsung.android.app.routines;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Test host (robolectric.properties): on the phone an observer registered without a handler hears
 * of a change on a binder thread, never on the thread that made the change, one change after the
 * other; Robolectric would call it on that thread. This host calls it on a thread of its own, in
 * order, and lets the thread that made the change go on once the observer has heard it (or after
 * 5 s), so that a test's next step does not run side by side with the observer's reads.
 */
@Implements(ContentObserver.class)
public class BinderThreadObservers {
    private static volatile Thread binderThread;
    private static final ExecutorService BINDER = Executors.newSingleThreadExecutor(runnable -> {
        binderThread = new Thread(runnable, "Binder:observers");
        binderThread.setDaemon(true);
        return binderThread;
    });

    @RealObject
    private ContentObserver observer;

    @Implementation
    protected void dispatchChange(boolean selfChange, Collection<Uri> uris, int flags, int userId) {
        Handler handler = ReflectionHelpers.getField(observer, "mHandler");
        Runnable change = () -> observer.onChange(selfChange, uris, flags, userId);
        if (handler != null) {
            handler.post(change);
        } else if (Thread.currentThread() == binderThread) {
            change.run();
        } else {
            try {
                BINDER.submit(change).get(5, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                e.getCause().printStackTrace();
            } catch (InterruptedException | TimeoutException e) {
                // The observer goes on by itself.
            }
        }
    }
}
