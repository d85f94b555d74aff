/*
 * Adjusts stored routine actions to the running device by overwriting their resource ids in place:
 * updateAll passes each action to updateAction, which matches the action tag and, when a device or
 * feature check holds, swaps in other label, description or icon resources. Tags without a branch
 * are left untouched.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction
import com.samsung.android.app.routines.resources2.DrawableIds
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils

class FeatureDeltaUpdater {

    fun updateAll(actions: Collection<RawAction>) {
        actions.forEach(::updateAction)
    }

    private fun updateAction(action: RawAction) {
        when (action.tag) {
            "blue_light_filter_on" -> {
                // Ids change only when this check returns false; otherwise the stored label and
                // icon stay.
                if (!DeviceUtils.isOneUi12_1OrLaterAlt()) {
                    RoutineLog.info(TAG, "update - change eye comfort to blue light filter")
                    action.labelResourceId = StringRes.blue_light_filter_action_label
                    action.iconResourceId = DrawableIds.routines_ic_action_filter
                }
            }
            "video_enhancer" -> {
                if (!DeviceUtils.isOneUi12_1OrLater()) {
                    RoutineLog.info(TAG, "update - change video brightness to video enhancer")
                    action.labelResourceId = StringRes.video_enhancer_action_label
                    // The description receives the same string resource as the label.
                    action.descriptionResourceId = StringRes.video_enhancer_action_label
                }
            }
            "brightness" -> {
                if (FeatureUtils.isFoldableFlip()) {
                    RoutineLog.info(TAG, "update - change brightness to main screen brightness")
                    // Only the label changes here; icon and description keep their stored values.
                    action.labelResourceId = StringRes.main_screen_brightness
                }
            }
        }
    }

    companion object {
        private const val TAG = "FeatureDeltaUpdater"
    }
}
