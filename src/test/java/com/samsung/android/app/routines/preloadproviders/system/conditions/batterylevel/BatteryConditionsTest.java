package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.system.conditions.charging.BatteryPluggedCondition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The battery conditions: battery level (below, or at or above, a percent) and charging
 * (any, wired or wireless), armed on the battery broadcasts through the event delegation when the
 * engine turns them on for a saved routine, which starts and stops with them.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryConditionsTest {
    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
    }

    /** The battery service's sticky state. */
    private void battery(int level, int status, int plugged) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        ConditionTestSupport.idle();
    }

    @Test
    public void batteryLevelBelowAndAboveAPercent() throws Exception {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        int routine = engine.saveRoutine("battery_condition", "20;-1");
        assertFalse(engine.isSatisfied("battery_condition", "20;-1"));
        assertTrue(engine.isSatisfied("battery_condition", "20;1"));

        battery(19, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("battery_condition", "20;1"));
        assertEquals("Battery below 20%", engine.label("battery_condition", "20;-1", false));
        // An unreadable parameter is below 5 percent.
        assertFalse(engine.isSatisfied("battery_condition", "low"));
        assertEquals("Battery below 5%", engine.label("battery_condition", "low", false));

        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        engine.waitUntilRunning(routine, false);

        engine.deleteRoutine(routine, "battery_condition");
        battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void chargingByAnyWiredOrWirelessCharger() throws Exception {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        int routine = engine.saveRoutine("plugged_battery", "4");
        assertFalse(engine.isSatisfied("plugged_battery", "4"));

        battery(50, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        engine.waitUntilRunning(routine, true);
        assertTrue(engine.isSatisfied("plugged_battery", "2"));
        assertFalse(engine.isSatisfied("plugged_battery", "3"));
        // Negated: not charging.
        assertFalse(engine.isSatisfied("plugged_battery", "4", true));

        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        engine.waitUntilRunning(routine, false);
        assertTrue(engine.isSatisfied("plugged_battery", "4", true));
        // A charging type that is not a number never holds.
        assertFalse(engine.isSatisfied("plugged_battery", "any"));
    }
}
