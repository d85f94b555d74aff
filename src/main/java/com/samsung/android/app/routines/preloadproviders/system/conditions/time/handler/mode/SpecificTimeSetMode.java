/*
 * Treats a single clock time on the days chosen by a bit mask as an event that stays active for
 * one minute, and computes the next future occurrence of that time. Both methods read the clock
 * themselves and use only the three fields set at construction.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode;

import android.content.Context;
import android.icu.util.Calendar;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.DateTimeFormatKt;
import com.samsung.android.app.routines.schedule.constants.DayBitConverter;

public class SpecificTimeSetMode implements TimeSetMode {
    private int dayMask;
    private int hour;
    private int minute;

    public SpecificTimeSetMode(int dayMask, int hour, int minute) {
        this.dayMask = dayMask;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public boolean isInConditionTime(Context context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int dayOfWeekIndex = now.get(7);
        boolean active = (DayBitConverter.getBitMask(dayOfWeekIndex).intValue() & this.dayMask) != 0;
        long now_ = System.currentTimeMillis();
        if (active) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(now_);
            // Milliseconds are cleared first; the six-argument set that follows leaves them
            // untouched, so the window starts exactly on the minute.
            start.set(14, 0);
            start.set(start.get(Calendar.YEAR),
                    start.get(Calendar.MONTH),
                    start.get(Calendar.DAY_OF_MONTH),
                    this.hour,
                    this.minute,
                    0);
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(now_);
            end.set(14, 0);
            // Passing 60 as the second relies on the lenient Calendar rolling it into the next
            // minute, so with 07:30 the window is 07:30:00 <= now < 07:31:00.
            end.set(end.get(Calendar.YEAR),
                    end.get(Calendar.MONTH),
                    end.get(Calendar.DAY_OF_MONTH),
                    this.hour,
                    this.minute,
                    60);
            RoutineLog.d("SpecificTimeSetMode", "isInConditionTime: " + DateTimeFormatKt.formatDateTime(start
                    .getTimeInMillis()) + " <= " + DateTimeFormatKt.formatDateTime(
                    now.getTimeInMillis()) + " < " + DateTimeFormatKt.formatDateTime(end
                    .getTimeInMillis()) + " ??");
            return start.getTimeInMillis() <= now.getTimeInMillis()
                    && now.getTimeInMillis() < end.getTimeInMillis();
        }
        return false;
    }

    @Override
    public long getNextEventTime(Context context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int day = DayBitConverter.indexOfBitMask(DayBitConverter.getBitMask(
                now.get(Calendar.DAY_OF_WEEK)));
        long now_ = System.currentTimeMillis();

        Calendar start = Calendar.getInstance();
        // Scans day indices from today's, wrapping from 6 to 0, for at most eight steps. On a step
        // whose bit is chosen, it moves the calendar forward by the step count and returns hh:mm
        // on that date if that time is strictly ahead; otherwise the loop goes on to later dates.
        // A mask that matches no step gives -1.
        for (int days = 0; days < 8; days++) {
            boolean active = (this.dayMask & DayBitConverter.getBitAt(day)) != 0;
            if (active) {
                now.add(5, days);
                start.set(now.get(1), now.get(2), now.get(5), this.hour, this.minute, 0);
                start.set(14, 0);
                if (now_ < start.getTimeInMillis()) {
                    RoutineLog.d("SpecificTimeSetMode",
                            "getNextEventTime: at " + CalendarFormatter.formatCalendar(start));
                    return start.getTimeInMillis();
                }
            }
            // Wrap around to the first day of the week
            if (++day >= 7) {
                day = 0;
            }
        }
        return -1L;
    }

    @Override
    public String toString() {
        // Minutes are not zero-padded, so 07:05 prints as 7:5.
        return this.hour + ":" + this.minute;
    }
}
