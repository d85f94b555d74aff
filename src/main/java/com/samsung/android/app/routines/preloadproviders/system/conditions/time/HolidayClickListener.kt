/*
 * Flips the exact flag when the holiday row is tapped, then sets the row's switch to match the
 * model.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.view.View
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding.TimeConditionLayoutBinding

internal class HolidayClickListener(
    private val binding: TimeConditionLayoutBinding,
    private val activity: SepPreloadTimeSettingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tap lands on the whole row, so the switch only mirrors the flag.
        activity.timeCondition.exact =
            !activity.timeCondition.exact
        binding.turnOffDuringHolidayLayout.enableSwitch.isChecked =
            activity.timeCondition.exact
    }
}
