package com.samsung.android.app.routines;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test host (META-INF/services): on the phone the app's process lives on, while this host makes a
 * new app for each test in one process. Before each test this lets the work that the last test's
 * app left running on its own threads end (up to 10 s), then forgets the content providers that such
 * late work opened with the last test's app, so that each test reaches its own app's providers and
 * database, the file provider's roots, which it keeps under the last test's app folders, and the
 * engine's requester and the smart-home link's aggregator, which keep the app they were made with.
 */
public class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        letAppWorkersEnd(() -> { });
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            Class.forName("org.robolectric.shadows.ShadowContentResolver", true, loader).getMethod("reset").invoke(null);
            Field roots = Class.forName("androidx.core.content.FileProvider", true, loader).getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // The engine's requester keeps the Application it was first asked with, for the
            // process: the next test's app would not see the screens it starts.
            Field requester = Class.forName(
                    "com.samsung.android.app.routines.domainmodel.core.coordinator.impl.CoordinatorRequester", true, loader)
                    .getDeclaredField("instance");
            requester.setAccessible(true);
            requester.set(null, null);
            // So does the smart-home link's aggregator, which binds the smart-home app with it.
            Field aggregator = Class.forName(
                    "com.samsung.android.sdk.smartthings.companionservice.SubscriptionAggregator", true, loader)
                    .getDeclaredField("instance");
            aggregator.setAccessible(true);
            aggregator.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits, for up to 10 s, until none of the app's worker threads has run for five rounds of
     * 20 ms; eachRound runs at the start of each round (the engine's tests let the main thread work).
     */
    public static void letAppWorkersEnd(Runnable eachRound) {
        int quiet = 0;
        long end = System.currentTimeMillis() + 10_000;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            eachRound.run();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread != Thread.currentThread() && thread.getState() == Thread.State.RUNNABLE
                        && isAppWorker(thread.getName())) {
                    busy = true;
                }
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The threads that the app's work runs on: Rx's workers, executors, its own and its handler threads. */
    private static boolean isAppWorker(String name) {
        return name.startsWith("Rx") || name.startsWith("pool-") || name.startsWith("AsyncTask")
                || name.startsWith("Thread-") || name.startsWith("Binder:") || name.startsWith("WM.")
                || name.equals("CoordinatorHandlerThread") || name.equals("RoutineServiceProcessControllerT");
    }
}
