package com.samsung.android.app.routines.preloadproviders.system.conditions.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeConditionProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The time conditions: a period (from 9:00 to 10:00) and a specific time (at 9:00), every
 * day. The conditions keep one alarm at the nearest next event and listen to clock and time zone
 * changes; each such event is reported to the engine, and the routines on them start and stop. The
 * wall clock cannot be set here, so the local time is moved with the time zone, as a trip would
 * move it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeConditionsTest {
    private static final String EVERY_DAY = "17895697";
    private static final String NINE_TO_TEN = EVERY_DAY + ";9;0;10;0;0;false;0;0;0;false;4242";
    private static final String AT_NINE = EVERY_DAY + ";9;0;0;0;0;false;777";

    private Context context;
    private ConditionTestSupport engine;
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(zone.getID()));
    }

    /** Moves the local time to hour:minute (seconds as they are) by the time zone, and says so. */
    private void travelTo(int hour, int minute) throws InterruptedException {
        while (System.currentTimeMillis() / 1000 % 60 > 50) {
            Thread.sleep(1000);
        }
        long utcMinute = System.currentTimeMillis() / 60000 % (24 * 60);
        long offset = ((hour * 60 + minute - utcMinute) % (24 * 60) + 24 * 60) % (24 * 60);
        if (offset > 12 * 60) {
            offset -= 24 * 60;
        }
        String id = String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
        // The phone changes both defaults, java.util's and ICU's.
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(id));
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
    }

    private long todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void periodAndSpecificTimeFollowTheClock() throws Exception {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        travelTo(8, 30);
        int period = engine.saveRoutine("time", NINE_TO_TEN);
        int specific = engine.saveRoutine("specific_time", AT_NINE);
        assertFalse(engine.isSatisfied("time", NINE_TO_TEN));
        assertFalse(engine.isSatisfied("specific_time", AT_NINE));
        // The one alarm is at the nearest next event of the two: 9:00.
        assertEquals(todayAt(9, 0), alarmManager.getNextAlarmClock().getTriggerTime());

        travelTo(9, 0);
        engine.waitUntilRunning(period, true);
        engine.waitUntilRunning(specific, true);
        // The alarm goes on to the next event: 10:00, the end of the period.
        assertEquals(todayAt(10, 0), alarmManager.getNextAlarmClock().getTriggerTime());

        travelTo(10, 30);
        engine.waitUntilRunning(period, false);
        engine.waitUntilRunning(specific, false);

        // When the alarm fires, both kinds of time condition are told.
        engine.takeNotified();
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send(context, 0, null);
        assertEquals(Arrays.asList("time", "specific_time"), engine.takeNotified());
    }

    @Test
    public void labelsAndMalformedParameters() {
        assertTrue(engine.label("time", NINE_TO_TEN, false).startsWith("9:00"));
        assertTrue(engine.label("time", NINE_TO_TEN, false).endsWith("Every day"));
        assertEquals("Not assigned", engine.label("specific_time", "", false));
        // A parameter with too few fields keeps the defaults: 0:00 to 0:00, the whole day.
        assertTrue(engine.isSatisfied("time", "1;2"));
    }
}
