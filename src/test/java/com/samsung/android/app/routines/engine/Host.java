package com.samsung.android.app.routines.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.Process;
import android.os.RemoteException;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.samsung.android.app.routines.QuietBetweenTests;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Does for the engine's tests what the phone's system does: starts the services that the app
 * asked for with the intents it sent, runs the jobs it scheduled, and lets the main thread and
 * the engine's own threads work until an expected state is reached.
 */
public final class Host {
    private final Application app;
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    public Host(Application app) {
        this.app = app;
        installWorkManager(app);
        if (Boolean.getBoolean("engine.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
    }

    /**
     * WorkManager as the app's start-up initializer sets it up (the host creates no provider
     * before it is asked), with its work run on the thread that hands it on: the receivers that
     * hear locale changes and updates enqueue work.
     */
    private static void installWorkManager(Application app) {
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                // The host leaves the process name unset, which WorkManager takes for another process.
                .setDefaultProcessName(app.getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Whether the app has asked for this service since the host began. */
    boolean started(Class<? extends Service> cls) {
        return services.containsKey(cls);
    }

    /** Starts every service that the app has asked for so far, in order, as the system would. */
    @SuppressWarnings("unchecked")
    void runStartedServices() {
        ShadowLooper.idleMainLooper();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> controller = services.get(cls);
                if (controller == null) {
                    controller = Robolectric.buildService(cls, intent).create();
                    services.put(cls, controller);
                }
                controller.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Whether the app has sent this broadcast since the call, as a receiver of the app hears it on
     * the main thread (the host's list of sent broadcasts is not safe to read while the app's
     * threads send).
     */
    BooleanSupplier listenFor(String action) {
        AtomicBoolean heard = new AtomicBoolean();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.set(true);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        return heard::get;
    }

    /** Runs the job that the app scheduled under this id, as the job scheduler would. */
    @SuppressWarnings("unchecked")
    public JobService runJob(int jobId) throws Exception {
        // Broadcasts sent so far reach their receivers first.
        ShadowLooper.idleMainLooper();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(jobId);
        if (job == null) {
            throw new AssertionError("job " + jobId + " is not scheduled");
        }
        scheduler.cancel(jobId);
        Class<? extends JobService> cls = (Class<? extends JobService>) Class.forName(job.getService().getClassName());
        JobService service = Robolectric.buildService(cls).create().get();
        service.onStartJob(parameters(jobId, job.getExtras()));
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static JobParameters parameters(int jobId, PersistableBundle extras) throws Exception {
        for (Constructor<?> constructor : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length < 3) {
                continue;
            }
            Object[] args = new Object[types.length];
            boolean idSet = false;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = idSet ? 0 : jobId;
                    idSet = true;
                } else if (types[i] == boolean.class) {
                    args[i] = false;
                } else if (types[i] == long.class) {
                    args[i] = 0L;
                } else if (types[i] == PersistableBundle.class) {
                    args[i] = extras;
                }
            }
            constructor.setAccessible(true);
            return (JobParameters) constructor.newInstance(args);
        }
        throw new IllegalStateException("no JobParameters constructor");
    }

    /**
     * Another app's call on one of the app's providers, delivered as the system delivers it:
     * with the calling package that the provider reads.
     */
    Bundle callFrom(String callingPackage, String authority, String method, String arg, Bundle extras)
            throws RemoteException {
        return provider(authority).getIContentProvider().call(caller(callingPackage), authority, method, arg, extras);
    }

    /** Another app's query on one of the app's providers, with the calling package. */
    Cursor queryFrom(String callingPackage, Uri uri) throws RemoteException {
        return provider(uri.getAuthority()).getIContentProvider().query(caller(callingPackage), uri, null, null, null);
    }

    private ContentProvider provider(String authority) {
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(authority)) {
            return client.getLocalContentProvider();
        }
    }

    private static AttributionSource caller(String callingPackage) {
        return new AttributionSource.Builder(Process.myUid()).setPackageName(callingPackage).build();
    }

    /** Waits as waitUntil does, starting the services that the app asks for meanwhile. */
    void waitUntilServed(BooleanSupplier state) throws InterruptedException {
        waitUntil(() -> {
            runStartedServices();
            return state.getAsBoolean();
        });
    }

    /**
     * Lets the work that the test set off end before the test does (the engine's own threads,
     * Rx's workers, the services' handler threads), so that none of it reaches into the next
     * test's host.
     */
    static void settle() {
        QuietBetweenTests.letAppWorkersEnd(ShadowLooper::idleMainLooper);
    }

    /** Lets the main thread and the engine's threads work until the state holds, for up to 30 s. */
    static void waitUntil(BooleanSupplier state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The clock moves on with the wall clock, so that messages sent with a delay, on the
            // main thread and the engine's own threads, come due.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
