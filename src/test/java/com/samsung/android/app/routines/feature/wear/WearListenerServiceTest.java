package com.samsung.android.app.routines.feature.wear;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.wearable.MessageEvent;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.feature.SavedRoutines;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The watch starts and stops a manual routine through the app's wearable listener service. */
@RunWith(RobolectricTestRunner.class)
public class WearListenerServiceTest {
    private Context context;
    private WearListenerService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreloadInteractions.setFactory(new SepPreloadFactory());
        service = Robolectric.buildService(WearListenerService.class).create().get();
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

        service.onMessageReceived(message("routineStart", Long.toString(routine.getUuid())));
        await(() -> running(routine));

        service.onMessageReceived(message("routineStop", Long.toString(routine.getUuid())));
        await(() -> !running(routine));
    }
}
