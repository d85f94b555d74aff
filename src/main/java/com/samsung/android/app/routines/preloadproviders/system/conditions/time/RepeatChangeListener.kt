/*
 * Copies the repeat button's day selection into the shared timeCondition whenever a day changes.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding.TimeConditionLayoutBinding

internal class RepeatChangeListener(
    private val binding: TimeConditionLayoutBinding,
    private val activity: SepPreloadTimeSettingActivity
) : AlarmRepeatButton.OnAlarmRepeatClickListener {

    override fun onCheckDayChanged(checkDay: Int) {
        // Reads the full selection from the button rather than using checkDay, and stores it in
        // color.
        activity.timeCondition.color = binding.customAlarmRepeatBtn.getCheckDay()
    }
}
