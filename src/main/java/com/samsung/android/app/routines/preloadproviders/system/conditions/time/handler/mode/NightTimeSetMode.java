/*
 * Handles a nightly window that starts on one date and ends on the next, limited to days chosen by
 * a bit mask; it answers whether the current moment is inside that window and when it next opens
 * or closes. The day that counts is the one on which the night began, so after midnight the checks
 * fall back to the previous date. Each method reads the clock itself and uses only the fields set
 * at construction.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time.handler.mode;

import android.content.Context;
import android.icu.util.Calendar;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.time.TimeOfDay;
import com.samsung.android.app.routines.resources.time.TimeRange;
import com.samsung.android.app.routines.schedule.constants.DayBitConverter;

public class NightTimeSetMode implements PeriodTimeSetMode {
    private int dayMask;
    private int endHour;
    private int endMinute;
    private int startHour;
    private int startMinute;

    public NightTimeSetMode(int dayMask, int startHour, int startMinute, int endHour, int endMinute) {
        this.dayMask = dayMask;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public NightTimeSetMode(int dayMask, TimeRange range) {
        this.dayMask = dayMask;
        this.startHour = range.getFrom().getHour();
        this.startMinute = range.getFrom().getMinute();
        this.endHour = range.getTo().getHour();
        this.endMinute = range.getTo().getMinute();
    }

    @Override
    public boolean isInConditionTime(Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Times are compared as minutes since midnight, so 22:30 becomes 1350.
        int nowHourMinute = cal.get(11) * 60 + cal.get(12);
        int startHourMinute = this.startHour * 60 + this.startMinute;
        int endHourMinute = this.endHour * 60 + this.endMinute;
        int dayOfWeekIndex = cal.get(7);
        RoutineLog.d("NightTimeSetMode",
                "isInConditionTime: " + new TimeOfDay(startHourMinute).toString() + " <= "
                        + new TimeOfDay(nowHourMinute).toString() + " < " + new TimeOfDay(
                        endHourMinute).toString() + " ??");
        // At or after the start time, the night began today, so only today's bit decides. The end
        // is not checked here because it falls on the next date.
        if (startHourMinute <= nowHourMinute) {
            return (this.dayMask & DayBitConverter.getBitMask(dayOfWeekIndex).intValue())
                    != 0;
        }
        // Before the end time, the period started on the previous day
        if (nowHourMinute < endHourMinute) {
            // With 22:00–06:00, at 05:00 on a Tuesday the calendar steps back to Monday and
            // Monday's bit decides; at 12:00 neither branch applies and the result is false.
            cal.add(5, -1);
            return (this.dayMask & DayBitConverter.getBitMask(
                    cal.get(Calendar.DAY_OF_WEEK)).intValue()) != 0;
        }
        return false;
    }

    @Override
    public long getNextEventTime(Context context) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // Packs the clock as HHMMSS in one int, so 05:12:30 becomes 51230 and whole times compare
        // with a single less-than; the start and end use zero seconds.
        int nowHourMinuteTime = now.get(Calendar.HOUR_OF_DAY) * 10000 + now.get(
                Calendar.MINUTE) * 100 + now.get(Calendar.SECOND);
        int startHourMinuteTime = this.startHour * 10000 + this.startMinute * 100;
        int endHourMinuteTime = this.endHour * 10000 + this.endMinute * 100;
        // Before both the end and the start, the current night began yesterday, so the walk starts
        // one date earlier. With 22:00–06:00 at 05:00, 50000 is below both 60000 and 220000, so
        // the previous night and its 06:00 end are examined first.
        if (nowHourMinuteTime < endHourMinuteTime && nowHourMinuteTime < startHourMinuteTime) {
            now.add(5, -1);
        }
        int day = DayBitConverter.indexOfBitMask(DayBitConverter.getBitMask(now.get(
                Calendar.DAY_OF_WEEK)));
        long now_ = System.currentTimeMillis();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        for (int days = 0; days < 8; days++) {
            boolean active = (this.dayMask & DayBitConverter.getBitAt(day)) != 0;
            if (active) {
                now.add(5, days);
                start.set(now.get(1), now.get(2), now.get(5), this.startHour, this.startMinute,
                        0);
                start.set(14, 0);
                end.set(now.get(1), now.get(2), now.get(5), this.endHour, this.endMinute, 0);
                end.set(14, 0);
                // Moves the end to the date after the start, which is what lets 22:00–06:00 span
                // the night.
                end.add(Calendar.DAY_OF_MONTH, 1);
                if (now_ < start.getTimeInMillis()) {
                    RoutineLog.d("NightTimeSetMode",
                            "getNextEventTime: starts at " + CalendarFormatter.formatCalendar(start));
                    return start.getTimeInMillis();
                }
                if (now_ < end.getTimeInMillis()) {
                    RoutineLog.d("NightTimeSetMode",
                            "getNextEventTime: ends at " + CalendarFormatter.formatCalendar(end));
                    return end.getTimeInMillis();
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
    public boolean getCrossesMidnight() {
        return true;
    }

    @Override
    public String toString() {
        // Minutes are not zero-padded, so 22:00 to 06:05 prints as 22:0~6:5.
        return this.startHour + ":" + this.startMinute + "~" + this.endHour + ":" + this.endMinute;
    }
}
