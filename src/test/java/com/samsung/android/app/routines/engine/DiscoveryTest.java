package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.routines.standin.PluginApps;
import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Discovery: once a plug-in app is installed, the metadata job finds the actions and conditions
 * that the installed apps offer (SDK v2 meta-data on providers, SDK v3 meta-data on the
 * application, command providers), stores them and announces the end of loading.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private Application app;
    private Host host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PluginApps.install(app);
        shadowOf(app).grantPermissions("com.samsung.android.permission.sdk.command.ACCESS_COMMANDS");
        host = new Host(app);
    }

    @After
    public void tearDown() throws InterruptedException {
        Host.settle();
    }

    @Test
    public void installedPluginAppsAreFoundAndStored() throws Exception {
        // The routine service watches package events through the event delegation.
        Robolectric.buildService(RoutineService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + FanApp.PACKAGE)));
        host.runStartedServices();

        BooleanSupplier loaded = host.listenFor(Fixture.LOADING_COMPLETE);
        host.runJob(4096);
        Host.waitUntil(loaded);

        RoutineAction lamp = DaoProvider.getActionDao().getActionByTag(app, LampApp.PACKAGE, LampApp.ACTION_POWER);
        assertNotNull(lamp);
        assertEquals("Desk lamp", app.getPackageManager().getResourcesForApplication(LampApp.PACKAGE)
                .getString(lamp.getLabelResourceId()));
        RoutineAction fan = DaoProvider.getActionDao().getActionByTag(app, FanApp.PACKAGE, FanApp.ACTION_SPEED);
        assertNotNull(fan);
        assertEquals("v3", fan.getComponentType());
        assertNotNull(DaoProvider.getActionDao().getActionByTag(app, app.getPackageName(), CoffeeApp.WARMER));
        RoutineCondition door = DaoProvider.getConditionDao().getConditionByTag(app, LampApp.PACKAGE, LampApp.CONDITION_DOOR_OPEN);
        assertNotNull(door);
        RoutineCondition brewed = DaoProvider.getConditionDao().getConditionByTag(app, app.getPackageName(), CoffeeApp.BREWED);
        assertTrue(brewed.getAttributes().contains("moment_trigger"));
    }
}
