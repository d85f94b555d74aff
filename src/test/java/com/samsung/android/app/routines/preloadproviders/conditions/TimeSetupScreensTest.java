package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.picker.widget.SeslTimePicker;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeCondition2;
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.SpecificTimeMode;
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeCondition;
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The time conditions' setup screens, opened as the program opens them: the time period screen
 * (through its data binding, with the delay pickers and the holiday row included) and the specific
 * time screen show the saved choice and hand back the one the user sets.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSetupScreensTest {
    private static final String SAVED = "8;22;0;7;30;0;false;0;0;0;false;42";

    @Test
    public void timePeriodShowsTheSavedPeriodAndReturnsTheOneSet() {
        Activity screen = ConditionScreens.open("time", SAVED);
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_time)).isChecked());
        assertFalse(((TextView) screen.findViewById(R.id.start_time_bubble_text)).getText().toString().isEmpty());

        // From sunrise to sunset: the clock times are dropped and the start opens the delay picker.
        screen.findViewById(R.id.radio_from_sunrise_to_sunset).performClick();
        screen.findViewById(R.id.start_time_layout).performClick();
        View startDelay = screen.findViewById(R.id.start_delay_picker);
        assertEquals(View.VISIBLE, startDelay.getVisibility());
        screen.findViewById(R.id.btn_done).performClick();
        TimeCondition returned = new TimeCondition(ConditionScreens.result(screen).getStringExtra("intent_params"));
        assertEquals(TimeRange.FROM_SUNRISE_TO_SUNSET, returned.getType());
        assertEquals(8, returned.getColor());
        assertEquals(0, returned.getStartHour());
        assertEquals(0, returned.getEndHour());

        // All day keeps the clock period's type with its times zeroed; cancel hands back nothing.
        screen = ConditionScreens.open("time", SAVED);
        screen.findViewById(R.id.all_day_button).performClick();
        screen.findViewById(R.id.toolbar_button_done).performClick();
        returned = new TimeCondition(ConditionScreens.result(screen).getStringExtra("intent_params"));
        assertTrue(returned.getEnabled());
        assertEquals(TimeRange.FROM_TIME_TO_TIME, returned.getType());
        assertEquals(0, returned.getStartHour());

        screen = ConditionScreens.open("time", SAVED);
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void specificTimeShowsTheSavedTimeAndReturnsTheOneSet() {
        Activity screen = ConditionScreens.open("specific_time", "62;7;30;0;0;0;false;42");
        SeslTimePicker picker = screen.findViewById(R.id.time_picker);
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_time)).isChecked());
        assertEquals(7, picker.getHour());
        assertEquals(30, picker.getMinute());

        // The picker reports changes once it has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        picker.setHour(21);
        screen.findViewById(R.id.btn_done).performClick();
        SpecificTimeCondition2 returned =
                new SpecificTimeCondition2(ConditionScreens.result(screen).getStringExtra("intent_params"));
        assertEquals(SpecificTimeMode.AT_TIME, returned.getType());
        assertEquals(21, returned.getHour());
        assertEquals(30, returned.getMinute());
        assertEquals(62, returned.getColor());
        assertEquals(42, returned.getHashKey());

        // At sunset the clock time is dropped and the delay picker takes the time picker's place.
        screen = ConditionScreens.open("specific_time", "62;7;30;0;0;0;false;42");
        screen.findViewById(R.id.radio_sunset).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.time_picker).getVisibility());
        assertTrue(screen.findViewById(R.id.delay_time_picker).isShown());
        screen.findViewById(R.id.toolbar_button_done).performClick();
        returned = new SpecificTimeCondition2(ConditionScreens.result(screen).getStringExtra("intent_params"));
        assertEquals(SpecificTimeMode.AT_SUNSET, returned.getType());
        assertEquals(0, returned.getHour());
        assertEquals(62, returned.getColor());
    }
}
