/*
 * Decides whether the current moment lies inside a daily time window, and keeps one exact wake-up
 * alarm per condition instance aimed at the window's next start or end. The constructor parses a
 * semicolon-separated string into a repeat-day mask, start and end hour and minute, and a setting
 * timestamp. It then picks a same-day or an overnight strategy, and both public queries delegate
 * to that strategy. doOnTimeAlarm cancels the instance's pending alarm, asks the strategy whether
 * the window is open now, and schedules a broadcast to SepUnionReceiver tagged TIME_OVER if it is
 * open or TIME_ON if it is not. A zero day mask means a one-time window tied to the date of the
 * setting timestamp; a nonzero mask repeats on the flagged weekdays.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting.clockutil;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;

import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class TimeConditionConvertor {
    /**
     * Shared by setAlarmIntent and cancelAlarmIntent. PendingIntent matching ignores extras, so
     * this action together with the receiver class and the request code is what lets a cancel find
     * the alarm set earlier.
     */
    public static final String ACTION_ALARM_TIME = "com.samsung.android.app.routines.preload.ALARM_TIME";
    private static final String CONDITION_TAG = "time";
    private static final String EXTRA_KEY_IS_TIME_ON = "is_time_on";
    /**
     * Values of the is_time_on extra: TIME_ON marks an alarm set at a window start, TIME_OVER one
     * set at a window end.
     */
    private static final int TIME_ON = 1;
    private static final int TIME_OVER = 2;
    private static final String TAG = TimeConditionConvertor.class.getSimpleName();
    // Day flags from Sunday to Saturday
    private ArrayList<Integer> mTimeFlagList = new ArrayList<Integer>() {

        {
            // Each flag sits in its own hex digit, from Sunday 0x1000000 down to Saturday 0x1, so
            // ANDing with mCheckedDay tests a single day. List positions 0 to 6 run Sunday to
            // Saturday, and the getNextEventTime scans walk this order.
            add(16777216);
            add(1048576);
            add(65536);
            add(4096);
            add(256);
            add(16);
            add(1);
        }
    };

    // Calendar.DAY_OF_WEEK value to day flag
    private HashMap<Integer, Integer> mCalendarDayToTimeFlagMap = new HashMap<Integer, Integer>() {

        {
            // Keys follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
            put(1, 16777216);
            put(2, 1048576);
            put(3, 65536);
            put(4, 4096);
            put(5, 256);
            put(6, 16);
            put(7, 1);
        }
    };

    /**
     * Start and end times as parsed; no range check is made on them.
     */
    private int mFromHour;
    private int mFromMin;
    private int mToHour;
    private int mToMin;
    /**
     * Bitwise OR of flags from mTimeFlagList. Zero means no repeat days, that is, a one-time
     * window on the date of mSettingTime.
     */
    private int mCheckedDay;
    /**
     * Epoch milliseconds whose calendar date anchors the one-time window; only read when
     * mCheckedDay is zero.
     */
    private long mSettingTime;
    /**
     * Stays null when the input is null or has fewer than six fields, and then the public queries
     * report false and -1.
     */
    private TimeSetMode mTimeSetMode;

    public TimeConditionConvertor(String time) {
        if (time != null) {
            updateTimeInfo(time);
        }
    }

    /**
     * On Alarm time
     * @param context Application context for AlarmManager
     * @param conditionInstanceId the conditionInstanceId used as the alarm request code
     */
    public void doOnTimeAlarm(Context context, int conditionInstanceId) {
        // Cancelling first leaves at most one alarm per instance. When no next event exists,
        // nothing replaces the cancelled alarm and the condition is no longer rescheduled.
        cancelAlarmIntent(context, conditionInstanceId);
        // Inside the window the next event is its end, so the new alarm carries TIME_OVER;
        // outside, the next event is a start, so it carries TIME_ON.
        if (isInConditionTime()) {
            doTimeIsOn(context, conditionInstanceId);
        } else {
            doTimeIsOver(context, conditionInstanceId);
        }
    }

    /**
     * On Alarm time is on
     * @param context Application context for AlarmManager
     * @param conditionInstanceId the conditionInstanceId used as the alarm request code
     */
    private void doTimeIsOn(Context context, int conditionInstanceId) {
        RoutineLog.d(TAG, "doTimeIsOn");
        long onNextTime = getNextEventTime();
        // A non-positive result, such as -1 for a one-time window whose end has passed, leaves no
        // alarm scheduled.
        if (onNextTime > 0) {
            setAlarmIntent(context, conditionInstanceId, TIME_OVER, onNextTime);
        }
    }

    /**
     * On Alarm time is over
     * @param context Application context for AlarmManager
     * @param conditionInstanceId the conditionInstanceId used as the alarm request code
     */
    private void doTimeIsOver(Context context, int conditionInstanceId) {
        RoutineLog.d(TAG, "doTimeIsOver");
        long overNextTime = getNextEventTime();
        if (overNextTime > 0) {
            setAlarmIntent(context, conditionInstanceId, TIME_ON, overNextTime);
        }
    }

    public int getTimeFlagForDayOfWeek(int day) {
        // Day values outside 1 to 7 give a null from the map, which throws NullPointerException
        // when unboxed to int.
        return mCalendarDayToTimeFlagMap.get(day);
    }

    public long getNextEventTime() {
        if (mTimeSetMode != null) {
            return mTimeSetMode.getNextEventTime();
        }
        RoutineLog.d(TAG, "getNextEventTime: Time mode not set yet");
        return -1;
    }

    public boolean isInConditionTime() {
        if (mTimeSetMode != null) {
            return mTimeSetMode.isInConditionTime();
        }
        RoutineLog.d(TAG, "isInConditionTime: Time mode not set yet");
        return false;
    }

    private void updateTimeInfo(String timeInfo) {
        // Expected field order is day mask, fromHour, fromMin, toHour, toMin, settingTime. Fields
        // beyond the sixth are ignored, and a non-numeric field throws NumberFormatException from
        // the parse calls.
        String df[] = timeInfo.split(";");
        if (df.length < 6) {
            RoutineLog.d(TAG, "updateTimeInfo: invalid data format " + timeInfo);
            return;
        }
        mCheckedDay = Integer.parseInt(df[0]);
        mFromHour = Integer.parseInt(df[1]);
        mFromMin = Integer.parseInt(df[2]);
        mToHour = Integer.parseInt(df[3]);
        mToMin = Integer.parseInt(df[4]);
        mSettingTime = Long.parseLong(df[5]);

        // Packs times as HHMMSS integers so plain integer order matches clock order; for example,
        // 22:30 becomes 223000 and 06:00 becomes 60000.
        int fromTime = mFromHour * 10000 + mFromMin * 100;
        int toTime = mToHour * 10000 + mToMin * 100;
        // A start at or after the end means the window crosses midnight: 22:00 to 06:00 gives
        // 220000 >= 60000 and picks NightTimeSetMode. Equal times such as 08:00 to 08:00 also go
        // there and span a full day.
        if (fromTime >= toTime) {
            mTimeSetMode = new NightTimeSetMode();
        } else {
            mTimeSetMode = new DayTimeSetMode();
        }
    }

    public static void cancelAlarmIntent(Context context, int conditionInstanceId) {
        // Uses the same action and component as setAlarmIntent and no extras, which is enough for
        // AlarmManager.cancel to match by request code.
        Intent intent = new Intent(context, SepUnionReceiver.class);
        intent.setAction(ACTION_ALARM_TIME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without FLAG_NO_CREATE, getBroadcast returns a PendingIntent even when no alarm is
        // pending, and cancel then has nothing to remove.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, conditionInstanceId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(alarmIntent);

        RoutineLog.d(TAG, "cancelAlarmIntent: " + conditionInstanceId);
        StringBuffer sb = new StringBuffer();
        sb.append("cancelAlarmIntent: ").append(conditionInstanceId);
        EventDump.getInstance().addLogString(sb.toString());
        EventDump.getInstance().addConditionLog(conditionInstanceId, sb.toString());
    }

    private void setAlarmIntent(Context context, int conditionInstanceId, int timeisOn, long triggerNextTime) {
        Intent intent = new Intent();
        intent.setAction(ACTION_ALARM_TIME);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(EXTRA_KEY_IS_TIME_ON, timeisOn);
        intent.putExtra("tag", CONDITION_TAG);
        intent.putExtra("condition_instance_id", conditionInstanceId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending broadcast, so the
        // is_time_on value reflects the latest schedule.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, conditionInstanceId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device; setExact fires the
        // broadcast at the boundary itself.
        alarm.setExact(AlarmManager.RTC_WAKEUP, triggerNextTime, alarmIntent);

        // The record stored under time_ plus the id holds the id, whether the same-day mode is
        // active, the hex day mask, the from and to times, the TIME_ON or TIME_OVER value and the
        // trigger time. Minutes are not zero-padded, so 9:05 shows as 9:5.
        StringBuffer sb = new StringBuffer("setAlarmIntent: ").append(conditionInstanceId).append("_");
        sb.append(mTimeSetMode != null ? String.valueOf(mTimeSetMode instanceof DayTimeSetMode) : "null")
                .append(" ")
                .append(Integer.toHexString(mCheckedDay)).append(" ")
                .append(mFromHour).append(":").append(mFromMin).append("~").append(mToHour)
                .append(":").append(mToMin).append(" ").append(timeisOn).append(" at ")
                .append(triggerNextTime);
        Utils.putSharedPrefsData(context, "time_" + conditionInstanceId, sb.toString());
        RoutineLog.d(TAG, "setAlarmIntent: " + conditionInstanceId + " " + triggerNextTime + " "
                + timeisOn);
    }

    /**
     * isInConditionTime answers for the current moment; getNextEventTime returns the next boundary
     * in epoch milliseconds, or -1.
     */
    private interface TimeSetMode {

        boolean isInConditionTime();

        long getNextEventTime();
    }

    private class DayTimeSetMode implements TimeSetMode {

        @Override
        public boolean isInConditionTime() {
            Calendar cal;
            long start;
            long end;
            cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            int day = cal.get(Calendar.DAY_OF_WEEK);
            boolean isDayChecked = (mCheckedDay & mCalendarDayToTimeFlagMap.get(day)) != 0 ? true : false;
            // A one-time window is built on the date of mSettingTime, so on any other date the
            // comparison below fails. Repeat windows are built on today's date.
            long now = mCheckedDay == 0 ? mSettingTime : System.currentTimeMillis();

            // The flag test only matters for a repeat mask; with a zero mask this check is
            // skipped.
            if (mCheckedDay != 0 && !isDayChecked) {
                return false;
            }

            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(now);
            startCal.set(Calendar.MILLISECOND, 0);
            startCal.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DATE),
                    mFromHour, mFromMin, 0);
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(now);
            endCal.set(Calendar.MILLISECOND, 0);
            endCal.set(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DATE),
                    mToHour, mToMin, 0);

            start = startCal.getTimeInMillis();
            end = endCal.getTimeInMillis();
            StringBuffer sb = new StringBuffer("DayTimeSetMode$isInConditionTime: ").append(start)
                    .append("_").append(cal.getTimeInMillis()).append("_").append(
                            end);
            RoutineLog.d(TAG, sb.toString());

            // Half-open interval: the start minute counts as inside and the end minute as outside.
            boolean isInConditionTime = start <= cal.getTimeInMillis()
                    && cal.getTimeInMillis() < end;
            return isInConditionTime;
        }

        /**
         * Returns the next start or end time of the condition, or -1 if there is none.
         */
        @Override
        public long getNextEventTime() {
            long triggerNextTime = -1;
            // One-time branch: a time before or at the start returns the start, a time inside
            // returns the end, and a time after the end returns -1, so no further alarm is set.
            if (mCheckedDay == 0) {
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(mSettingTime);
                startCal.set(Calendar.MILLISECOND, 0);
                startCal.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DATE),
                        mFromHour, mFromMin, 0);
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(mSettingTime);
                endCal.set(Calendar.MILLISECOND, 0);
                endCal.set(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DATE),
                        mToHour, mToMin, 0);

                if (System.currentTimeMillis() <= startCal.getTimeInMillis()) {
                    triggerNextTime = startCal.getTimeInMillis();
                } else if (System.currentTimeMillis() < endCal.getTimeInMillis()) {
                    triggerNextTime = endCal.getTimeInMillis();
                } else {
                    return -1;
                }

            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                int day = cal.get(Calendar.DAY_OF_WEEK);

                // Position of today in mTimeFlagList, 0 for Sunday up to 6 for Saturday.
                int index = mTimeFlagList.lastIndexOf(mCalendarDayToTimeFlagMap.get(day));
                long now = System.currentTimeMillis();
                Calendar startCal = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();

                // Eight passes visit today, the next six days and today again a week later, so a
                // mask holding only today's flag still finds next week's start once today's window
                // is over. Example: Monday only, 09:00 to 17:00, now Monday 18:00. Pass 0 finds
                // both times past, passes 1 to 6 skip, and pass 7 returns next Monday 09:00.
                for (int i = 0; i < 8; i++) {
                    boolean hasNotCorrectDay = (mTimeFlagList.get(index) & mCheckedDay) != 0 ? false : true;
                    if (!hasNotCorrectDay) {

                        // A match at pass 0 adds nothing. A match at any later pass has its start
                        // in the future and returns, so cal is shifted at most once.
                        cal.add(Calendar.DATE, i); // plus ship day

                        startCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), mFromHour,
                                mFromMin, 0);
                        startCal.set(Calendar.MILLISECOND, 0);
                        endCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), mToHour,
                                mToMin, 0);
                        endCal.set(Calendar.MILLISECOND, 0);

                        // The earlier boundary still ahead wins; if both have passed, the loop
                        // moves on to the next checked day.
                        if (now < startCal.getTimeInMillis()) {
                            RoutineLog.d(TAG,
                                    "day getNextEventTime: with fromTime " + startCal.get(Calendar.MONTH) + "/"
                                            + startCal.get(Calendar.DATE) + " " + mFromHour + mFromMin);
                            return startCal.getTimeInMillis();
                        }

                        if (now < endCal.getTimeInMillis()) {
                            RoutineLog.d(TAG,
                                    "day getNextEventTime: with toTime " + endCal.get(Calendar.MONTH) + "/"
                                            + endCal.get(Calendar.DATE) + mToHour + mToMin);
                            return endCal.getTimeInMillis();
                        }
                    }
                    index++;
                    // Wraps Saturday, position 6, back to Sunday, position 0.
                    index = index < 7 ? index : 0;
                }
            }

            return triggerNextTime;
        }

    }

    /**
     * Handles windows that start on one day and end on the next, such as 22:00 to 06:00, by
     * placing the end on the day after the start.
     */
    private class NightTimeSetMode implements TimeSetMode {

        @Override
        public boolean isInConditionTime() {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());

            // One-time check: the window runs from the start time on mSettingTime's date to the
            // end time on the following date.
            if (mCheckedDay == 0) {
                Calendar fromTime = Calendar.getInstance();
                fromTime.setTimeInMillis(mSettingTime);
                fromTime.set(Calendar.MILLISECOND, 0);
                fromTime.set(fromTime.get(Calendar.YEAR), fromTime.get(Calendar.MONTH), fromTime.get(Calendar.DATE),
                        mFromHour, mFromMin, 0);
                Calendar toTime = Calendar.getInstance();
                toTime.setTimeInMillis(mSettingTime);
                toTime.set(Calendar.MILLISECOND, 0);
                toTime.add(Calendar.DATE, 1); // add one day for end of night time
                // check
                toTime.set(toTime.get(Calendar.YEAR), toTime.get(Calendar.MONTH), toTime.get(Calendar.DATE), mToHour,
                        mToMin, 0);

                long nowTimeMills = now.getTimeInMillis();
                long fromTimeMills = fromTime.getTimeInMillis();
                long toTimeMills = toTime.getTimeInMillis();

                StringBuffer sb = new StringBuffer("NightTimeSetMode$isInConditionTime: ").append("1day ")
                        .append(fromTimeMills).append("_")
                        .append(nowTimeMills).append("_").append(toTimeMills);
                RoutineLog.d(TAG, sb.toString());

                if (fromTimeMills <= nowTimeMills && nowTimeMills < toTimeMills) {
                    return true;
                }
            }

            // Weekly check in HHMMSS form. With a zero mask both flag tests below yield false, so
            // a one-time window that failed the check above ends as false.
            int nowTime = now.get(Calendar.HOUR_OF_DAY) * 10000 + now.get(Calendar.MINUTE) * 100
                    + now.get(Calendar.SECOND);
            int fromTime = mFromHour * 10000 + mFromMin * 100;
            int toTime = mToHour * 10000 + mToMin * 100;
            int day = now.get(Calendar.DAY_OF_WEEK);

            StringBuffer sb = new StringBuffer("NightTimeSetMode$isInConditionTime: ").append(fromTime)
                    .append("_")
                    .append(nowTime).append("_").append(toTime);
            EventDump.getInstance().addLogString(sb.toString());

            boolean isInConditionTime = false;
            // At or after the start time, the night began today and today's flag decides. Before
            // the end time, it began yesterday and yesterday's flag decides. Between end and
            // start, the result stays false. Example: 22:00 to 06:00 with Friday checked, at
            // Saturday 03:00, gives 30000 < 60000, steps back to Friday and returns true.
            if (fromTime <= nowTime) {
                isInConditionTime = (mCheckedDay & mCalendarDayToTimeFlagMap.get(day)) != 0;
            } else if (nowTime < toTime) {
                now.add(Calendar.DAY_OF_MONTH, -1); // minus 1 day
                day = now.get(Calendar.DAY_OF_WEEK);
                isInConditionTime = (mCheckedDay & mCalendarDayToTimeFlagMap.get(day)) != 0;
            }

            return isInConditionTime;
        }

        /**
         * Returns the next start or end time of the condition, or -1 if there is none.
         */
        @Override
        public long getNextEventTime() {
            long triggerNextTime = -1;

            if (mCheckedDay == 0) {
                Calendar fromTime = Calendar.getInstance();
                fromTime.setTimeInMillis(mSettingTime);
                fromTime.set(Calendar.MILLISECOND, 0);
                fromTime.set(fromTime.get(Calendar.YEAR), fromTime.get(Calendar.MONTH), fromTime.get(Calendar.DATE),
                        mFromHour, mFromMin, 0);
                Calendar toTime = Calendar.getInstance();
                toTime.setTimeInMillis(mSettingTime);
                toTime.set(Calendar.MILLISECOND, 0);
                toTime.add(Calendar.DATE, 1); // end date is next day
                toTime.set(toTime.get(Calendar.YEAR), toTime.get(Calendar.MONTH), toTime.get(Calendar.DATE), mToHour,
                        mToMin, 0);

                // Same three-way choice as the one-time same-day case, but the end falls on the
                // day after mSettingTime's date.
                if (System.currentTimeMillis() <= fromTime.getTimeInMillis()) {
                    triggerNextTime = fromTime.getTimeInMillis();
                } else if (System.currentTimeMillis() < toTime.getTimeInMillis()) {
                    triggerNextTime = toTime.getTimeInMillis();
                } else {
                    return -1;
                }

            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                int fromTime = mFromHour * 10000 + mFromMin * 100;
                int toTime = mToHour * 10000 + mToMin * 100;
                int nowTime = cal.get(Calendar.HOUR_OF_DAY) * 10000 + cal.get(Calendar.MINUTE) * 100
                        + cal.get(Calendar.SECOND);

                // Before today's end time, the current moment may lie in the tail of yesterday's
                // night, so the scan starts from yesterday. Example: 22:00 to 06:00, Friday
                // checked, now Saturday 03:00. cal moves to Friday, and pass 0 finds Friday 22:00
                // past and returns Saturday 06:00.
                if (nowTime < toTime) {
                    if (nowTime < fromTime) {
                        cal.add(Calendar.DATE, -1);
                    }
                }
                int day = cal.get(Calendar.DAY_OF_WEEK);
                int index = mTimeFlagList.lastIndexOf(mCalendarDayToTimeFlagMap.get(day));
                long now = System.currentTimeMillis();
                Calendar startCal = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();

                // As in the same-day scan, the eighth pass reaches the starting day again one week
                // later.
                for (int i = 0; i < 8; i++) {
                    boolean hasNotCorrectDay = (mTimeFlagList.get(index) & mCheckedDay) != 0 ? false : true;
                    if (!hasNotCorrectDay) {

                        cal.add(Calendar.DATE, i); // plus ship day

                        startCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), mFromHour,
                                mFromMin, 0);
                        startCal.set(Calendar.MILLISECOND, 0);
                        endCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), mToHour,
                                mToMin, 0);
                        endCal.set(Calendar.MILLISECOND, 0);
                        // Puts the end on the day after the start date, because the window crosses
                        // midnight.
                        endCal.add(Calendar.DATE, 1); // end date is next day

                        if (now < startCal.getTimeInMillis()) {
                            RoutineLog.d(TAG,
                                    "night getNextEventTime: with fromTime " + startCal.get(Calendar.MONTH) + "/"
                                            + startCal.get(Calendar.DATE) + " " + mFromHour + mFromMin);
                            return startCal.getTimeInMillis();
                        }

                        if (now < endCal.getTimeInMillis()) {
                            RoutineLog.d(TAG,
                                    "night getNextEventTime: with toTime " + endCal.get(Calendar.MONTH) + "/"
                                            + endCal.get(Calendar.DATE) + " " + mToHour + mToMin);
                            return endCal.getTimeInMillis();
                        }
                    }
                    index++;
                    index = index < 7 ? index : 0;
                }
            }
            return triggerNextTime;
        }

    }
}
