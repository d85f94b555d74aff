package com.samsung.android.app.routines.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.fan.FanApp;
import com.routines.standin.lamp.LampApp;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The providers that other apps call: an app that publishes commands reports one of its trigger
 * commands, which starts the routine that waits for it; a plug-in app asks which routines use its
 * condition and in what state.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private static final String TRIGGER_AUTHORITY = "com.samsung.android.app.routines.commandtrigger";
    private static final String INFO = "content://com.samsung.android.app.routines.routineinfoprovider/";

    private Fixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new Fixture(RuntimeEnvironment.getApplication());
        fixture.discover();
    }

    @After
    public void tearDown() throws InterruptedException {
        Host.settle();
    }

    private int saveCoffeeRoutine() throws InterruptedException {
        Routine routine = new Routine();
        routine.setName("Coffee is ready");
        routine.setEnabled(true);
        routine.addCondition(fixture.condition(fixture.app.getPackageName(), CoffeeApp.BREWED, "", ""));
        routine.addAction(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));
        int id = ExecutionFactory.provideRunStore(fixture.app).insertRoutine(routine).blockingGet();
        // The engine arms the trigger in the coffee app.
        fixture.host.waitUntilServed(() -> !CoffeeApp.getArmedTriggers().isEmpty());
        return id;
    }

    /** The coffee is brewed: the app reports the armed trigger. */
    private void brewed() throws Exception {
        for (int actionId : CoffeeApp.getArmedTriggers()) {
            fixture.host.callFrom(CoffeeApp.PACKAGE, TRIGGER_AUTHORITY, "method_TRIGGER", CoffeeApp.BREWED,
                    CoffeeApp.brewedReport(actionId));
        }
        fixture.host.runStartedServices();
    }

    @Test
    public void theCoffeeAppsTriggerStartsTheRoutine() throws Exception {
        saveCoffeeRoutine();

        brewed();

        fixture.host.waitUntilServed(() -> "on".equals(LampApp.getPower()));
    }

    @Test
    public void anotherAppCannotReportTheCoffeeAppsTrigger() throws Exception {
        saveCoffeeRoutine();
        // The saved routine's own condition work ends first, so that only the report is left to check.
        Host.settle();
        fixture.host.runStartedServices();

        fixture.host.callFrom(FanApp.PACKAGE, TRIGGER_AUTHORITY, "method_TRIGGER", CoffeeApp.BREWED,
                CoffeeApp.brewedReport(CoffeeApp.getArmedTriggers().get(0)));

        // Nothing is passed on to the routine service.
        assertNull(shadowOf(fixture.app).getNextStartedService());
    }

    @Test
    public void aPluginAppSeesTheRoutinesThatUseItsCondition() throws Exception {
        int id = fixture.saveDoorRoutine(fixture.action(LampApp.PACKAGE, LampApp.ACTION_POWER, "On", "on"));

        try (Cursor status = fixture.host.queryFrom(LampApp.PACKAGE, Uri.parse(INFO + "condition_status/" + LampApp.CONDITION_DOOR_OPEN))) {
            assertEquals(1, status.getCount());
            assertTrue(status.moveToFirst());
            assertEquals(1, status.getInt(status.getColumnIndex("enabled")));
            assertEquals("open", status.getString(status.getColumnIndex("intent_param")));
        }
        try (Cursor routines = fixture.host.queryFrom(LampApp.PACKAGE, Uri.parse(INFO + "routines?condition_tag=" + LampApp.CONDITION_DOOR_OPEN))) {
            assertTrue(routines.moveToFirst());
            assertEquals(id, routines.getInt(routines.getColumnIndex("_id")));
            assertEquals("Door open", routines.getString(routines.getColumnIndex("name")));
        }
        // Another app sees none of them.
        try (Cursor status = fixture.host.queryFrom(FanApp.PACKAGE, Uri.parse(INFO + "condition_status/" + LampApp.CONDITION_DOOR_OPEN))) {
            assertEquals(0, status.getCount());
        }
    }

    @Test
    public void aRoutineIsRenamedThroughAnIdPlaceholder() throws Exception {
        int id = fixture.manualRoutine("Coffee time");
        ContentValues values = new ContentValues();
        values.put("name", "Tea time");

        assertEquals(1, fixture.app.getContentResolver().update(RawRoutine.CONTENT_URI, values, "_id=?",
                new String[] {String.valueOf(id)}));
        assertEquals("Tea time", DaoProvider.getRoutineDao().getRoutineByRowId(fixture.app, id).getName());
    }
}
