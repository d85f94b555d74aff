package com.samsung.android.app.routines.feature.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.wearable.MessageEvent;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.feature.SavedRoutines;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The watch starts and stops a manual routine through the app's wearable listener service. This host
 * has no Play services: the wearable client that the app calls after each run to refresh the watch's
 * list answers that the Wearable API is not there, and that answer ends the run's work.
 */
@RunWith(RobolectricTestRunner.class)
public class WearListenerServiceTest {
    private Context context;
    private WearListenerService service;
    private final List<Throwable> undelivered = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        service = Robolectric.buildService(WearListenerService.class).create().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Play services hands the watch's messages to the service on a thread of the service's own. */
    private void deliver(MessageEvent event) throws InterruptedException {
        Thread thread = new Thread(() -> service.onMessageReceived(event));
        thread.start();
        thread.join();
    }

    /** The error that ended the n-th run's work came from the Wearable API, which is not there. */
    private void assertWearableApiReached(int runs) throws InterruptedException {
        await(() -> undelivered.size() == runs);
        Throwable cause = undelivered.get(runs - 1);
        while (!(cause instanceof ApiException)) {
            cause = cause.getCause();
        }
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, ((ApiException) cause).getStatusCode());
        assertTrue(cause.getMessage(), cause.getMessage().contains("Wearable.API"));
    }

    private static MessageEvent message(String path, String data) {
        return new MessageEvent() {
            @Override
            public int getRequestId() {
                return 1;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return data.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getSourceNodeId() {
                return "watch-node";
            }
        };
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean running(Routine routine) {
        return RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
    }

    @Test
    public void theWatchStartsAndStopsAManualRoutine() throws Exception {
        Routine routine = SavedRoutines.save(context, "Focus time", true);
        assertFalse(running(routine));

        deliver(message("routineStart", Long.toString(routine.getUuid())));
        await(() -> running(routine));
        assertWearableApiReached(1);

        deliver(message("routineStop", Long.toString(routine.getUuid())));
        await(() -> !running(routine));
        assertWearableApiReached(2);
    }
}
