package com.samsung.android.app.routines.preload.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.UiModeManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.provider.Settings;

import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preload.ConditionTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

/**
 * The device-state conditions: each arms itself when the engine enables it for a saved
 * routine (through the event delegation and SepUnionReceiver, or PreloadConditionService's fold
 * watcher), turns true and false as its event comes, and the routine on it starts and stops; once
 * disabled it stops listening.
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
    public void wiredHeadsetTurnsTrueOnPlugAndFalseOnUnplug() throws Exception {
        int routine = engine.saveRoutine("connected_headset", "");
        assertFalse(engine.isSatisfied("connected_headset", ""));

        plugHeadset(1);
        engine.waitUntilRunning(routine, true);
        assertTrue(engine.isSatisfied("connected_headset", ""));
        assertFalse(engine.isSatisfied("connected_headset", "", true));

        plugHeadset(0);
        engine.waitUntilRunning(routine, false);
        assertFalse(engine.isSatisfied("connected_headset", ""));

        engine.deleteRoutine(routine, "connected_headset");
        plugHeadset(1);
        assertTrue(engine.takeNotified().isEmpty());
    }

    @Test
    public void dexModeFollowsTheDeskMode() throws Exception {
        int routine = engine.saveRoutine("dex_mode_on", "");
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_DESK);
        context.sendBroadcast(new Intent(UiModeManager.ACTION_ENTER_DESK_MODE));
        engine.waitUntilRunning(routine, true);

        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        context.sendBroadcast(new Intent(UiModeManager.ACTION_EXIT_DESK_MODE));
        engine.waitUntilRunning(routine, false);
    }

    @Test
    public void nightModeFollowsTheConfiguration() throws Exception {
        int routine = engine.saveRoutine("night_mode", "");
        RuntimeEnvironment.setQualifiers("+night");
        context.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        engine.waitUntilRunning(routine, true);

        RuntimeEnvironment.setQualifiers("+notnight");
        context.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        engine.waitUntilRunning(routine, false);
    }

    @Test
    public void nightThemeFollowsItsSchedule() throws Exception {
        int routine = engine.saveRoutine("condition_night_theme", "");
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 1);
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("condition_night_theme", "", true));

        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 0);
        engine.waitUntilRunning(routine, false);

        engine.deleteRoutine(routine, "condition_night_theme");
        Settings.System.putInt(context.getContentResolver(), "display_night_theme_scheduled", 1);
        assertTrue(engine.takeNotified().isEmpty());
    }

    /** The lid folding sensor reads 3 when the phone is open and 2 when it is half folded. */
    private void lid(Sensor sensor, int state) {
        shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {state}).build());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void foldStateFollowsTheLidSensor() throws Exception {
        Sensor sensor = ShadowSensor.newInstance(65697);
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(sensor);
        // With the screen off, the phone goes by the lid sensor alone.
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(false);
        int routine = engine.saveRoutine("fold_state", "1");

        lid(sensor, 3);
        engine.waitUntilRunning(routine, true);
        assertFalse(engine.isSatisfied("fold_state", "2"));

        lid(sensor, 2);
        engine.waitUntilRunning(routine, false);
        assertTrue(engine.isSatisfied("fold_state", "2"));
        // An unreadable state never holds.
        assertFalse(engine.isSatisfied("fold_state", "open"));
    }

    @Test
    public void foldStateSeesThePhoneOpenedFromFoldedWithTheScreenOn() {
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(true);
        // A folded phone left its fold state stored; now it is unfolded and the lid reads open.
        Pref.putSharedPrefsData(context, "pref_key_fold_state_prev_value", "true");
        Pref.putSharedPrefsData(context, "pref_key_sensor_mode", "3");
        assertTrue(engine.isSatisfied("fold_state", "1"));
    }

    @Test
    public void homeScreenButtonAsksTheLauncherToPinAWidgetForTheRoutine() throws Exception {
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        int routine = engine.saveRoutine("home_screen_widget_button_condition", "");
        // The pin request's answer comes back to the widget provider for this routine.
        assertNotNull(PendingIntent.getBroadcast(context, routine,
                new Intent("com.samsung.android.app.routines.widget_callback").setClass(context, RoutineAppWidgetProvider.class),
                PendingIntent.FLAG_NO_CREATE));
        // The button, not the device, runs it.
        assertFalse(engine.isSatisfied("home_screen_widget_button_condition", ""));
    }

    @Test
    public void manualRunIsNeverSatisfiedByTheDevice() {
        engine.enable("manual_execute", "");
        assertFalse(engine.isSatisfied("manual_execute", ""));
        assertEquals(context.getString(com.samsung.android.app.routines.R.string.manual_execute_action_enabled_label),
                engine.label("manual_execute", "", false));
    }
}
