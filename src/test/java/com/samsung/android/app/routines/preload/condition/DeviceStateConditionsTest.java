package com.samsung.android.app.routines.preload.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preload.condition.dexmode.DexModeCondition;
import com.samsung.android.app.routines.preload.condition.manualexecution.ManualExecutionCondition;
import com.samsung.android.app.routines.preload.condition.nightmode.NightModeCondition;
import com.samsung.android.app.routines.preload.condition.nighttheme.NightThemeCondition;
import com.samsung.android.app.routines.preload.condition.wiredheadset.WiredHeadsetCondition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Issue 11, the device-state conditions of preload/condition: each arms itself through the event
 * delegation when the engine enables it, turns true and false as its event comes (through
 * SepUnionReceiver), reports each change to the engine, and stops listening when disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateConditionsTest {
    private Context context;
    private ConditionTestSupport engine;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
    }

    private void plugHeadset(int state) {
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
    }

    @Test
    public void wiredHeadsetTurnsTrueOnPlugAndFalseOnUnplug() {
        engine.enable("connected_headset", "");
        assertFalse(engine.isSatisfied("connected_headset", ""));

        plugHeadset(1);
        assertEquals(Collections.singletonList("connected_headset"), engine.takeNotified());
        assertTrue(engine.isSatisfied("connected_headset", ""));
        assertFalse(engine.isSatisfied("connected_headset", "", true));

        plugHeadset(0);
        assertEquals(Collections.singletonList("connected_headset"), engine.takeNotified());
        assertFalse(engine.isSatisfied("connected_headset", ""));

        engine.disable("connected_headset", "");
        plugHeadset(1);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void dexModeFollowsTheDeskMode() {
        engine.enable("dex_mode_on", "");
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_DESK);
        context.sendBroadcast(new Intent(UiModeManager.ACTION_ENTER_DESK_MODE));
        assertEquals(Collections.singletonList("dex_mode_on"), engine.takeNotified());
        assertTrue(engine.isSatisfied("dex_mode_on", ""));

        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        context.sendBroadcast(new Intent(UiModeManager.ACTION_EXIT_DESK_MODE));
        assertEquals(Collections.singletonList("dex_mode_on"), engine.takeNotified());
        assertFalse(engine.isSatisfied("dex_mode_on", ""));
    }

    @Test
    public void nightModeFollowsTheConfiguration() {
        engine.enable("night_mode", "");
        RuntimeEnvironment.setQualifiers("+night");
        context.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        assertEquals(Collections.singletonList("night_mode"), engine.takeNotified());
        assertTrue(engine.isSatisfied("night_mode", ""));

        RuntimeEnvironment.setQualifiers("+notnight");
        context.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        assertEquals(Collections.singletonList("night_mode"), engine.takeNotified());
        assertFalse(engine.isSatisfied("night_mode", ""));
    }

    @Test
    public void nightThemeFollowsItsSchedule() {
        engine.enable("condition_night_theme", "");
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 1);
        assertTrue(engine.takeNotified().contains("condition_night_theme"));
        assertTrue(engine.isSatisfied("condition_night_theme", ""));

        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 0);
        assertTrue(engine.takeNotified().contains("condition_night_theme"));
        assertFalse(engine.isSatisfied("condition_night_theme", ""));

        engine.disable("condition_night_theme", "");
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 1);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void manualRunIsNeverSatisfiedByTheDevice() {
        engine.enable("manual_execute", "");
        assertFalse(engine.isSatisfied("manual_execute", ""));
        assertEquals(context.getString(com.samsung.android.app.routines.R.string.manual_execute_action_enabled_label),
                engine.label("manual_execute", "", false));
    }
}
