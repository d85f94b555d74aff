package com.samsung.android.app.routines;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Test host (robolectric.properties): on the phone an observer registered without a handler hears
 * of a change on a binder thread, never on the thread that made the change, one change after the
 * other; Robolectric would call it on that thread. This host calls it on a thread of its own, in
 * order, as the phone does.
 */
@Implements(ContentObserver.class)
public class BinderThreadObservers {
    private static final ExecutorService BINDER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Binder:observers");
        thread.setDaemon(true);
        return thread;
    });

    @RealObject
    private ContentObserver observer;

    @Implementation
    protected void dispatchChange(boolean selfChange, Collection<Uri> uris, int flags, int userId) {
        Handler handler = ReflectionHelpers.getField(observer, "mHandler");
        Runnable change = () -> observer.onChange(selfChange, uris, flags, userId);
        if (handler == null) {
            BINDER.execute(change);
        } else {
            handler.post(change);
        }
    }
}
