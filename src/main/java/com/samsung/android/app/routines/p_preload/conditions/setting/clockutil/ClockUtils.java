/*
 * Helpers for alarm-related UI text. They scale a TextView's size against the system font scale up
 * to a cap, read the locale's first day of the week, and map a Calendar day constant to a
 * localized name in one of four lengths. setLargeTextSize goes through the private setTextSize,
 * which computes a pixel size and passes it to the public setTextSize to apply. getDayOfWeekString
 * returns null instead of throwing for an unknown day or length.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting.clockutil;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.samsung.android.app.routines.R;

import java.util.Calendar;

public class ClockUtils {
    /**
     * Length codes are 0, 2, 3 and 4, with no 1; any other value makes getDayOfWeekString return
     * null without logging.
     */
    public static final int LENGTH_SHORTEST = 0x00000000;
    public static final int LENGTH_MEDIUM = 0x00000002;
    public static final int LENGTH_LONG = 0x00000003;
    public static final int LENGTH_FULL = 0x00000004;
    private static final String TAG = "ClockUtils";

    /**
     * Delegates with a cap of 1.2 on the effective font scale; the private setTextSize below holds
     * the arithmetic.
     */
    public static void setLargeTextSize(Context context, TextView view, float textSizeDefault) {
        setTextSize(context, view, textSizeDefault, (float) 1.2);
    }

    /**
     * Returns a Calendar day constant, from 1 for SUNDAY to 7 for SATURDAY, taken from a Calendar
     * for the default locale and time zone, for example 2 where weeks start on Monday.
     */
    public static int getStartDayOfWeek() {
        return Calendar.getInstance().getFirstDayOfWeek();
    }

    /**
     * Divides fontScale out of textSizeDefault and multiplies back the smaller of fontScale and
     * maxLargeSize. The size stays at the default while the scale is at or below the cap and
     * shrinks in proportion above it. With default 40 and cap 1.2, fontScale 1.0 gives 40 / 1.0 *
     * 1.0 = 40, while fontScale 1.5 gives 40 / 1.5 * 1.2 = 32. A null view skips everything,
     * including the log.
     */
    private static void setTextSize(Context context, TextView view, float textSizeDefault, float maxLargeSize) {
        if (view != null) {
            float fontScale = context.getResources().getConfiguration().fontScale;
            float fontScaleNew = textSizeDefault / fontScale;
            Log.d(TAG, "setLargeTextSize fontScale : " + fontScale + ", " + textSizeDefault + ", " + fontScaleNew);
            fontScaleNew *= fontScale > maxLargeSize ? maxLargeSize : fontScale;
            setTextSize(view, fontScaleNew);
        }
    }

    /**
     * A null view is ignored, and any exception from the view is logged and not rethrown, so
     * callers never see a failure.
     */
    public static void setTextSize(TextView view, float newTextSize) {
        if (view != null) {
            try {
                // COMPLEX_UNIT_PX takes the value as raw pixels, so the view does not apply
                // fontScale to it a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
            } catch (Exception e) {
                Log.e(TAG, "Exception ");
            }
        }
    }

    /**
     * length chooses one of four string-resource sets and day, a Calendar constant from 1 to 7,
     * picks the entry in it; for example, Calendar.MONDAY with LENGTH_FULL gives R.string.monday.
     * An invalid day logs a number showing the branch (1 shortest, 2 long, 3 medium, 4 full) and
     * falls through to null.
     */
    public static String getDayOfWeekString(Context context, int day, int length) {
        if (length == LENGTH_SHORTEST) {
            switch (day) {
                case Calendar.SUNDAY:
                    return context.getResources().getString(R.string.sun1);
                case Calendar.MONDAY:
                    return context.getResources().getString(R.string.mon1);
                case Calendar.TUESDAY:
                    return context.getResources().getString(R.string.tue1);
                case Calendar.WEDNESDAY:
                    return context.getResources().getString(R.string.wed1);
                case Calendar.THURSDAY:
                    return context.getResources().getString(R.string.thu1);
                case Calendar.FRIDAY:
                    return context.getResources().getString(R.string.fri1);
                case Calendar.SATURDAY:
                    return context.getResources().getString(R.string.sat1);
                default:
                    Log.e(TAG, "1. day value is invalid : " + day);
                    break;
            }
        } else if (length == LENGTH_LONG) {
            switch (day) {
                case Calendar.SUNDAY:
                    return context.getResources().getString(R.string.alarmrepeatday0);
                case Calendar.MONDAY:
                    return context.getResources().getString(R.string.alarmrepeatday1);
                case Calendar.TUESDAY:
                    return context.getResources().getString(R.string.alarmrepeatday2);
                case Calendar.WEDNESDAY:
                    return context.getResources().getString(R.string.alarmrepeatday3);
                case Calendar.THURSDAY:
                    return context.getResources().getString(R.string.alarmrepeatday4);
                case Calendar.FRIDAY:
                    return context.getResources().getString(R.string.alarmrepeatday5);
                case Calendar.SATURDAY:
                    return context.getResources().getString(R.string.alarmrepeatday6);
                default:
                    Log.e(TAG, "2. day value is invalid : " + day);
                    break;
            }
        } else if (length == LENGTH_MEDIUM) {
            switch (day) {
                case Calendar.SUNDAY:
                    return context.getResources().getString(R.string.sun);
                case Calendar.MONDAY:
                    return context.getResources().getString(R.string.mon);
                case Calendar.TUESDAY:
                    return context.getResources().getString(R.string.tue);
                case Calendar.WEDNESDAY:
                    return context.getResources().getString(R.string.wed);
                case Calendar.THURSDAY:
                    return context.getResources().getString(R.string.thu);
                case Calendar.FRIDAY:
                    return context.getResources().getString(R.string.fri);
                case Calendar.SATURDAY:
                    return context.getResources().getString(R.string.sat);
                default:
                    Log.e(TAG, "3. day value is invalid : " + day);
                    break;
            }
        } else if (length == LENGTH_FULL) {
            switch (day) {
                case Calendar.SUNDAY:
                    return context.getResources().getString(R.string.sunday);
                case Calendar.MONDAY:
                    return context.getResources().getString(R.string.monday);
                case Calendar.TUESDAY:
                    return context.getResources().getString(R.string.tuesday);
                case Calendar.WEDNESDAY:
                    return context.getResources().getString(R.string.wednesday);
                case Calendar.THURSDAY:
                    return context.getResources().getString(R.string.thursday);
                case Calendar.FRIDAY:
                    return context.getResources().getString(R.string.friday);
                case Calendar.SATURDAY:
                    return context.getResources().getString(R.string.saturday);
                default:
                    Log.e(TAG, "4. day value is invalid : " + day);
                    break;
            }
        }
        // Reached for an unknown length or an invalid day, so every caller must handle a null
        // result.
        return null;
    }


}
