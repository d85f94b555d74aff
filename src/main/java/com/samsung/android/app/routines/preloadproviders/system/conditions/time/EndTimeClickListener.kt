/*
 * Handles a tap on the end time bubble by opening or closing an editor: a clock picker for a clock
 * range, otherwise the end delay picker. Each picker's listener writes the chosen value straight
 * into the activity's shared timeCondition.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.view.View
import androidx.picker.widget.SeslNumberPicker
import androidx.picker.widget.SeslTimePicker
import com.samsung.android.app.routines.preloadproviders.common.time.getDelay
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding.TimeConditionLayoutBinding

internal class EndTimeClickListener(
    private val binding: TimeConditionLayoutBinding,
    private val activity: SepPreloadTimeSettingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The type is read at tap time, so the editor always matches the range selected most
        // recently.
        if (activity.timeCondition.type == TimeRange.FROM_TIME_TO_TIME) {
            activity.toggleTimePicker(
                binding.endTimePicker,
                activity.timeCondition.endHour,
                activity.timeCondition.endMinute,
                object : SeslTimePicker.OnTimeChangedListener {
                    // Stores the end time and redraws both bubbles at once, while the picker is
                    // still open.
                    override fun onTimeChanged(view: SeslTimePicker, hour: Int, minute: Int) {
                        activity.timeCondition.endHour = hour
                        activity.timeCondition.endMinute = minute
                        activity.updateTimeBubbleTexts()
                    }
                })
        } else {
            activity.toggleDelayPicker(
                binding.endDelayPicker,
                activity.timeCondition.offset,
                object : SeslNumberPicker.OnValueChangeListener {
                    override fun onValueChange(
                        picker: SeslNumberPicker,
                        oldVal: Int,
                        newVal: Int
                    ) {
                        // Reads the whole value through getDelay on the picker binding rather than
                        // using newVal, and stores it in offset. The bubbles are not redrawn
                        // because sun ranges show fixed labels.
                        activity.timeCondition.offset =
                            binding.endDelayPicker.getDelay()
                    }
                })
        }
    }
}
