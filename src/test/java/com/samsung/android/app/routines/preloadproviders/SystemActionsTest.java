package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.actAll;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.context;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.current;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.recover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.routines.standin.ReadOnlyProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.preloadproviders.system.actions.focusmode.FocusModeConfigActivity;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;
import java.util.List;

/**
 * A system action switches a device mode as the routine asks, reports the present mode as the
 * parameter the engine reserves, and puts it back; actions whose state cannot be read back
 * (screen on, flashlight, focus mode) are undone by their negative side.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemActionsTest {
    @Before
    public void setUp() {
        PreloadActions.installRegistry();
    }

    @Test
    public void keepScreenOn() {
        performOk(action("screen_on", "1", false));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The negative side (the routine ending) lets the screen go off again.
        performOk(action("screen_on", "1", true));
        assertFalse(lock.isHeld());
    }

    @Test
    public void nightMode() {
        UiModeManager uiMode = context().getSystemService(UiModeManager.class);
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_NO);
        String reserved = current("night_mode");
        assertEquals(String.valueOf(UiModeManager.MODE_NIGHT_NO), reserved);

        performOk(action("night_mode", String.valueOf(UiModeManager.MODE_NIGHT_YES), false));
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());

        recover("night_mode", reserved);
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
    }

    /** The wellbeing app's focus modes, as its provider serves them. */
    public static final class WellbeingProvider extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"name", "modeId"});
            if (uri.getPath().startsWith("/focusMode")) {
                for (Object[] mode : new Object[][]{{"Work", 3}, {"Study", 7}}) {
                    if (args == null || args[0].equals(String.valueOf(mode[1]))) {
                        cursor.addRow(mode);
                    }
                }
            }
            return cursor;
        }
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf((android.app.Application) context()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void focusModeIsChosenFromTheWellbeingAppAndStartedThere() {
        Robolectric.setupContentProvider(WellbeingProvider.class, "com.samsung.android.forest.db");
        // The setup screen lists the app's modes, the saved one checked; the user picks Work.
        Activity screen = ConfigScreens.open(ConfigScreens.action("routine_focus_mode",
                FocusModeConfigActivity.class, "7", 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = ConfigScreens.result(screen);
        assertEquals("3", result.getStringExtra("intent_params"));
        assertEquals("Work", result.getStringExtra("label_params"));

        // The action asks the app to start that mode; a mode the app lacks is refused.
        performOk(action("routine_focus_mode", "3", false));
        Intent start = lastBroadcast("com.samsung.android.forest.focus.START_FOCUS_MODE_EXTERNAL");
        assertEquals("com.samsung.android.forest", start.getPackage());
        assertEquals(3, start.getIntExtra("mode_id", -1));
        assertEquals("-1", PreloadActions.call("onAct", "routine_focus_mode", "5", false, false).getString("return"));

        // The mode cannot be read back: the engine recovers by the negative side, which ends it.
        assertEquals(null, current("routine_focus_mode"));
        PreloadActions.call("onAct", "routine_focus_mode", null, true, true);
        assertEquals("com.samsung.android.forest", lastBroadcast("com.samsung.android.forest.focus.END_FOCUS_MODE_EXTERNAL").getPackage());
    }

    @Test
    public void instantSession() {
        Settings.Secure.putInt(context().getContentResolver(), "bluetooth_cast_mode", 0);
        String reserved = current("instant_session");
        assertEquals("0;0;0", reserved);

        performOk(action("instant_session", "1;1;-1", false));
        assertEquals(1, Settings.Secure.getInt(context().getContentResolver(), "bluetooth_cast_mode", -1));
        assertEquals(1, Settings.Secure.getInt(context().getContentResolver(), "bluetooth_cast_range", -1));

        recover("instant_session", reserved);
        assertEquals(0, Settings.Secure.getInt(context().getContentResolver(), "bluetooth_cast_mode", -1));
        assertEquals(0, Settings.Secure.getInt(context().getContentResolver(), "bluetooth_cast_range", -1));
    }

    @Test
    public void nightThemeWaitsForTheScreenToGoOff() {
        UiModeManager uiMode = context().getSystemService(UiModeManager.class);
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_YES);
        PowerManager power = context().getSystemService(PowerManager.class);
        shadowOf(power).setIsInteractive(true);

        // Not scheduled: the light theme, but not while the user looks at the screen.
        performOk(action("action_night_theme", "1", false));
        assertEquals(UiModeManager.MODE_NIGHT_YES, uiMode.getNightMode());

        shadowOf(power).setIsInteractive(false);
        context().sendBroadcast(new Intent(context(), SepUnionReceiver.class)
                .setAction("com.samsung.android.routine.SCREEN_OFF").putExtra("mode", UiModeManager.MODE_NIGHT_NO));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UiModeManager.MODE_NIGHT_NO, uiMode.getNightMode());
        assertEquals(0, Settings.System.getInt(context().getContentResolver(), "display_night_theme", -1));
    }

    @Test
    public void nightThemeCustomScheduleKeepsItsAlarmsUntilItIsTurnedOff() {
        ContentResolver resolver = context().getContentResolver();
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        Settings.System.putInt(resolver, "display_night_theme_scheduled", 1);
        Settings.System.putInt(resolver, "display_night_theme_scheduled_type", 2);
        // The dark theme's window opens in two hours and closes in four.
        Settings.System.putInt(resolver, "display_night_theme_on_time", (minutes + 120) % 1440);
        Settings.System.putInt(resolver, "display_night_theme_off_time", (minutes + 240) % 1440);
        performOk(action("action_night_theme", "1", false));
        ShadowAlarmManager alarms = shadowOf(context().getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // An alarm goes off: the schedule goes on, both alarms are armed again.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("com.samsung.android.routine.NIGHT_THEME_SLEEP".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                alarms.fireAlarm(alarm);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, alarms.getScheduledAlarms().size());

        // The schedule is turned off: the routine's run leaves no alarm behind.
        Settings.System.putInt(resolver, "display_night_theme_scheduled", 0);
        performOk(action("action_night_theme", "1", false));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void performanceMode() {
        Settings.Secure.putInt(context().getContentResolver(), "sem_perfomance_mode", 0);
        String reserved = current("specific_performance_mode");
        performOk(action("specific_performance_mode", "2", false));
        assertEquals("2", current("specific_performance_mode"));
        recover("specific_performance_mode", reserved);
        assertEquals("0", current("specific_performance_mode"));
    }

    @Test
    public void unlockIsTrustedWhileARoutineAsksForIt() {
        Application app = (Application) context();
        assertEquals("1", actAll("trust_lock", "1", false, "1"));
        assertEquals("true", Pref.getSharedPrefsData(app, "grant_required"));
        Intent grant = shadowOf(app).getNextStartedService();
        assertEquals(SepRoutineTrustAgentService.class.getName(), grant.getComponent().getClassName());
        Robolectric.buildService(SepRoutineTrustAgentService.class, grant).create().startCommand(0, 1);

        // No routine asks any more: trust is no longer granted.
        actAll("trust_lock", "", false);
        assertEquals(null, Pref.getSharedPrefsData(app, "grant_required"));
    }

    @Test
    public void flashlight() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = context().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));

        performOk(action("flash", "1", false));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The torch's state cannot be read back: the engine recovers it by the negative side.
        assertEquals(null, current("flash"));
        PreloadActions.call("onAct", "flash", null, true, true);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void hardKey() {
        assertEquals("0", current("hard_key"));
        assertEquals("Back", label(action("hard_key", "4", false)));
        performOk(action("hard_key", "4", false));
    }
}
