package com.samsung.android.app.routines.preloadproviders.system.conditions.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.configui.ConfigUiLauncher;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The time condition's setup screen, opened as the builder opens a condition's screen: it shows
 * the saved period (through its data binding, with the delay pickers and the holiday row
 * included) and hands back the period the user sets.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSetupScreenTest {
    private static final String SAVED = "8;22;0;7;30;0;false;0;0;0;false;42";

    private static SepPreloadTimeSettingActivity open(String param) {
        RoutineCondition condition = new RoutineCondition();
        condition.setTag("time");
        condition.setPackageName("com.samsung.android.app.routines");
        condition.setComponentName(".preloadproviders.provider.PreloadRoutineConditionProvider");
        condition.setConfigActivity(SepPreloadTimeSettingActivity.class.getName());
        ConditionInstance instance = new ConditionInstance();
        instance.updateParams(null, param);
        condition.setInstance(instance);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigUiLauncher.launchConfigUi(host, condition, 2, true);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no setup screen started", started);
        SepPreloadTimeSettingActivity screen =
                Robolectric.buildActivity(SepPreloadTimeSettingActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheSavedPeriodAndReturnsTheOneSet() {
        SepPreloadTimeSettingActivity screen = open(SAVED);
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_time)).isChecked());
        assertFalse(((TextView) screen.findViewById(R.id.start_time_bubble_text)).getText().toString().isEmpty());

        // From sunrise to sunset: the clock times are dropped and the start opens the delay picker.
        screen.findViewById(R.id.radio_from_sunrise_to_sunset).performClick();
        screen.findViewById(R.id.start_time_layout).performClick();
        View startDelay = screen.findViewById(R.id.start_delay_picker);
        assertEquals(View.VISIBLE, startDelay.getVisibility());
        screen.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        TimeCondition returned = new TimeCondition(result.getStringExtra("intent_params"));
        assertEquals(TimeRange.FROM_SUNRISE_TO_SUNSET, returned.getType());
        assertEquals(8, returned.getColor());
        assertEquals(0, returned.getStartHour());
        assertEquals(0, returned.getEndHour());

        // All day keeps the clock period's type with its times zeroed; cancel hands back nothing.
        screen = open(SAVED);
        screen.findViewById(R.id.all_day_button).performClick();
        screen.findViewById(R.id.toolbar_button_done).performClick();
        returned = new TimeCondition(shadowOf(screen).getResultIntent().getStringExtra("intent_params"));
        assertTrue(returned.getEnabled());
        assertEquals(TimeRange.FROM_TIME_TO_TIME, returned.getType());
        assertEquals(0, returned.getStartHour());

        screen = open(SAVED);
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
