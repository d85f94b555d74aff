package com.samsung.android.app.routines.util;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class LocalTime {
    private static final LinkedHashMap<Long, String> sStringCacheMap = new LinkedHashMap<Long, String>(101, 0.75f,
            false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, String> eldest) {
            return size() > MAX_STRING_CACHE_SIZE;
        }
    };

    private static final long MAX_STRING_CACHE_SIZE = 100;
    private static final long MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1);
    private static final long MILLIS_PER_HALF_DAY = MILLIS_PER_DAY / 2;
    private final long mTime;

    private LocalTime(long time) {
        mTime = time;
    }

    public static LocalTime fromDateTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        long time = removeDate(calendar, timeInMillis);
        return new LocalTime(time);
    }

    public static LocalTime fromDateTime(@NonNull Calendar calendar, long timeInMillis) {
        long time = removeDate(calendar, timeInMillis);
        return new LocalTime(time);
    }

    public static LocalTime fromDateTimeWithTimeZone(long timeInMillis, @NonNull String timeZoneId) {
        long time = removeDateWithTimeZone(timeInMillis, timeZoneId);
        return new LocalTime(time);
    }

    public static LocalTime fromDateTimeWithTimeZone(@NonNull Calendar calendar, long timeInMillis) {
        long time = removeDateWithTimeZone(calendar, timeInMillis);
        return new LocalTime(time);
    }

    public static LocalTime fromLocalTime(long millis) {
        return new LocalTime(millis);
    }

    public static LocalTime fromLocalTime(String localTimeString) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long mills = format.parse(localTimeString).getTime();
            return fromLocalTime(mills);
        } catch (ParseException e) {
            return null;
        }
    }

    public static LocalTime getDiffLocalTime(LocalTime from, LocalTime to) {
        return to.diffFrom(from);
    }

    public static LocalTime getAverageTime(List<LocalTime> times) {
        if (times == null || times.isEmpty()) {
            return null;
        } else if (times.size() == 1) {
            return times.get(0);
        }

        double weight = 0;
        double avg = 0;
        for (LocalTime sample : times) {
            // adjust avg,  to the appropriate 12h sector
            double sampleAdjusted = sample.getTimeInMillis() - avg;
            if (sampleAdjusted > MILLIS_PER_HALF_DAY) {
                avg += MILLIS_PER_DAY;
            } else if (sampleAdjusted < -MILLIS_PER_HALF_DAY) {
                avg -= MILLIS_PER_DAY;
            }

            // running mean including the new sample
            avg *= weight;
            avg += sample.getTimeInMillis();
            weight++;
            avg /= weight;

            // check for wrap
            if (avg >= MILLIS_PER_DAY) {
                avg -= MILLIS_PER_DAY;
            } else if (avg < 0) {
                avg += MILLIS_PER_DAY;
            }
        }
        return new LocalTime((long) avg);
    }

    public static boolean isWithinBeforeTimeMargin(LocalTime baseLine, long margin, LocalTime alarmTime) {
        LocalTime diff = alarmTime.diffFrom(baseLine);
        return diff.getTimeInMillis() <= 0 && diff.getTimeInMillis() >= -margin;
    }

    public static boolean isWithinAfterTimeMargin(LocalTime baseLine, long margin, LocalTime alarmTime) {
        LocalTime diff = alarmTime.diffFrom(baseLine);
        return diff.getTimeInMillis() >= 0 && diff.getTimeInMillis() <= margin;
    }

    public static boolean isWithinTimeMargin(LocalTime baseLine, long margin, LocalTime alarmTime) {
        LocalTime diff = alarmTime.diffFrom(baseLine);
        return Math.abs(diff.getTimeInMillis()) <= margin;
    }

    public static boolean isBetweenTimes(LocalTime start, LocalTime end, long margin, LocalTime targetTime) {
        LocalTime avg = getAverageTime(Arrays.asList(start, end));
        LocalTime diff = end.diffFrom(start).abs();
        
        return isWithinTimeMargin(avg, margin + (diff.getTimeInMillis() / 2), targetTime);

    }

    public static boolean isBetweenTimes(LocalTime start, LocalTime end, LocalTime targetTime) {
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            return false;
        }

        return start.getTimeInMillis() <= targetTime.getTimeInMillis()
                && targetTime.getTimeInMillis() <= end.getTimeInMillis();
    }

    public static long getStandardDeviation(List<LocalTime> times, LocalTime baseTime) {
        if (times == null || times.isEmpty()) {
            return -1;
        }

        long total = 0;
        for (LocalTime i : times) {
            LocalTime temp = i.diffFrom(baseTime);
            total += Math.pow(temp.getTimeInMillis(), 2);
        }

        return (long) Math.sqrt(total / (double) times.size());
    }

    public static double getStandardDeviationZ(LocalTime targetTime, LocalTime avgTime, long sd) {
        return targetTime.diffFrom(avgTime).getTimeInMillis() / (double) sd;
    }

    public long getTimeInMillis() {
        return mTime;
    }

    private String getTimeString() {
        if (sStringCacheMap.containsKey(mTime)) {
            return sStringCacheMap.get(mTime);
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeString;
        if (mTime >= 0) {
            timeString = format.format(mTime);
        } else {
            timeString = "-" + format.format(-mTime);
        }

        sStringCacheMap.put(mTime, timeString);
        return timeString;
    }

    private String getTimeString(String timePattern) {
        SimpleDateFormat format = new SimpleDateFormat(timePattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeString;
        if (mTime >= 0) {
            timeString = format.format(mTime);
        } else {
            timeString = "-" + format.format(-mTime);
        }

        return timeString;
    }

    @NonNull
    public LocalTime diffFrom(LocalTime baseTime) {
        if (baseTime == null) {
            return new LocalTime(getTimeInMillis());
        }

        long diff = mTime - baseTime.getTimeInMillis();
        if (diff >= MILLIS_PER_HALF_DAY) {
            diff -= MILLIS_PER_DAY;
        } else if (diff < -MILLIS_PER_HALF_DAY) {
            diff += MILLIS_PER_DAY;
        }

        return new LocalTime(diff);
    }

    public LocalTime abs() {
        return fromLocalTime(Math.abs(mTime));
    }

    public boolean isAfter(LocalTime alarmBaseTime) {
        return mTime > alarmBaseTime.getTimeInMillis();
    }

    public boolean isBefore(LocalTime alarmBaseTime) {
        return mTime < alarmBaseTime.getTimeInMillis();
    }

    public LocalTime plus(LocalTime alarmAverageTime) {
        return fromLocalTime(mTime + alarmAverageTime.getTimeInMillis());
    }

    public LocalTime plus(long timeInMillis) {
        return fromLocalTime(mTime + timeInMillis);
    }

    /**
     * Convert to datetime with default timezone and timeInMillis is 00:00:00 as a reference
     * @param timeInMillis reference time for the date, this parameter will be used for removing the time.
     * @return datetime with timeInMillis
     */
    public long convertToDateTime(long timeInMillis) {
        return convertToDateTime(Calendar.getInstance(), timeInMillis);
    }

    /**
     * Convert to datetime depends on the calendar and timeInMillis is 00:00:00 as a reference
     * @param calendar calendar for the datetime reference
     * @param timeInMillis reference time for the date, this parameter will be used for removing the time.
     * @return datetime with timeInMillis
     */
    public long convertToDateTime(@NonNull Calendar calendar, long timeInMillis) {
        long refDate = removeTime(timeInMillis);

        Calendar parsedTime = Calendar.getInstance();
        parsedTime.setTimeInMillis(refDate + mTime);

        calendar.set(Calendar.YEAR, parsedTime.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, parsedTime.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, parsedTime.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, parsedTime.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, parsedTime.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, parsedTime.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, parsedTime.get(Calendar.MILLISECOND));
        return calendar.getTimeInMillis();
    }

    /**
     * remove the time information of the datetime.
     *
     * @param date datetime to be reference
     * @return time which hour, minute, sec, millisecond is set as 00.
     */
    public static Date removeTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * remove the time information of the datetime.
     * @param timeInMillis datetime to be reference
     * @return time which hour, minute, sec, millisecond is set as 00.
     */
    public static long removeTime(long timeInMillis) {
        return removeTime(Calendar.getInstance(), timeInMillis);
    }

    /**
     * remove the time information of the datetime.
     * @param calendar calendar to be the date reference
     * @param timeInMillis datetime to be reference
     * @return time which hour, minute, sec, millisecond is set as 00.
     */
    public static long removeTime(@NonNull Calendar calendar, long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return getTimeString();
    }

    public String toString(String timePattern) {
        return getTimeString(timePattern);
    }

    /**
     * remove the date information of the datetime.
     * @param calendar calendar to be the time reference
     * @param timeInMillis datetime to be reference
     * @return difference time from target time to removed time by the hour, minutes, second and 0 milliseconds.
     */
    public static long removeDate(@NonNull Calendar calendar, long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeChanged = calendar.getTimeInMillis();
        return timeInMillis - timeChanged;
    }

    /**
     * remove the date information of the datetime.
     * @param timeInMillis datetime to be reference
     * @param timeZoneId time zone in which the date is removed
     * @return milliseconds elapsed since the start of the day in the given time zone.
     */
    public static long removeDateWithTimeZone(long timeInMillis, @NonNull String timeZoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeChanged = calendar.getTimeInMillis();
        return timeInMillis - timeChanged;
    }

    /**
     * remove the time by the minute, second and millisecond except hour.
     * @param timeInMillis datetime to be reference
     * @param timeZoneId time zone in which the hour is taken
     * @return hour of the day in milliseconds.
     */
    public static long removeTimeExceptHourWithTimeZone(long timeInMillis, @NonNull String timeZoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long timeChanged = calendar.getTimeInMillis();
        return timeInMillis - timeChanged;
    }

    /**
     * get the current time as hour by removing minutes, seconds and milliseconds.
     * @return current hour of the day in milliseconds
     */
    public static long getCurrentTimeAsHour() {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        return removeTimeExceptHour(now);
    }

    /**
     * remove the time by the minute, second and millisecond except hour.
     * @param timeInMillis datetime to be reference
     * @return hour of the day in milliseconds.
     */
    public static long removeTimeExceptHour(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long timeChanged = calendar.getTimeInMillis();
        return timeInMillis - timeChanged;
    }

    /**
     * remove the date information of the datetime.
     * @param calendar calendar to be reference
     * @param timeInMillis datetime to be reference
     * @return milliseconds elapsed since the start of the day in the calendar's time zone.
     */
    public static long removeDateWithTimeZone(@NonNull Calendar calendar, long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeChanged = calendar.getTimeInMillis();
        return timeInMillis - timeChanged;
    }
}
