package com.samsung.android.app.routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.app.routines.resources3.StringResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeBinding;
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeConfigurationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Data binding through the app's mapper chain (DataBinderMapperImpl, RoutinesDataBinderMapper,
 * ui.LayoutBinderMapper): a screen's DataBindingUtil.setContentView gives its binding class, holding
 * the views of the id holders' literal ids, and the bound view follows the view model's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void runningTimeScreenBindsItsViewsAndFollowsTheSummaryLiveData() {
        RunningTimeConfigurationActivity activity =
                Robolectric.buildActivity(RunningTimeConfigurationActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RunningTimeBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));

        assertSame(activity.findViewById(ViewIds.toolbar), binding.toolbar);
        assertSame(activity.findViewById(ViewIds.radio_group), binding.radioGroup);
        assertSame(activity.findViewById(ViewIds.time_picker), binding.timePicker);
        assertSame(activity.findViewById(ViewIds.hour_minute), binding.specificTimeButton);
        assertEquals(activity.getResources().getQuantityString(StringResources.plurals_hour, 1, 1),
                binding.specificTimeButton.getText().toString());

        // The picker sets the view model's summary LiveData; the binding redraws the button.
        binding.timePicker.setHour(2);
        binding.timePicker.setMinute(30);
        binding.executePendingBindings();
        assertEquals(activity.getString(StringResourceIds.hours_minutse, 2, 30),
                binding.specificTimeButton.getText().toString());
    }
}
