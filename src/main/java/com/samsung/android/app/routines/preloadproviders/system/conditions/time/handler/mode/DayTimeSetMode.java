/*
 * Decides whether the current time falls inside a daily start-to-end window that stays within one
 * calendar date on the days chosen by a bit mask, and finds the next instant at which that window
 * opens or closes. Both methods read the clock themselves through an ICU Calendar and share only
 * the five fields set at construction, so they can be called in any order.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode;

import android.content.Context;
import android.icu.util.Calendar;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.DateTimeFormatKt;
import com.samsung.android.app.routines.resources.time.TimeRange;
import com.samsung.android.app.routines.schedule.constants.DayBitConverter;

public class DayTimeSetMode implements PeriodTimeSetMode {
    /**
     * Bit set of the chosen days; a day counts when ANDing the mask DayBitConverter gives for it
     * with this value is nonzero.
     */
    private int dayMask;
    private int endHour;
    private int endMinute;
    private int startHour;
    private int startMinute;

    public DayTimeSetMode(int dayMask, int startHour, int startMinute, int endHour, int endMinute) {
        this.dayMask = dayMask;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public DayTimeSetMode(int dayMask, TimeRange range) {
        this.dayMask = dayMask;
        this.startHour = range.getFrom().getHour();
        this.startMinute = range.getFrom().getMinute();
        this.endHour = range.getTo().getHour();
        this.endMinute = range.getTo().getMinute();
    }

    @Override
    public boolean isInConditionTime(Context context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int dayOfWeekIndex = now.get(7);

        // On a day that is not chosen the answer is false without building the window. On a chosen
        // day, start and end are built on today's date with seconds and milliseconds cleared, and
        // the test is start <= now < end. With 09:00–17:00, a reading at 12:00 is inside and one
        // at exactly 17:00 is not. An end at or before the start gives an empty window.
        boolean active = (DayBitConverter.getBitMask(dayOfWeekIndex).intValue() & this.dayMask) != 0;
        long now_ = System.currentTimeMillis();
        if (active) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(now_);
            start.set(11, this.startHour);
            start.set(12, this.startMinute);
            start.set(13, 0);
            start.set(14, 0);
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(now_);
            end.set(11, this.endHour);
            end.set(12, this.endMinute);
            end.set(13, 0);
            end.set(14, 0);
            RoutineLog.d("DayTimeSetMode",
                    "isInConditionTime: " + DateTimeFormatKt.formatDateTime(start.getTimeInMillis()) + " <= "
                            + DateTimeFormatKt.formatDateTime(now.getTimeInMillis()) + " < "
                            + DateTimeFormatKt.formatDateTime(end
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
        int startDay = DayBitConverter.indexOfBitMask(DayBitConverter.getBitMask(
                now.get(Calendar.DAY_OF_WEEK)));

        long now_ = System.currentTimeMillis();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Walks day indices from today's, wrapping from 6 back to 0, for at most eight steps. On a
        // step whose bit is chosen, it moves the calendar forward by the step count and returns
        // the start built on that date if it is still ahead, otherwise the end if that is still
        // ahead, so inside the window the result is the closing time. If no step returns, the
        // result is -1.
        for (int days = 0; days < 8; days++) {
            boolean active = (this.dayMask & DayBitConverter.getBitAt(startDay)) != 0;
            if (active) {
                now.add(5, days);
                start.set(now.get(1), now.get(2), now.get(5), this.startHour, this.startMinute,
                        0);
                start.set(14, 0);
                end.set(now.get(1), now.get(2), now.get(5), this.endHour, this.endMinute, 0);
                end.set(14, 0);
                if (now_ < start.getTimeInMillis()) {
                    RoutineLog.d("DayTimeSetMode",
                            "getNextEventTime: starts at " + CalendarFormatter.formatCalendar(start));
                    return start.getTimeInMillis();
                }
                if (now_ < end.getTimeInMillis()) {
                    RoutineLog.d("DayTimeSetMode",
                            "getNextEventTime: ends at " + CalendarFormatter.formatCalendar(end));
                    return end.getTimeInMillis();
                }
            }
            // Wrap around to the first day of the week
            if (++startDay >= 7) {
                startDay = 0;
            }
        }
        return -1L;
    }

    @Override
    public boolean getCrossesMidnight() {
        return false;
    }

    @Override
    public String toString() {
        return this.startHour + ":" + this.startMinute + "~" + this.endHour + ":" + this.endMinute;
    }
}
