/*
 * Sets the night theme according to the schedule kept in system settings. applyState and onIntent
 * read that schedule and do one of three things: ask UiModeManager for automatic mode, run a
 * NightThemeTimer, or cancel the timer's alarms and turn the theme off. NightThemeTimer works out
 * the on/off window from minute-of-day settings, sets the mode for now and arms exact alarms.
 * onIntent answers those alarms' actions with a new timer, which keeps the cycle going.
 * setNightMode applies a change only while Settings is in the foreground or the screen is off;
 * otherwise the mode waits in a screen-off listener that onIntent consumes.
 */
package com.samsung.android.app.routines.resources3.sep.action.nighttheme;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.action.AbstractAction;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Applies the night theme through UiModeManager, following the user's schedule settings.
 * getCurrentParam gives no state (null).
 */
public class NightThemeAction extends AbstractAction {
    /**
     * Each instance is used once. start() fills every field, and the other methods rely on it
     * having run, since until then the intents are null and the times are 0.
     */
    private static class NightThemeTimer {
        private Context context;
        /**
         * Minutes since midnight, read in start(). The defaults 1140 and 420 are 19:00 and 07:00.
         */
        private int onTimeMinutes;
        private int offTimeMinutes;
        /**
         * Epoch milliseconds of the window's start and end, set by isWithinNightTime. The wake-up
         * alarm is armed at the start and the sleep alarm at the end.
         */
        private long wakeUpTimeMillis;
        private long sleepTimeMillis;
        private AlarmManager alarmManager;
        private PendingIntent sleepIntent;
        private PendingIntent wakeUpIntent;

        public NightThemeTimer(Context context) {
            this.context = context;
            this.alarmManager = (AlarmManager) context.getSystemService("alarm");
        }

        /**
         * Unknown actions give null, which makes startAlarm and stopAlarm do nothing.
         */
        private PendingIntent getIntentForAction(String action) {
            if ("com.samsung.android.routine.NIGHT_THEME_SLEEP".equals(action)) {
                return this.sleepIntent;
            } else {
                return "com.samsung.android.routine.NIGHT_THEME_WAKEUP".equals(action) ? this.wakeUpIntent : null;
            }
        }

        /**
         * Unknown actions give -1, which always lies in the past, so startAlarm skips them.
         */
        private long getTimeForAction(String action) {
            if ("com.samsung.android.routine.NIGHT_THEME_SLEEP".equals(action)) {
                return this.sleepTimeMillis;
            } else {
                return "com.samsung.android.routine.NIGHT_THEME_WAKEUP".equals(action) ? this.wakeUpTimeMillis : -1L;
            }
        }

        /**
         * Called outside the window. It writes display_night_theme 0 before setNightMode, so the
         * setting changes even when the mode itself waits for screen-off. Both alarms are armed,
         * each only if its time still lies ahead.
         */
        private void notifySleep() {
            RoutineLog.info("SepPreloadNightThemeAction", "notifySleep");
            android.provider.Settings.System.putInt(this.context.getContentResolver(), "display_night_theme", 0);
            NightThemeAction.setNightMode(this.context, UiModeManager.MODE_NIGHT_NO);
            this.startAlarm("com.samsung.android.routine.NIGHT_THEME_WAKEUP");
            this.startAlarm("com.samsung.android.routine.NIGHT_THEME_SLEEP");
        }

        /**
         * Called inside the window. It turns the theme on, arms the end-of-window alarm and
         * cancels any wake-up alarm, since the start has already passed.
         */
        private void notifyWakeUp() {
            RoutineLog.info("SepPreloadNightThemeAction", "notifyWakeUp");
            android.provider.Settings.System.putInt(this.context.getContentResolver(), "display_night_theme", 1);
            NightThemeAction.setNightMode(this.context, UiModeManager.MODE_NIGHT_YES);
            this.startAlarm("com.samsung.android.routine.NIGHT_THEME_SLEEP");
            this.stopAlarm("com.samsung.android.routine.NIGHT_THEME_WAKEUP");
        }

