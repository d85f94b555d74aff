package com.samsung.android.app.routines.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.brightness.SepPreloadConfigurationBrightnessControlActivity;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.builder.recovery.RoutineRecoveryActionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Screens whose layouts hold the UI fork's widgets inflate, and the widgets work. */
@RunWith(RobolectricTestRunner.class)
public class ForkWidgetScreenTest {

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void brightnessSeekBarMovesAndTheChosenLevelIsReturned() {
        // The builder opens the action's setup screen with the saved "mode;level".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SepPreloadConfigurationBrightnessControlActivity.class)
                .putExtra("intent_params", "0;128");
        Activity activity = Robolectric.buildActivity(SepPreloadConfigurationBrightnessControlActivity.class, intent)
                .setup().get();

        SeslSeekBar seekBar = activity.findViewById(ResourceIds.brightness_seekbar);
        TextView percent = activity.findViewById(ResourceIds.brightness_percent_text);
        assertEquals(255, seekBar.getMax());
        assertEquals(128, seekBar.getProgress());

        // The user drags the thumb to the right end.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f);
        touch(seekBar, MotionEvent.ACTION_MOVE, seekBar.getWidth());
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(255, seekBar.getProgress());
        assertEquals("100%", percent.getText().toString());

        activity.findViewById(ResourceIds.btn_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("0;255", shadow.getResultIntent().getStringExtra("intent_params"));
        assertEquals("100%", shadow.getResultIntent().getStringExtra("label_params"));
    }

    @Test
    public void recoverySwitchBarTogglesAndTurnsRecoveryOff() {
        // The builder opens the recovery list with the routine's actions; this one can be undone.
        ActionInstance instance = new ActionInstance();
        instance.setId(7);
        instance.setExtraFlag(true);
        RoutineAction action = new RoutineAction();
        action.setId(7);
        action.setTag("wifi");
        action.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
        action.setLabelResourceId(R.string.app_name);
        action.setInstance(instance);
        ArrayList<RoutineAction> actions = new ArrayList<>();
        actions.add(action);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutineRecoveryActionListActivity.class)
                .putParcelableArrayListExtra("action_list", actions)
                .putExtra("is_recovery_off", false);
        Activity activity = Robolectric.buildActivity(RoutineRecoveryActionListActivity.class, intent).setup().get();

        SeslSwitchBar switchBar = activity.findViewById(ViewIds.on_off_switch);
        ListView actionList = activity.findViewById(ViewIds.routine_reversable_action_list);
        assertEquals(View.VISIBLE, switchBar.getVisibility());
        assertTrue(switchBar.isChecked());
        assertEquals(1.0f, actionList.getAlpha(), 0f);

        // The user taps the bar: recovery goes off and the actions are dimmed.
        switchBar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(switchBar.isChecked());
        assertEquals(0.4f, actionList.getAlpha(), 0f);

        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("is_recovery_off", false));
    }
}
