package com.samsung.android.app.routines.preloadproviders.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.SamsungHealthExerciseSettingActivity;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker.ExercisePickerBinding;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select.ExerciseSelectItemBinding;
import com.samsung.android.app.shealth.HealthContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import androidx.databinding.DataBindingUtil;

/**
 * The exercise condition's setup screen, opened as the program opens it: the entry screen checks
 * for the health app and opens the exercise picker, which lists the app's workouts with the saved
 * one ticked; the picker's answer goes back through the entry screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSetupScreenTest {
    private static final String HEALTH = "com.sec.android.app.shealth";

    private static void installHealthApp() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo app = new PackageInfo();
        app.packageName = HEALTH;
        app.setLongVersionCode(6150024);
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = HEALTH;
        shadowOf(context.getPackageManager()).installPackage(app);
        ComponentName main = new ComponentName(HEALTH, HEALTH + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        Robolectric.setupContentProvider(HealthContextProvider.class, HealthContextProvider.AUTHORITY);
    }

    private static int tickedRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int ticked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ExerciseSelectItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row.checkBox.isChecked()) {
                ticked++;
            }
        }
        return ticked;
    }

    @Test
    public void showsTheSavedWorkoutAndReturnsAnyWorkout() {
        installHealthApp();
        Activity entry = ConditionScreens.open("samsung_health_during_exercise", "1002");
        ShadowActivity.IntentForResult started = shadowOf(entry).getNextStartedActivityForResult();
        assertNotNull("the exercise picker was not opened", started);
        assertEquals("1002", started.intent.getStringExtra("intent_params"));
        SamsungHealthExerciseSettingActivity picker =
                Robolectric.buildActivity(SamsungHealthExerciseSettingActivity.class, started.intent).setup().get();
        ConditionScreens.idle();
        ExercisePickerBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(1, tickedRows(screen.recyclerView));

        assertFalse(screen.checkBox.isChecked());

        // Any workout ticks them all and is saved as such; the entry screen passes the answer on.
        screen.checkBox.performClick();
        ConditionScreens.idle();
        screen.actionButton.performClick();
        Intent answer = ConditionScreens.result(picker);
        assertEquals("any_workout", answer.getStringExtra("intent_params"));
        shadowOf(entry).receiveResult(started.intent, Activity.RESULT_OK, answer);
        assertEquals("any_workout", ConditionScreens.result(entry).getStringExtra("intent_params"));
    }

    @Test
    public void aPickerBroughtBackInANewProcessListsTheWorkoutsAndKeepsTheSavedOne() {
        installHealthApp();
        Activity entry = ConditionScreens.open("samsung_health_during_exercise", "1002");
        Intent started = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<SamsungHealthExerciseSettingActivity> before =
                Robolectric.buildActivity(SamsungHealthExerciseSettingActivity.class, started).setup();
        ConditionScreens.idle();
        Bundle saved = new Bundle();
        before.saveInstanceState(saved).pause().stop().destroy();

        // The system restores the picker from its saved state; no view model outlives the process.
        SamsungHealthExerciseSettingActivity picker =
                Robolectric.buildActivity(SamsungHealthExerciseSettingActivity.class, started).setup(saved).get();
        ConditionScreens.idle();
        ExercisePickerBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        screen.actionButton.performClick();
        assertEquals("1002", ConditionScreens.result(picker).getStringExtra("intent_params"));
    }
}
