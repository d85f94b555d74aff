/*
 * Applies the system night theme from Settings.System values, either by switching UiModeManager
 * directly or by running a custom on/off schedule with exact alarms. onAct and
 * onObserveStateChanged read the scheduled switch and type, and a custom schedule goes through
 * NightThemeTimer. That timer computes the current or next window, sets the mode, and arms alarms
 * whose broadcasts return through SepUnionReceiver to onObserveStateChanged, which restarts the
 * timer. Mode changes from this class go through setNightMode, which applies them only while
 * Settings is in the foreground or the screen is off. Otherwise it registers a screen-off
 * delegation that carries the mode and applies it later.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadNightThemeAction extends SepPreloadAction {
    private static final String TAG = SepPreloadNightThemeAction.class.getSimpleName();

    // OFF value for switch
    private static final int OFF = 0;

    // ON value for switch
    private static final int ON = 1;

    // Schedule type - Custom schedule
    private static final int CUSTOM_SCHEDULE = 2;

    // Schedule type - From Sunset to sunrise
    private static final int SUNSET_TO_SUNRISE = 1;

    /**
     * Matched against the package lists of foreground processes in isSettingsForeground; while
     * this package is in the foreground, mode changes apply immediately.
     */
    private static final String PACKAGE_NAME_SETTINGS = "com.android.settings";

    // SettingsProvider Key strings
    private static final String DISPLAY_NIGHT_THEME = "display_night_theme";
    /**
     * The scheduled switch is compared with ON, and the type is compared with CUSTOM_SCHEDULE or
     * SUNSET_TO_SUNRISE; any other type value changes nothing in onAct.
     */
    private static final String DISPLAY_NIGHT_THEME_SCHEDULED = "display_night_theme_scheduled";
    private static final String DISPLAY_NIGHT_THEME_SCHEDULED_TYPE = "display_night_theme_scheduled_type";
    /**
     * On and off times are stored as minutes since midnight and split with /60 for hours and %60
     * for minutes.
     */
    private static final String DISPLAY_NIGHT_THEME_ON_TIME = "display_night_theme_on_time";
    private static final String DISPLAY_NIGHT_THEME_OFF_TIME = "display_night_theme_off_time";

    // Action strings.
    public static final String ACTION_ALARM_WAKEUP = "com.samsung.android.routine.NIGHT_THEME_WAKEUP";
    /**
     * Both alarm actions target SepUnionReceiver and are handled in onObserveStateChanged. The
     * wakeup alarm fires at the start of the night window and the sleep alarm fires at its end.
     */
    public static final String ACTION_ALARM_SLEEP = "com.samsung.android.routine.NIGHT_THEME_SLEEP";
    /**
     * Delivered when the screen-off delegation registered in isScreenOff fires, carrying the
     * deferred mode as the "mode" extra.
     */
    public static final String ACTION_SCREEN_OFF = "com.samsung.android.routine.SCREEN_OFF";

    // Default values for the time - 7:00 AM and 7:00 PM respectively
    private static final int DEFAULT_VALUE_NIGHT_THEME_OFF = 420;
    /**
     * Minutes since midnight: 1140 / 60 = 19 and 1140 % 60 = 0, giving 19:00; 420 gives 7:00.
     * These apply only when the setting is absent.
     */
    private static final int DEFAULT_VALUE_NIGHT_THEME_ON = 1140;

    // Night theme schedule type default value
    private static final int DEFAULT_VALUE_NIGHT_THEME_SCHEDULED_TYPE = CUSTOM_SCHEDULE;

    // Night theme schedule enable/disable switch default value
    private static final int DEFAULT_VALUE_NIGHT_THEME_SCHEDULED = OFF;

    /**
     * Helper created fresh for each start() call. It holds the two alarm PendingIntents and the
     * computed window in epoch milliseconds. start() must run before the other methods, because it
     * fills the times and intents they read.
     */
    private static class NightThemeTimer {
        private Context mContext;
        private AlarmManager mAlarmManager;
        private PendingIntent mWakeUpPendingIntent;
        private PendingIntent mSleepPendingIntent;
        private int mNightThemeStartTime;
        private int mNightThemeEndTime;
        /**
         * Window bounds chosen by setScheduleAlarmTime. getTriggerAtMillis uses the start for the
         * wakeup alarm and the end for the sleep alarm.
         */
        private long mNightModeStartInMilli;
        private long mNightModeEndInMilli;

        public NightThemeTimer(Context context) {
            mContext = context;
            mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        }

        public void start() {
            RoutineLog.d(TAG, "NightThemeTimer: start()");
            // The times are reread on every start, so a changed setting takes effect the next time
            // the timer starts.
            mNightThemeStartTime = Settings.System.getInt(mContext.getContentResolver(),
                    DISPLAY_NIGHT_THEME_ON_TIME, DEFAULT_VALUE_NIGHT_THEME_ON);
            mNightThemeEndTime = Settings.System.getInt(mContext.getContentResolver(),
                    DISPLAY_NIGHT_THEME_OFF_TIME, DEFAULT_VALUE_NIGHT_THEME_OFF);

            Intent wakeupIntent = new Intent(mContext, SepUnionReceiver.class);
            wakeupIntent.setAction(ACTION_ALARM_WAKEUP);

            Intent sleepIntent = new Intent(mContext, SepUnionReceiver.class);
            sleepIntent.setAction(ACTION_ALARM_SLEEP);

            // Both use request code 0, but they remain distinct PendingIntents because their
            // actions differ, so each one can be cancelled separately.
            mWakeUpPendingIntent = PendingIntent.getBroadcast(mContext, 0, wakeupIntent, 0);
            mSleepPendingIntent = PendingIntent.getBroadcast(mContext, 0, sleepIntent, 0);

            // Clears any alarms from an earlier run before the new window is computed and new
            // alarms are armed.
            stopAlarm(ACTION_ALARM_WAKEUP);
            stopAlarm(ACTION_ALARM_SLEEP);

            // Inside the window, night turns on and the sleep alarm is set for the end. Outside
            // it, night turns off and alarms are requested for the next window.
            if (setScheduleAlarmTime()) {
                notifyWakeUp();
            } else {
                notifySleep();
            }
        }

        private void notifyWakeUp() {
            RoutineLog.d(TAG, "notifyWakeUp");
            // The setting is written before setNightMode, which may defer the UI change until the
            // screen turns off while the setting already reads ON.
            Settings.System.putInt(mContext.getContentResolver(), DISPLAY_NIGHT_THEME, ON);
            setNightMode(mContext, UiModeManager.MODE_NIGHT_YES);
            // The window has already started, so only the end alarm is needed, and the wakeup
            // alarm is cleared.
            startAlarm(ACTION_ALARM_SLEEP);
            stopAlarm(ACTION_ALARM_WAKEUP);
        }

        private void notifySleep() {
            RoutineLog.d(TAG, "notifySleep");
            Settings.System.putInt(mContext.getContentResolver(), DISPLAY_NIGHT_THEME, OFF);
            setNightMode(mContext, UiModeManager.MODE_NIGHT_NO);
            // Both alarms are requested, and startAlarm drops any whose time has passed. For
            // example, at 12:00 with 19:00 to 07:00, the start is today at 19:00 and the end is
            // tomorrow at 07:00, so both are set.
            startAlarm(ACTION_ALARM_WAKEUP);
            startAlarm(ACTION_ALARM_SLEEP);
        }

        private void stopAlarm(String action) {
            RoutineLog.d(TAG, "stopAlarm : " + action);
            PendingIntent pendingIntent = getPendingIntent(action);
            if (pendingIntent != null) {
                mAlarmManager.cancel(pendingIntent);
            }
        }

        private void startAlarm(String action) {
            RoutineLog.d(TAG, "startAlarm : " + action);
            long triggerTime = getTriggerAtMillis(action);
            long nowInMillis = System.currentTimeMillis();
            // Only future trigger times are armed. A time at or before now, or -1 for an unknown
            // action, leaves no alarm. RTC_WAKEUP fires at that wall-clock time even while the
            // device sleeps.
            if (nowInMillis < triggerTime) {
                PendingIntent pendingIntent = getPendingIntent(action);
                if (pendingIntent != null) {
                    mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                }
            }
        }

        /**
         * Returns null for any other action, so stopAlarm and startAlarm then do nothing.
         */
        private PendingIntent getPendingIntent(String action) {
            if (ACTION_ALARM_SLEEP.equals(action)) {
                return mSleepPendingIntent;
            } else if (ACTION_ALARM_WAKEUP.equals(action)) {
                return mWakeUpPendingIntent;
            }
            return null;
        }

        private long getTriggerAtMillis(String action) {
            if (ACTION_ALARM_SLEEP.equals(action)) {
                return mNightModeEndInMilli;
            } else if (ACTION_ALARM_WAKEUP.equals(action)) {
                return mNightModeStartInMilli;
            }

            return -1;
        }

        /**
         * Builds the window around the current minute of the day in the default time zone, stores
         * its bounds in epoch milliseconds, and returns whether now lies inside it.
         */
        private boolean setScheduleAlarmTime() {
            TimeZone timezone = TimeZone.getDefault();
            Calendar nowCal = new GregorianCalendar(timezone);
            nowCal.setTime(new Date());
            Calendar startOverCal = new GregorianCalendar(timezone);
            Calendar endBeforeCal = new GregorianCalendar(timezone);
            int nowTime = (nowCal.get(Calendar.HOUR_OF_DAY) * 60) + nowCal.get(Calendar.MINUTE);

            // A window within one day, when start is before end. Example: with 08:00 to 18:00 at
            // 20:00, nowTime 1200 is at or past 1080, so the window moves to tomorrow 08:00 to
            // 18:00; earlier in the day it stays today.
            if (mNightThemeStartTime < mNightThemeEndTime) {
                if (mNightThemeEndTime <= nowTime) {
                    // Adding 1 to DATE at the end of a month still works, because
                    // GregorianCalendar is lenient by default and rolls over into the next month.
                    startOverCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE) + 1,
                            mNightThemeStartTime / 60,
                            mNightThemeStartTime % 60, 0);

                    endBeforeCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE) + 1,
                            mNightThemeEndTime / 60,
                            mNightThemeEndTime % 60, 0);
                } else {
                    startOverCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE),
                            mNightThemeStartTime / 60,
                            mNightThemeStartTime % 60, 0);

                    endBeforeCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE),
                            mNightThemeEndTime / 60,
                            mNightThemeEndTime % 60, 0);
                }
            } else {
                // A window spanning midnight, which also covers start equal to end. Example: with
                // 19:00 to 07:00 at 02:00, 120 is less than 420, so the window is yesterday 19:00
                // to today 07:00 and the method returns true. At 12:00 the window is today 19:00
                // to tomorrow 07:00 and it returns false.
                if (nowTime >= 0 && nowTime < mNightThemeEndTime) {
                    startOverCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE) - 1,
                            mNightThemeStartTime / 60,
                            mNightThemeStartTime % 60, 0);

                    endBeforeCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE),
                            mNightThemeEndTime / 60,
                            mNightThemeEndTime % 60, 0);
                } else {
                    startOverCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE),
                            mNightThemeStartTime / 60,
                            mNightThemeStartTime % 60, 0);

                    endBeforeCal.set(nowCal.get(Calendar.YEAR),
                            nowCal.get(Calendar.MONTH),
                            nowCal.get(Calendar.DATE) + 1,
                            mNightThemeEndTime / 60,
                            mNightThemeEndTime % 60, 0);
                }
            }

            mNightModeStartInMilli = startOverCal.getTimeInMillis();
            mNightModeEndInMilli = endBeforeCal.getTimeInMillis();

            // The equality check makes the exact start minute count as inside the window, even
            // when nowCal is not strictly after the computed start.
            boolean isStartOver = nowCal.after(startOverCal) || (mNightThemeStartTime == nowTime);
            // The end is exclusive: at the end instant, now is outside the window.
            boolean isEndBefore = nowCal.before(endBeforeCal);
            RoutineLog.d(TAG, "isStartOver: " + isStartOver + "  isEndBefore: " + isEndBefore);

            return isStartOver && isEndBefore;
        }
    }


    /**
     * Ignores param and isNegative and acts only on the stored settings. With the schedule on, the
     * sunset type sets AUTO and the custom type starts the timer. With it off, both alarms are
     * cancelled and night is set to NO. Returns 1.
     */
    @Override
    public int onAct(Context context, String actionType, String param, boolean isNegative) {
        RoutineLog.d(TAG, "onAct");
        ContentResolver contentResolver = context.getContentResolver();
        if (Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED) == ON) {
            int scheduleType = Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED_TYPE, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED_TYPE);

            if (scheduleType == SUNSET_TO_SUNRISE) {
                // TODO Check on this support for SUNSET_TO_SIRISE.
                setNightMode(context, UiModeManager.MODE_NIGHT_AUTO);
            } else if (scheduleType == CUSTOM_SCHEDULE) {
                new NightThemeTimer(context).start();
            }
        } else {
            // The intents are rebuilt with the same component, action and request code 0, so
            // getBroadcast returns PendingIntents matching those NightThemeTimer armed, and cancel
            // removes those alarms.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            for (String alarmAction : new String[] {ACTION_ALARM_WAKEUP, ACTION_ALARM_SLEEP}) {
                Intent alarmIntent = new Intent(context, SepUnionReceiver.class);
                alarmIntent.setAction(alarmAction);
                alarmManager.cancel(PendingIntent.getBroadcast(context, 0, alarmIntent, 0));
            }
            setNightMode(context, UiModeManager.MODE_NIGHT_NO);
        }
        return 1;
    }

    @Override
    public void onObserveStateChanged(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // A settings-change broadcast whose data string is the changed key's content URI. It is
        // compared with Settings.System.getUriFor for each key.
        if (intentAction.equals("action_night_theme")) {
            String changedKey = intent.getDataString();
            ContentResolver contentResolver = context.getContentResolver();
            if (changedKey.equals(Settings.System.getUriFor(DISPLAY_NIGHT_THEME_SCHEDULED_TYPE).toString())) {
                int scheduled = Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED);
                int scheduledType = Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED_TYPE, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED_TYPE);

                // Only an enabled schedule is re-evaluated here; a type change while the schedule
                // is off does nothing.
                if (scheduled == ON) {
                    if (scheduledType == CUSTOM_SCHEDULE) { // CUSTOM_SCHEDULE
                        new NightThemeTimer(context).start();
                    } else if (scheduledType == SUNSET_TO_SUNRISE) { // SUNSET_TO_SUNRISE
                        // TODO Check on this support for SUNSET_TO_SIRISE.
                        setNightMode(context, UiModeManager.MODE_NIGHT_AUTO);
                    }
                }
            } else if (changedKey.equals(Settings.System.getUriFor(DISPLAY_NIGHT_THEME_ON_TIME).toString())) {
                // Time changes restart the timer without checking the scheduled switch or the
                // type.
                new NightThemeTimer(context).start();
            } else if (changedKey.equals(Settings.System.getUriFor(DISPLAY_NIGHT_THEME_OFF_TIME).toString())) {
                new NightThemeTimer(context).start();
            }
        } else if (intentAction.equals(ACTION_ALARM_SLEEP) || intentAction.equals(ACTION_ALARM_WAKEUP)) {
            ContentResolver contentResolver = context.getContentResolver();
            // Alarm broadcasts restart the timer only for an active custom schedule. The restart
            // recomputes the window and arms the next alarm.
            if (Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED) == ON
                    && Settings.System.getInt(contentResolver, DISPLAY_NIGHT_THEME_SCHEDULED_TYPE, DEFAULT_VALUE_NIGHT_THEME_SCHEDULED_TYPE) == CUSTOM_SCHEDULE) {
                new NightThemeTimer(context).start();
            }
        } else if (intentAction.equals(ACTION_SCREEN_OFF)) {
            // The extra is put by isScreenOff; -1 means it is missing.
            int mode = intent.getIntExtra("mode", -1);
            if ( mode == -1 ) {
                RoutineLog.w(TAG, "wrong night mode value is received. Do nothing");
            } else {
                // The screen is off at this point, so setNightMode normally applies the mode
                // instead of deferring again.
                setNightMode(context, mode);
            }

            Intent receiverIntent = new Intent(context, SepUnionReceiver.class);
            receiverIntent.setAction(ACTION_SCREEN_OFF);
            receiverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The same component, action and request code as in isScreenOff give a matching
            // PendingIntent, since extras do not affect matching, so the delegation registered
            // there is removed.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

            SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
            semEventDelegationManager.unregisterIntentFilter(intentFilter, pendingIntent);
        }
    }

    /**
     * Applies the mode only while Settings is in the foreground or the screen is off, and skips it
     * when it equals the current mode. YES and NO are also mirrored to DISPLAY_NIGHT_THEME; AUTO
     * only changes UiModeManager.
     */
    private static void setNightMode(Context context, int mode) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        int current_mode = uiModeManager.getNightMode();

        RoutineLog.d(TAG, "setNightMode = "+ mode + ", current_mode = " + current_mode);

        // Short-circuit: when Settings is in the foreground, isScreenOff is not called, so no
        // screen-off delegation is registered.
        if (isSettingsForeground(context) || isScreenOff(context, mode)) {
            if (current_mode != mode) {
                if (mode == UiModeManager.MODE_NIGHT_YES) {
                    Settings.System.putInt(context.getContentResolver(), DISPLAY_NIGHT_THEME, ON);
                } else if (mode == UiModeManager.MODE_NIGHT_NO ){
                    Settings.System.putInt(context.getContentResolver(), DISPLAY_NIGHT_THEME, OFF);
                }
                uiModeManager.setNightMode(mode);
            }
        } else {
            RoutineLog.d(TAG, "wait to change night mode until SCREEN_OFF");
        }
    }

    /**
     * Returns true when any process at IMPORTANCE_FOREGROUND lists the settings package, and false
     * when the process list is null.
     */
    private static boolean isSettingsForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        if (runningAppProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                String[] pkgList = processInfo.pkgList;
                for (String  pkg : pkgList) {
                    if (pkg.equals(PACKAGE_NAME_SETTINGS)) {
                        RoutineLog.d(TAG, "Settings in foreground");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the device is not interactive. Otherwise it registers a delegation for the
     * system SCREEN_OFF broadcast with a PendingIntent carrying the mode. FLAG_UPDATE_CURRENT
     * replaces the extra, so the latest deferred mode is the one applied.
     */
    private static boolean isScreenOff(Context context, int mode) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (powerManager.isInteractive()) {
            RoutineLog.d(TAG, "SCREEN ON");
            Intent receiverIntent = new Intent(context, SepUnionReceiver.class);
            receiverIntent.setAction(ACTION_SCREEN_OFF);
            receiverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            receiverIntent.putExtra("mode", mode);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

            SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
            semEventDelegationManager.registerIntentFilter(intentFilter, pendingIntent);

            return false;
        } else {
            RoutineLog.d(TAG, "SCREEN OFF");
            return true;
        }
    }

    /**
     * Returns null, so no current value is reported for this action.
     */
    @Override
    public String getCurrentParam(Context context, String actionType) {

        return null;
    }

}