        /**
         * Builds the window around today and records its bounds. With on at 19:00 and off at
         * 07:00: at 23:00 the window is today 19:00 to tomorrow 07:00, so inside; at 03:00 (180 <
         * 420) it is yesterday 19:00 to today 07:00, so inside; at 12:00 it is today 19:00 to
         * tomorrow 07:00, so outside. Equal on and off times make a 24-hour window that always
         * contains now. The ±1 day offsets rely on the calendar's lenient rollover across months.
         */
        private boolean isWithinNightTime() {
            TimeZone tz = TimeZone.getDefault();
            Calendar now = new GregorianCalendar(tz);
            now.setTime(new Date());
            Calendar startTime = new GregorianCalendar(tz);
            Calendar endTime = new GregorianCalendar(tz);
            int currentTime = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            int onTime = this.onTimeMinutes;
            int offTime = this.offTimeMinutes;
            if (onTime < offTime) {
                if (offTime <= currentTime) {
                    startTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + 1, onTime / 60, onTime % 60, 0);
                    endTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + 1, offTime / 60, offTime % 60, 0);
                } else {
                    startTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), onTime / 60, onTime % 60, 0);
                    endTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), offTime / 60, offTime % 60, 0);
                }
            } else if (currentTime >= 0 && currentTime < offTime) {
                startTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 1, onTime / 60, onTime % 60, 0);
                endTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), offTime / 60, offTime % 60, 0);
            } else {
                startTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), onTime / 60, onTime % 60, 0);
                endTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + 1, offTime / 60, offTime % 60, 0);
            }
            this.wakeUpTimeMillis = startTime.getTimeInMillis();
            this.sleepTimeMillis = endTime.getTimeInMillis();
            // Matching the on minute counts as inside even when now is not strictly after the
            // start instant.
            boolean isStartOver = now.after(startTime) || onTime == currentTime;
            boolean isEndBefore = now.before(endTime);
            RoutineLog.info("SepPreloadNightThemeAction", "isStartOver: " + isStartOver + "  isEndBefore: " + isEndBefore);
            return isStartOver && isEndBefore;
        }

        /**
         * Arms only times that are still ahead. setExact with RTC_WAKEUP fires at that wall-clock
         * time even while the device sleeps.
         */
        private void startAlarm(String mode) {
            RoutineLog.info("SepPreloadNightThemeAction", "startAlarm : " + mode);
            long timeInMillis = this.getTimeForAction(mode);
            if (System.currentTimeMillis() < timeInMillis) {
                PendingIntent pi = this.getIntentForAction(mode);
                if (pi != null) {
                    this.alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
                }

            }
        }

        private void stopAlarm(String mode) {
            RoutineLog.info("SepPreloadNightThemeAction", "stopAlarm : " + mode);
            PendingIntent pi = this.getIntentForAction(mode);
            if (pi != null) {
                this.alarmManager.cancel(pi);
            }

        }

        /**
         * Order matters here. The settings are read and the PendingIntents built before anything
         * uses them, and both old alarms are cancelled. isWithinNightTime must run before
         * notifyWakeUp or notifySleep, because it sets the times that startAlarm reads.
         */
        public void start() {
            RoutineLog.info("SepPreloadNightThemeAction", "NightThemeTimer: start()");
            this.onTimeMinutes = android.provider.Settings.System.getInt(this.context.getContentResolver(), "display_night_theme_on_time", 1140);

            this.offTimeMinutes = android.provider.Settings.System.getInt(this.context.getContentResolver(), "display_night_theme_off_time", 420);

            Intent intentToWake = new Intent(this.context, SepUnionReceiver.class);
            intentToWake.setAction("com.samsung.android.routine.NIGHT_THEME_WAKEUP");
            Intent intentToSleep = new Intent(this.context, SepUnionReceiver.class);
            intentToSleep.setAction("com.samsung.android.routine.NIGHT_THEME_SLEEP");
            // These use the same receiver, action and request code as the intents applyState
            // builds, so its cancels hit these alarms.
            this.wakeUpIntent = PendingIntent.getBroadcast(this.context, 0, intentToWake, 0);
            this.sleepIntent = PendingIntent.getBroadcast(this.context, 0, intentToSleep, 0);
            this.stopAlarm("com.samsung.android.routine.NIGHT_THEME_WAKEUP");
            this.stopAlarm("com.samsung.android.routine.NIGHT_THEME_SLEEP");
            if (this.isWithinNightTime()) {
                this.notifyWakeUp();
            } else {
                this.notifySleep();
            }

        }
    }

    /**
     * Returns true when the screen is off, meaning the change may go ahead now. With the screen
     * on, it registers a SCREEN_OFF filter through EventDelegation and returns false; the filter's
     * pending intent carries the mode. FLAG_UPDATE_CURRENT replaces that extra, so the last
     * requested mode is the one applied.
     */
    private static boolean deferUntilScreenOff(Context context, int mode) {
        PowerManager pm = (PowerManager) context.getSystemService("power");
        if (pm.isInteractive()) {
            RoutineLog.info("SepPreloadNightThemeAction", "SCREEN ON");
            Intent intent = new Intent(context, SepUnionReceiver.class);
            intent.setAction("com.samsung.android.routine.SCREEN_OFF");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mode", mode);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            EventDelegation.addIntentFilterListener(context, filter, pendingIntent);
            return false;
        } else {
            RoutineLog.info("SepPreloadNightThemeAction", "SCREEN OFF");
            return true;
        }
    }

    /**
     * True when any foreground process lists the settings package. A null process list counts as
     * not in the foreground.
     */
    private static boolean isSettingsInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        List< ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

        if (procInfos == null) {
            return false;
        } else {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                String[] pkgList;

                if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    pkgList = procInfo.pkgList;

                    for (String pkgName : pkgList) {
                        if (pkgName.equals("com.android.settings")) {
                            RoutineLog.info("SepPreloadNightThemeAction", "Settings in foreground");
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * The || short-circuits, so with Settings in the foreground no screen-off listener is
     * registered. A mode equal to the current one changes nothing. Only YES and NO are mirrored to
     * display_night_theme; AUTO leaves that setting as it is.
     */
    private static void setNightMode(Context context, int mode) {
        UiModeManager uim = (UiModeManager) context.getSystemService("uimode");
        int current_mode = uim.getNightMode();
        RoutineLog.info("SepPreloadNightThemeAction", "setNightMode = " + mode + ", current_mode = " + current_mode);
        if (isSettingsInForeground(context) || deferUntilScreenOff(context, mode)) {
            if (current_mode != mode) {
                if (mode == UiModeManager.MODE_NIGHT_YES) {
                    android.provider.Settings.System.putInt(context.getContentResolver(), "display_night_theme", 1);
                } else if (mode == UiModeManager.MODE_NIGHT_NO) {
                    android.provider.Settings.System.putInt(context.getContentResolver(), "display_night_theme", 0);
                }

                uim.setNightMode(mode);
            }
        } else {
            RoutineLog.info("SepPreloadNightThemeAction", "wait to change night mode until SCREEN_OFF");
        }
    }

    /**
     * param and isNegative are ignored. Unscheduled cancels the custom timer's alarms and sets off,
     * type 1 sets auto, type 2 runs the custom timer, other types do nothing. The result is always 1.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadNightThemeAction", "onAct: param=" + param);
        ContentResolver cv = context.getContentResolver();
        // A missing schedule flag counts as unscheduled, and a missing type defaults to 2, the
        // custom timer.
        boolean isNightThemeScheduled = android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled", 0) == 1;
        if (isNightThemeScheduled) {
            int timing = android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled_type", 2);
            if (timing == 1) {
                setNightMode(context, UiModeManager.MODE_NIGHT_AUTO);
            } else if (timing == 2) {
                (new NightThemeTimer(context)).start();
            }
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // Rebuilds the timer's intents with the same receiver, action and request code, so
            // these cancels match the alarms NightThemeTimer armed.
            for (String alarmAction : new String[] {"com.samsung.android.routine.NIGHT_THEME_WAKEUP", "com.samsung.android.routine.NIGHT_THEME_SLEEP"}) {
                Intent alarmIntent = new Intent(context, SepUnionReceiver.class);
                alarmIntent.setAction(alarmAction);
                alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alarmIntent, 0));
            }
            setNightMode(context, UiModeManager.MODE_NIGHT_NO);
        }

        return 1;
    }

    /**
     * Handles changes to the schedule settings, the timer's own alarms, and the deferred
     * screen-off change. Other actions are ignored.
     */
    @Override
    public void onIntent(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("action_night_theme")) {
            String data = intent.getDataString();
            ContentResolver cv = context.getContentResolver();
            // The data string is the URI of the changed setting. A type change acts only while the
            // schedule is on, and types other than 1 and 2 do nothing.
            if (data.equals(android.provider.Settings.System.getUriFor("display_night_theme_scheduled_type").toString())) {
                int isNightThemeScheduled = android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled", 0);
                int timing = android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled_type", 2);
                if (isNightThemeScheduled == 1) {
                    if (timing == 2) {
                        (new NightThemeTimer(context)).start();
                    } else if (timing == 1) {
                        setNightMode(context, UiModeManager.MODE_NIGHT_AUTO);
                    }
                }
            } else if (data.equals(android.provider.Settings.System.getUriFor("display_night_theme_on_time").toString()) || data.equals(android.provider.Settings.System.getUriFor("display_night_theme_off_time").toString())) {
                (new NightThemeTimer(context)).start();
            }
        } else if (action.equals("com.samsung.android.routine.NIGHT_THEME_SLEEP") || action.equals("com.samsung.android.routine.NIGHT_THEME_WAKEUP")) {
            // The timer sets the mode for the present time and arms the next alarms, while the
            // custom schedule is on.
            ContentResolver cv = context.getContentResolver();
            if (android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled", 0) == 1
                    && android.provider.Settings.System.getInt(cv, "display_night_theme_scheduled_type", 2) == 2) {
                (new NightThemeTimer(context)).start();
            }
        } else if (action.equals("com.samsung.android.routine.SCREEN_OFF")) {
            // A missing extra gives -1, and the mode is then left unchanged.
            int night_mode = intent.getIntExtra("mode", -1);
            if (night_mode == -1) {
                RoutineLog.info("SepPreloadNightThemeAction", "wrong night mode value is received. Do nothing");
            } else {
                setNightMode(context, night_mode);
            }

            // Rebuilds the pending intent registered in deferUntilScreenOff; extras do not affect
            // matching. The listener is then removed, so each deferred change is applied on one
            // screen-off only.
            Intent screenOffIntent = new Intent(context, SepUnionReceiver.class);
            screenOffIntent.setAction("com.samsung.android.routine.SCREEN_OFF");
            screenOffIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, screenOffIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            EventDelegation.removeIntentFilterListener(context, filter, pendingIntent);
        }

    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }
}
