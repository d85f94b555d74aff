/*
 * Static wrappers around android.util.Log that prefix every tag with "Routine$", so tag "X" logs
 * as "Routine$X". Debug and info output pass through the engBuildType switch, while error output
 * is always written. Two helpers turn a millisecond time into text: getTimeString with a fixed
 * pattern and time through Calendar's default date text.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class Logger {

    private static final String APP_TAG = "Routine$";
    // Debug and info logs are always enabled
    private static final boolean engBuildType = true;

    /**
     * True only when the platform build type is exactly "user".
     */
    private static final boolean userBuildType = "user".equals(Build.TYPE);

    /**
     * Pattern gives a six-digit year-month-day, an underscore, then time with milliseconds, in the
     * device's default locale.
     */
    private static final SimpleDateFormat sdf =
            new SimpleDateFormat("yyMMdd_HH:mm:ss.SSS", Locale.getDefault());

    private Logger() {
    }

    public static void d(String tag, String msg) {
        if (engBuildType) {
            Log.d(APP_TAG + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(APP_TAG + tag, msg);
    }

    public static void e(String tag, String msg, Throwable exception) {
        Log.e(APP_TAG + tag, msg, exception);
    }

    public static void i(String tag, String msg) {
        if (engBuildType) {
            Log.i(APP_TAG + tag, msg);
        }
    }

    public static String getTimeString(long millisec) {
        // SimpleDateFormat keeps mutable state, so calls are serialized on the shared instance.
        synchronized (sdf) {
            return sdf.format(millisec);
        }
    }

    public static boolean isUserBuildType() {
        return userBuildType;
    }

    public static void time(String tag, String msg, long time) {
        // Uses Date.toString in the default time zone rather than the shared pattern, then logs at
        // debug level.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        final String debugMsg = msg + " :: " + calendar.getTime().toString();
        Logger.d(tag, debugMsg);
    }
}
