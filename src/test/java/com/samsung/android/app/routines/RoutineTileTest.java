package com.samsung.android.app.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.IQSTileService;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.ui.others.OtherScreensHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The quick-settings tile as the system's quick panel runs it: binds the tile service with its
 * own service and token, starts listening and forwards taps. The tile turns routines on and off,
 * and shows their state once the engine asks it to update; on a locked phone a tap waits for the
 * unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineTileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<RoutineTile> controller;
    private IQSTileService panel;

    @Before
    public void bindAsTheQuickPanelDoes() throws Exception {
        new OtherScreensHost(app);
        Binder qsService = new Binder();
        qsService.attachInterface(new IQSService.Default(), IQSService.class.getName());
        Intent bind = new Intent(TileService.ACTION_QS_TILE).setClass(app, RoutineTile.class)
                .putExtra(TileService.EXTRA_SERVICE, qsService)
                .putExtra(TileService.EXTRA_TOKEN, new Binder());
        controller = Robolectric.buildService(RoutineTile.class, bind).create();
        panel = IQSTileService.Stub.asInterface(controller.get().onBind(bind));
        panel.onStartListening();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Tile tile() {
        return controller.get().getQsTile();
    }

    /** The start the engine sends the tile when routines are turned on or off, to the same service. */
    private void deliverTileUpdate() throws InterruptedException {
        Intent update = null;
        for (int i = 0; i < 250 && update == null; i++) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next == null) {
                Thread.sleep(20);
                idle();
            } else if (RoutineTile.class.getName().equals(next.getComponent().getClassName())) {
                update = next;
            }
        }
        assertEquals("com.samsung.android.app.routines.ACTION_UPDATE_TILE_STATE", update.getAction());
        controller.withIntent(update).startCommand(0, 1);
    }

    @Test
    public void aTapTurnsRoutinesOffAndTheTileFollows() throws Exception {
        assertEquals(app.getString(R.string.app_name_tile), tile().getLabel().toString());
        assertEquals(Tile.STATE_ACTIVE, tile().getState());

        panel.onClick(new Binder());
        OtherScreensHost.waitUntil(() -> !ServiceStatus.isRoutineEnabled(app));
        assertFalse(ServiceStatus.isRoutineEnabled(app));
        deliverTileUpdate();
        assertEquals(Tile.STATE_INACTIVE, tile().getState());

        panel.onClick(new Binder());
        OtherScreensHost.waitUntil(() -> ServiceStatus.isRoutineEnabled(app));
        assertTrue(ServiceStatus.isRoutineEnabled(app));
        deliverTileUpdate();
        assertEquals(Tile.STATE_ACTIVE, tile().getState());
    }

    @Test
    public void onALockedPhoneATapWaitsForTheUnlock() throws Exception {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsDeviceLocked(true);
        shadowOf(keyguard).setKeyguardLocked(true);
        panel.onClick(new Binder());
        idle();
        assertTrue(ServiceStatus.isRoutineEnabled(app));

        shadowOf(keyguard).setIsDeviceLocked(false);
        shadowOf(keyguard).setKeyguardLocked(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertFalse(ServiceStatus.isRoutineEnabled(app));
        assertEquals(Tile.STATE_INACTIVE, tile().getState());
    }
}
